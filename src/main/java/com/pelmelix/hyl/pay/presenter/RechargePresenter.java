/*
 * Runs a wallet top-up screen. On creation it has the view set up its title, bank card, amount
 * input and recharge types. recharge sends the amount and bound card id and passes the response to
 * the view. secondConfirm completes the top-up with the SMS code, card checks and the order number
 * from that recharge response, so it must follow a recharge. Both requests call netEnd when they
 * finish.
 */
package com.pelmelix.hyl.pay.presenter;

import com.pelmelix.hyl.api.pay.RechargeApi;
import com.pelmelix.hyl.api.pay.ValidateBindPaySmsApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.model.pay.req.RechargeReq;
import com.pelmelix.hyl.model.pay.rsp.RechargeRsp;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;
import com.pelmelix.hyl.model.req.ValidateBindPaySmsReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.pay.IView.IRechargeView;

/**
 * 充值
 */
public class RechargePresenter extends BasePresenter<IRechargeView> {
    private IRechargeView rechargeView;

    @Override
    public void onMvpCreate() {
        rechargeView = getView();
        rechargeView.initViewTitle();
        rechargeView.displayBankCard();
        rechargeView.displayInputMoney();
        rechargeView.getRechargeTypes();
    }

    /**
     * 发起充值
     */
    public void recharge(String amount, String bindId) {
        RechargeReq req = new RechargeReq();
        req.setAmount(amount);
        req.setBindId(bindId);
        // A new RechargeApi is created for each call and not kept, so nothing here cancels it.
        new RechargeApi().request(req, new INetRequestCallBack<RechargeRsp>() {
            @Override
            public void onSuccess(RechargeRsp rsp) {
                rechargeView.netRechargeSuccess(rsp);
            }

            @Override
            public void onEnd() {
                rechargeView.netEnd();
            }
        });
    }

    /**
     * 充值验证
     */
    public void secondConfirm(String smsCode, String cvv2, String validthru,
                              RechargeRsp rsp, String bankAccountType, String bankCardNo, String bindId) {
        ValidateBindPaySmsReq req = new ValidateBindPaySmsReq();
        req.setValidthru(validthru);
        req.setBindId(bindId);
        req.setSmsCode(smsCode);
        // rsp must be non-null, because the order number to confirm comes from the earlier
        // recharge response.
        req.setOrderNo(rsp.getOrderNo());
        req.setCvv2(cvv2);
        req.setBankAccountType(bankAccountType);
        new ValidateBindPaySmsApi().request(req, new INetRequestCallBack<ValidateBindPayRsp>() {
            @Override
            public void onSuccess(ValidateBindPayRsp rsp) {
                rechargeView.netValidateBindPayRsp(rsp);
            }

            @Override
            public void onEnd() {
                rechargeView.netEnd();
            }
        });
    }

}
