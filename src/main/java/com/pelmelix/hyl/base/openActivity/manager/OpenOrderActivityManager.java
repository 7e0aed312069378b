/*
 * Starts the order-module screens (details, coupons, order history) by class name through
 * ActivityFactory from any Context, using one lazily created shared instance. Only the details
 * screen receives extras; the other two start with an empty Intent.
 */
package com.pelmelix.hyl.base.openActivity.manager;

import android.content.Context;
import android.content.Intent;

import com.pelmelix.hyl.utils.ActivityFactory;

/**
 * ===================================================== <p/>
 * ClassName: OpenOrderActivityManager
 * </p>
 * 订单模块 页面管理类
 * <p/>
 * =====================================================
 */
public class OpenOrderActivityManager {

    private static final String order_details = "com.pelmelix.hyl.order.activity.OrderDetailsActivity";
    private static final String order_history = "com.pelmelix.hyl.order.activity.HistoryOrderActivity";
    private static final String order_coupont = "com.pelmelix.hyl.order.activity.CouponActivity";

    private static OpenOrderActivityManager manager;

    public static OpenOrderActivityManager getInstance(){
        if(manager==null){
            manager=new OpenOrderActivityManager();
        }
        return manager;
    }
    /**
     * Passes the order id, whether a prepayment is needed, and the status string under the keys
     * orderId, needPrepay and status, which the details screen must read by those exact names.
     */
    public void openOrderDetailsActivity(Context context, String id,boolean needPrepay,String status) {
        Intent intent = new Intent();
        intent.putExtra("orderId", id);
        intent.putExtra("needPrepay", needPrepay);
        intent.putExtra("status", status);
        ActivityFactory.startActivity(context, intent, order_details);
    }

    public void openCouponActivity(Context context) {
        Intent intent = new Intent();
        ActivityFactory.startActivity(context, intent, order_coupont);
    }

    public void openHistoryOrderActivity(Context context) {
        Intent intent = new Intent();
        ActivityFactory.startActivity(context, intent, order_history);
    }
}
