/*
 * View contract for the recharge screen: input and bank card display, click hooks, and callbacks
 * for recharge results, bind-pay validation and request end.
 */
package com.pelmelix.hyl.pay.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;
import com.pelmelix.hyl.model.pay.rsp.RechargeRsp;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;

public interface IRechargeView extends IBaseView {
    void displayInputMoney();
    void displayBankCard();

    void clickRecharge();
    void clickSelectBank();

    //充值接口
    void netRechargeSuccess(RechargeRsp rechargeRsp);
    void getRechargeTypes();
    void netValidateBindPayRsp(ValidateBindPayRsp bindPayRsp);
    void netEnd();
}
