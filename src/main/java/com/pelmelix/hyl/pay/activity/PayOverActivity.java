/*
 * Shows a payment receipt built from the PayOrderReq passed in the intent under "payOrderReq". It
 * shows the amount, the swap-require id, a payment-type label and the current date. Both title
 * buttons only close the screen, and the detail link opens the order details screen through
 * OpenOrderActivityManager with the order id. Without the extra, the fields keep their layout text
 * and the link gets no listener.
 */
package com.pelmelix.hyl.pay.activity;

import android.view.View;
import android.widget.TextView;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.openActivity.manager.OpenOrderActivityManager;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.view.baseview.TitleView;

public class PayOverActivity extends MVPBaseActivity{

    /**
     * Read once in onCreate before initData uses it; null when the intent carries no such extra.
     */
    private PayOrderReq payOrderReq;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_over;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        payOrderReq = (PayOrderReq) getIntent().getSerializableExtra("payOrderReq");
        initTitleView();
        initData();
    }

    private void initTitleView(){
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("支付");
        titleView.setRightTextView("完成");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                finish();
            }
        });
    }

    private void initData(){
        TextView tv_pay_amount = (TextView) findViewById(R.id.tv_pay_amount);
        TextView tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        TextView tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        TextView tv_time = (TextView) findViewById(R.id.tv_time);
        TextView tv_detail = (TextView) findViewById(R.id.tv_detail);
        if (payOrderReq != null){
            // The amount appears exactly as String.valueOf renders it, with no currency or decimal
            // formatting.
            tv_pay_amount.setText(String.valueOf(payOrderReq.getPayAmount()));
            tv_order_id.setText(payOrderReq.getSwapRequireId());
            // The date comes from the clock when the screen is built, not from the order.
            tv_time.setText(TimeDisplayHelper.getTimeYearMonthDay2(System.currentTimeMillis()));
            String payType = payOrderReq.getPaymentType();
            // Each known payment type code maps to a label; an unknown or null code leaves the
            // type view with its layout text.
            if ("alipay".equals(payType)){
                tv_pay_type.setText("支付宝支付");
            }else if ("wechat".equals(payType)){
                tv_pay_type.setText("微信支付");
            }else if ("fastPayment".equals(payType)){
                tv_pay_type.setText("银行卡支付");
            }else if ("yeepay".equals(payType)){
                tv_pay_type.setText("余额支付");
            }

            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order id is read when the link is tapped, from the same request object
                    // that filled the other fields.
                    String orderId = payOrderReq.getOrderId();
                    //打开订单详情
                    OpenOrderActivityManager.getInstance().openOrderDetailsActivity(PayOverActivity.this,orderId,false,"");
                }
            });
        }
    }
}
