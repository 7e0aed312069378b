/*
 * Coupon picker screen that returns a choice to its caller. It shows the list passed in the
 * "showLists" extra in a vertical RecyclerView through CouponListAdapter, then finishes with
 * RESULT_OK and a "position" extra. That extra is the tapped index for an item, or -1 when tv_use
 * is tapped, and both exits use a fade transition.
 */
package com.pelmelix.hyl.pay.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.adapter.CouponListAdapter;

import java.util.ArrayList;

public class UnPayCouponListActivity extends MVPBaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_un_pay_coupon;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        // The list goes to the adapter exactly as the caller put it in the extra.
        ArrayList showLists = (ArrayList) getIntent().getSerializableExtra("showLists");
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CouponListAdapter adapter = new CouponListAdapter(this, R.layout.activity_coupon_list_item, showLists);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                // The result is set before finish so the caller receives it; the transition
                // override follows finish so that it applies to the closing.
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        dismiss();
    }

    private void dismiss() {
        findViewById(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // -1 also comes back with RESULT_OK, so a caller tells it apart from an item index
                // by its value alone.
                intent.putExtra("position", -1);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
}
