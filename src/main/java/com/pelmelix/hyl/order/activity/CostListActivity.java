/*
 * Shows the cost items passed in as "excptionList" under the given title, with the sum of every
 * item's getSumPrice as the total. Tapping the outer layout closes the screen with a fade.
 */
package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.CostListAdapater;
import com.pelmelix.hyl.utils.PelmelixUtil;

import java.util.ArrayList;

/**
 * 费用明细弹窗
 */
public class CostListActivity extends MVPBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_cost_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        ArrayList<ExcptionBean> list = (ArrayList<ExcptionBean>)getIntent().getSerializableExtra("excptionList");
        String title = getIntent().getStringExtra("title");
        ListView listView = (ListView)findViewById(R.id.lv);
        CostListAdapater adapater = new CostListAdapater(this,  list);
        listView.setAdapter(adapater);
        // The sum is kept in a double; for example, items of 12.5 and 7.25 give 19.75, shown as
        // "¥" followed by PelmelixUtil.scale of it. An empty list gives 0.
        double totalPrice = 0.00;
        for (ExcptionBean bean  : list){
            totalPrice =  bean.getSumPrice() + totalPrice;
        }
        LinearLayout parentLl = (LinearLayout)findViewById(R.id.ll_parent);
        parentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish, this replaces the default exit animation with a fade in and
                // out.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        TextView totalTv = (TextView)findViewById(R.id.tv_total);
        totalTv.setText("¥" + PelmelixUtil.scale(totalPrice));
        TextView titleTv = (TextView)findViewById(R.id.tv_title);
        titleTv.setText(title);
    }
}
