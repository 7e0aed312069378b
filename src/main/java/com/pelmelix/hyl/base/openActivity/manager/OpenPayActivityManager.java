/*
 * Opens the wallet and payment-center screens by class name through ActivityFactory, using one
 * lazily created shared instance.
 */
package com.pelmelix.hyl.base.openActivity.manager;

import android.app.Activity;
import android.content.Intent;

import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.utils.ActivityFactory;

/**
 * =====================================================
 * <p/>
 * ClassName: OpenPayActivityManager
 * </p>
 * 钱包 页面管理类
 * <p/>
 * =====================================================
 */
public class OpenPayActivityManager {

    private static final String pay_walletActivity = "com.pelmelix.hyl.pay.activity.WalletActivity";
    private static final String pay_PaymentCenterActivity = "com.pelmelix.hyl.pay.activity.PaymentCenterActivity";

    private static OpenPayActivityManager manager;

    public static OpenPayActivityManager getInstance() {
        if (manager == null)
            manager = new OpenPayActivityManager();

        return manager;
    }

    /**
     * 打开钱包页面
     */
    public void openWalletActivity(Activity activity) {
        // The wallet screen is started with no extras.
        Intent intent = new Intent();
        ActivityFactory.startActivity(activity, intent, pay_walletActivity);
    }

    /**
     * The PayOrderReq goes in under the key PayOrderReq, so its type must be one that putExtra
     * accepts; the payment center is started without waiting for a result.
     */
    public void openPaymentCenterActivity(Activity activity, PayOrderReq payOrderReq) {
        Intent intent = new Intent();
        intent.putExtra("PayOrderReq", payOrderReq);
        ActivityFactory.startActivity(activity, intent, pay_PaymentCenterActivity);
    }

}
