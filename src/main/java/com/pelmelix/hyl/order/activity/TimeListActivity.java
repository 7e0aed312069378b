/*
 * Shows an order's logistics progress and a location view as two tabs, switched by a radio group.
 * The order arrives as a serializable intent extra. initGroup gives its progress list to the first
 * fragment, and its addresses plus the whole order to the second, then adds only the first
 * fragment. Switching tabs hides the visible fragment and adds the other on its first selection,
 * with mIndex tracking which fragment is visible.
 */
package com.pelmelix.hyl.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.fragment.OrderDetailsMapFragment;
import com.pelmelix.hyl.order.fragment.TimeListFragment;
import com.pelmelix.hyl.utils.ToastUtils;

/**
 * 物流动态、查看位置页面
 */
public class TimeListActivity extends MVPBaseActivity {

    private RadioGroup radioGroup;

    private Fragment[] mFragments;

    /**
     * Starts at 0, matching the fragment that initGroup adds first; setIndexSelected hides
     * mFragments[mIndex], so this must always name the visible fragment.
     */
    private int mIndex;

    private OrderInfoRsp rsp;

    @Override
    protected int getContentView() {
        return R.layout.activity_time_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initTitleView();
        initGroup();
    }

    private void initGroup() {
        rsp = (OrderInfoRsp) getIntent().getSerializableExtra("orderInfoRsp");
        // Without the order extra the activity finishes before the fragments or tab listener
        // exist, so no tab switch can reach the uncreated array.
        if (rsp == null) {
            ToastUtils.show(this, "数据有误,请重新打开");
            finish();
            return;
        }
        mFragments = new Fragment[2];
        mFragments[0] = new TimeListFragment();//物流动态
        mFragments[1] = new OrderDetailsMapFragment();  //查看位置

        radioGroup = (RadioGroup) findViewById(R.id.rg_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_one) {
                    setIndexSelected(0);
                }

                if (checkedId == R.id.rb_two) {
                    setIndexSelected(1);
                }
            }
        });

        // Arguments are set before either fragment is added, so each fragment can read them when
        // it is created.
        Bundle location = new Bundle();
        location.putSerializable("lists", rsp.getOrderAddresses());
        location.putSerializable("orderInfoRsp", rsp);
        mFragments[1].setArguments(location);

        Bundle time_key = new Bundle();
        time_key.putSerializable("progressItemBeen", rsp.getOrderProgresses());
        mFragments[0].setArguments(time_key);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayout, mFragments[0])
                .show(mFragments[0]);
        transaction.commit();
    }

    private void initTitleView() {
        ((TextView)findViewById(R.id.tv_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setIndexSelected(int index) {
        // Reselecting the current tab returns early, so no empty transaction is committed.
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hide current fragment
        ft.hide(mFragments[mIndex]);

        // Show or add fragment for index tab
        if (!mFragments[index].isAdded()) {
            // A fragment is added only on its first selection; for example, the first tap on
            // rb_two adds fragment 1, and later taps only show it, keeping its state.
            ft.add(R.id.frameLayout, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();

        // Updated after the commit, so the next switch hides this fragment.
        mIndex = index;
    }



}
