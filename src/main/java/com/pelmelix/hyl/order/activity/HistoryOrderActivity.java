/*
 * Lists all of the user's orders by giving the shared order-list screen its title, empty message,
 * the allOrderList endpoint and the history adapter type.
 */
package com.pelmelix.hyl.order.activity;

import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.OrderAdapter;

/**
 * 全部订单
 */

public class HistoryOrderActivity extends OrderBaseActivity{

    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("全部订单");
    }

    @Override
    protected void noData() {
        noData("暂无我的订单", R.mipmap.order_no_data);
    }

    @Override
    protected String apiName() {
        return "consignorApi/allOrderList.do";
    }

    @Override
    protected int getType() {
        return OrderAdapter.type_history;
    }
}
