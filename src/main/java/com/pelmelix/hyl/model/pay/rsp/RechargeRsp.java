/*
 * Holds a recharge response's order number, sms confirmation value and account type, all Strings
 * returned exactly as stored. Nothing here interprets smsconfirm, so callers decide what its value
 * means.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

public class RechargeRsp extends BaseBean {
    private String orderNo;
    private String smsconfirm;
    private String bankAccountType;//银行账户类型 0对公1对私2信用卡3借记卡 （必填）

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSmsconfirm() {
        return smsconfirm;
    }

    public void setSmsconfirm(String smsconfirm) {
        this.smsconfirm = smsconfirm;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }
}
