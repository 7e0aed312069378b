/*
 * Runs a checkout screen. On creation it reads the cached user info and the PayOrderReq from the
 * launching intent, then builds the payment options: the wallet first, then the bound cards, then
 * an add-card entry. After that it requests the order's coupons and has the view set up its
 * widgets. payOrderReq is shared state: setPayReq and createOrder change it before it is sent, and
 * the view then routes the order response to wechatPay, alipay or secondConfirm. A successful
 * payment posts EventBus events and opens PayOverActivity. A failed one reports the order number
 * to the server.
 */
package com.pelmelix.hyl.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.pelmelix.hyl.api.order.GetCouponByOrderIdApi;
import com.pelmelix.hyl.api.order.PayOrderApi;
import com.pelmelix.hyl.api.pay.PayFailedApi;
import com.pelmelix.hyl.api.pay.ValidateBindPaySmsApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.model.order.req.GetCouponsByOrderIdReq;
import com.pelmelix.hyl.model.order.rsp.GetCouponsByOrderIdRsp;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.model.pay.req.PayFailedReq;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.model.pay.rsp.AlipayResult;
import com.pelmelix.hyl.model.pay.rsp.PayOrderRsp;
import com.pelmelix.hyl.model.pay.rsp.PayOrderSucessWXRsp;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;
import com.pelmelix.hyl.model.req.ValidateBindPaySmsReq;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.pay.IView.IPaymentCenterView;
import com.pelmelix.hyl.pay.activity.PayOverActivity;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PaymentCenterPresenter extends BasePresenter<IPaymentCenterView> {

    private IPaymentCenterView centerView;

    private Activity context;

    private PayOrderApi payOrderApi;
    private GetCouponByOrderIdApi getCouponByOrderIdApi;
    private ValidateBindPaySmsApi validateBindPaySmsApi;
    private PayFailedApi payFailedApi;
    /**
     * Holds the most recently created dialog, shared by createOrder, getCouponLists and
     * secondConfirm; each one replaces it before showing a new dialog.
     */
    private LoadingDialog loadingDialog;

    private UserInfoRsp userInfoRsp;
    private ArrayList<MyBankBean> bankLists;
    private double usableBalance;
    private String perAuthStatus;
    /**
     * Backs the view's list. initData fills it as wallet, bound cards, then the add-card entry,
     * and addAliWechatPayment later appends WeChat, then Alipay.
     */
    private ArrayList<MyBankBean> showPayList;
    /**
     * Taken from the intent or created empty. setPayReq and createOrder change its coupon fields,
     * pay amount and order id, and later steps read it.
     */
    private PayOrderReq payOrderReq;

    public PaymentCenterPresenter(Activity context) {
        this.context = context;
    }

    @Override
    public void onMvpCreate() {
        // initData runs before initView, so the payment list and request exist before the view's
        // setup callbacks are invoked.
        centerView = getView();
        initData();
        initView();
    }

    @Override
    public void onMvpDestroy() {
        if (payOrderApi != null) {
            payOrderApi.cancle();
        }
        if (getCouponByOrderIdApi != null) {
            getCouponByOrderIdApi.cancle();
        }
        if (validateBindPaySmsApi != null) {
            validateBindPaySmsApi.cancle();
        }
        if (payFailedApi != null) {
            payFailedApi.cancle();
        }

        // Removing every pending message keeps a late Alipay result from reaching handleMessage,
        // which would otherwise open PayOverActivity after this presenter is destroyed.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initData() {
        // Order matters. getUserInfo sets usableBalance and bankLists, and getPaymentReq sets
        // payOrderReq; addBalance needs both. showPayList must exist before entries are added, and
        // getCouponLists needs the order id.
        getUserInfo();
        getPaymentReq();
        showPayList = new ArrayList<>();
        addPaymentType();
        getCouponLists();
    }

    private void initView() {
        centerView.initViewTitle();
        centerView.initRecyclerView();
        centerView.displayRecyclerView();
        centerView.onItemClick();
        centerView.clickOtherPaymentType();

        centerView.initHeadView();
    }


    public UserInfoRsp getUserInfoRsp() {
        return userInfoRsp;
    }

    public void setUserInfoRsp(UserInfoRsp userInfoRsp) {
        this.userInfoRsp = userInfoRsp;
    }

    public ArrayList<MyBankBean> getShowPayList() {
        return showPayList;
    }

    public PayOrderReq getPayOrderReq() {
        return payOrderReq;
    }

    public double getUsableBalance() {
        return usableBalance;
    }

    public String getPerAuthStatus() {
        return perAuthStatus;
    }

    /**
     * 创建订单
     */
    public void createOrder(final String type, final double payAmount, boolean hasCoupon) {
        loadingDialog = new LoadingDialog(context, "请稍等...");
        loadingDialog.show();

        // Sends the chosen amount as text, e.g. 12.5 becomes "12.5". Without a coupon, recordId is
        // forced to "0", the same value setPayReq uses for "no coupon".
        payOrderReq.setPayAmount(String.valueOf(payAmount));
        if (!hasCoupon) {
            payOrderReq.setRecordId("0");
        }

        payOrderApi = new PayOrderApi();
        payOrderApi.request(payOrderReq, new INetRequestCallBack<PayOrderRsp>() {
            @Override
            public void onSuccess(PayOrderRsp rsp) {
                if (rsp == null) {
                    ToastUtils.show(context, "获取支付信息失败");
                } else {
                    // Keeping the returned order number means payFailed, secondConfirm's caller
                    // and PayOverActivity all work with this order. A null response only shows a
                    // toast.
                    payOrderReq.setOrderId(rsp.getOrderNo());
                    centerView.netPayOrderSuccess(rsp, type, payAmount);
                }
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取订单优惠券
     */
    private void getCouponLists() {
        // Coupons are only requested when the request already carries an order id. The status sent
        // is 0, and the response goes to the view unchanged.
        if (payOrderReq != null && !TextUtils.isEmpty(payOrderReq.getOrderId())) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
            GetCouponsByOrderIdReq req = new GetCouponsByOrderIdReq();
            req.setOrderId(payOrderReq.getOrderId());
            req.setStatus(0);
            getCouponByOrderIdApi = new GetCouponByOrderIdApi();
            getCouponByOrderIdApi.request(req, new INetRequestCallBack<GetCouponsByOrderIdRsp>() {
                @Override
                public void onSuccess(final GetCouponsByOrderIdRsp rsp) {
                    centerView.netGetCouponListSuccess(rsp);
                }

                @Override
                public void onEnd() {
                    loadingDialog.dismiss();
                }
            });
        }
    }


    public void secondConfirm(MyBankBean bankBean, String orderNo, String smsCode, String cvv2, String validthru) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        ValidateBindPaySmsReq req = new ValidateBindPaySmsReq();
        // With a null bankBean, the request is sent with no fields set.
        if (bankBean != null) {
            req.setBindId(bankBean.getBindId());
            req.setBankAccountType(bankBean.getBankAccountType());
            req.setCvv2(cvv2);
            req.setOrderNo(orderNo);
            req.setSmsCode(smsCode);
            req.setValidthru(validthru);
        }
        validateBindPaySmsApi = new ValidateBindPaySmsApi();
        validateBindPaySmsApi.request(req, new INetRequestCallBack<ValidateBindPayRsp>() {
            @Override
            public void onSuccess(ValidateBindPayRsp rsp) {
                if (rsp != null) {
                    if (rsp.isSuccess()) {
                        // The server's errMsg becomes the toast text, and paySuccess falls back to
                        // its default text when it is empty. A null response only dismisses the
                        // dialog.
                        paySuccess(rsp.getErrMsg());
                    } else {
                        payFailed(true);
                    }
                }
            }

            @Override
            public void onEnd() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void getPaymentReq() {
        // Reads the extra stored under the key "PayOrderReq"; an empty request stands in when it
        // is absent.
        payOrderReq = (PayOrderReq) context.getIntent().getSerializableExtra("PayOrderReq");
        if (payOrderReq == null) {
            payOrderReq = new PayOrderReq();
        }
    }


    public void getUserInfo() {
        // The cached user info must be non-null here, because its getters are called directly.
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        bankLists = userInfoRsp.getMyCardList();
        usableBalance = userInfoRsp.getUsableBalance();
        perAuthStatus = userInfoRsp.getAuthStatus();

    }

    public void addPaymentType() {
        addBalance();
        addBankList();
    }


    private void addBankList() {
        if (bankLists != null) {
            String bankName;
            String paymentType;
            String showType;
            for (MyBankBean bankBean : bankLists) {
                bankName = bankBean.getBankName();
                paymentType = bankBean.getBankAccountNo();
                showType = bankBean.getBankIcon();
                String bankType = bankBean.getBankAccountType();
                // Only cards whose account number is longer than 4 characters get a display name
                // (with a DEBIT or CREDIT suffix) and the "fastPayment" type. Every card has
                // showOtherPay cleared. The card objects are changed in place and then added to
                // the list.
                if (!TextUtils.isEmpty(paymentType) && paymentType.length() > 4) {
                    if ("DEBIT".equals(bankType)) {
                        bankName += "储蓄卡";
                    } else if ("CREDIT".equals(bankType)) {
                        bankName += "信用卡";
                    }
                    bankBean.setName(PelmelixUtil.showBank(bankName, paymentType));
                    bankBean.setPaymentType("fastPayment");
                    bankBean.setBankIcon(showType);
                }
                bankBean.setShowOtherPay(false);
            }

            showPayList.addAll(bankLists);
        }

        // The add-card entry is appended even when there are no bound cards, and it is the one
        // entry with showOtherPay set.
        MyBankBean bankBean = new MyBankBean();
        bankBean.setName("添加银行卡付款");
        bankBean.setShowOtherPay(true);
        bankBean.setPaymentType("addBank");
        showPayList.add(bankBean);
    }


    private void addBalance() {
        // Both strings must parse as numbers, or parseDouble throws NumberFormatException.
        double amount = Double.parseDouble(payOrderReq.getAmount());
        double couponAmount = Double.parseDouble(payOrderReq.getCouponAmount());
        MyBankBean bankBean = new MyBankBean();
        bankBean.setName("钱包");
        bankBean.setPaymentType("yeepay");
        bankBean.setShowOtherPay(false);

        // Shows the recharge prompt when coupon plus balance falls short of the amount. For
        // example, amount 100, coupon 10 and balance 80 gives -10, so the prompt is shown.
        if (couponAmount + usableBalance - amount >= 0) {
            bankBean.setShowClickRecharg(false);
        } else {
            bankBean.setShowClickRecharg(true);
        }
        showPayList.add(bankBean);
    }

    public void addAliWechatPayment() {
        MyBankBean bankBean = new MyBankBean();
        bankBean.setName("支付宝");
        bankBean.setShowOtherPay(false);
        bankBean.setPaymentType("alipay");

        MyBankBean bankBean2 = new MyBankBean();
        bankBean2.setName("微信");
        bankBean2.setPaymentType("wechat");
        bankBean2.setShowOtherPay(false);

        // Clears showOtherPay on every existing entry, including the add-card entry, before
        // appending WeChat, then Alipay. Calling this again appends duplicates.
        for (MyBankBean bankBean1 : showPayList) {
            bankBean1.setShowOtherPay(false);
        }

        showPayList.add(bankBean2);
        showPayList.add(bankBean);
    }


    /**
     * 微信支付
     */
    public void wechatPay(PayOrderRsp rsp) {
        String reqUrl = rsp.getReqUrl();
        if (!TextUtils.isEmpty(reqUrl)) {
            // reqUrl carries the WeChat pay parameters as JSON. They are saved to preferences
            // before the app is launched. An empty reqUrl does nothing.
            PayOrderSucessWXRsp payOrderSucessRsp = JSON.parseObject(reqUrl, PayOrderSucessWXRsp.class);
            SharedPreferencesUtil.setPayOrder(payOrderSucessRsp);
            String app_id = payOrderSucessRsp.getAppId();
            Log.e("返回", "app_id = " + app_id);
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            if (!api.isWXAppInstalled()) {
                ToastUtils.show(context, "请安装微信APP");
            } else {
                // If registration fails, no request is sent and nothing is shown.
                boolean is_register = api.registerApp(app_id);
                if (is_register) {
                    PayReq request = new PayReq();
                    request.appId = app_id;
                    request.partnerId = payOrderSucessRsp.getParentId();
                    request.prepayId = payOrderSucessRsp.getPreparId();
                    request.nonceStr = payOrderSucessRsp.getNoncestr();
                    request.timeStamp = payOrderSucessRsp.getTimestamp();
                    request.packageValue = payOrderSucessRsp.getPackageValue();
                    request.sign = payOrderSucessRsp.getSign();
                    api.sendReq(request);
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    public void alipay(final PayOrderRsp rsp) {
        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread. The result map
        // is then posted as what=1 to myHandler.
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(rsp.getReqUrl(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        });
    }

    /**
     * This no-argument Handler binds to the looper of the thread that creates the presenter, so
     * Alipay results posted from the worker thread are handled there.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                HashMap<String, String> map = (HashMap) msg.obj;
                // Round-trips the result map through JSON to fill AlipayResult. Only resultStatus
                // "9000" counts as success; any other status goes to payFailed.
                String alipayResultStr = JSON.toJSONString(map);
                AlipayResult alipayResult = JSON.parseObject(alipayResultStr, AlipayResult.class);
                String resultStatus = alipayResult.getResultStatus();
                if ("9000".equals(resultStatus)) {
                    paySuccess("支付成功");
                } else {
                    payFailed(true);
                }
            }
        }
    };


    /**
     * 订单优惠券
     */
    public void setPayReq(CouponRecordBean couponRecordBean, boolean isUseCoupon) {
        if (isUseCoupon) {
            // When a coupon is used, standard and coupon amount are only overwritten when the
            // coupon supplies them, so earlier values otherwise stay. When no coupon is used, all
            // three fields reset to "0".
            payOrderReq.setRecordId(couponRecordBean.getId());
            String standard = couponRecordBean.getStandard();
            if (!TextUtils.isEmpty(standard)) {
                payOrderReq.setStandard(standard);
            }

            String amount = couponRecordBean.getAmount();
            if (!TextUtils.isEmpty(amount)) {
                payOrderReq.setCouponAmount(amount);
            }
        } else {
            payOrderReq.setRecordId("0");
            payOrderReq.setStandard("0");
            payOrderReq.setCouponAmount("0");
        }
    }

    public void paySuccess(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show(context, "支付成功");
        } else {
            ToastUtils.show(context, msg);
        }

        // Three separate events, typed "unPay", "home" and "paySuccess", are posted to the default
        // EventBus before leaving this screen.
        EventBusBean event = new EventBusBean();
        event.setType("unPay");
        EventBus.getDefault().post(event);

        EventBusBean event2 = new EventBusBean();
        event2.setType("home");
        EventBus.getDefault().post(event2);

        EventBusBean event3 = new EventBusBean();
        event3.setType("paySuccess");
        EventBus.getDefault().post(event3);

        jumpPayOver();
    }

    public void jumpPayOver() {
        //跳转支付成功页
        if (payOrderReq != null) {
            Intent intent = new Intent(context, PayOverActivity.class);
            // The outgoing key "payOrderReq" differs in case from the incoming "PayOrderReq".
            // Finishing this activity means Back does not return to the payment screen.
            intent.putExtra("payOrderReq", payOrderReq);
            context.startActivity(intent);
            context.finish();
        }
    }

    public void payFailed(boolean isShowToast) {
        if (isShowToast) {
            ToastUtils.show(context, "支付失败");
        }
        PayFailedReq payFailedReq = new PayFailedReq();
        // Reports the current order id. The request has no callback, so its outcome is not
        // checked.
        payFailedReq.setOrderNo(payOrderReq.getOrderId());
        payFailedApi = new PayFailedApi();
        payFailedApi.request(payFailedReq);
    }

}
