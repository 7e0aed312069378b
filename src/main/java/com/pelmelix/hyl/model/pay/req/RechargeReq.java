/*
 * Holds a recharge request's binding id, amount, card expiry, account type and cvv2, all as
 * Strings with pass-through accessors. Unlike PayOrderReq, nothing here defaults the amount, so an
 * unset amount reads back null.
 */
package com.pelmelix.hyl.model.pay.req;

public class RechargeReq {

    private String bindId;
    private String amount;
    private String validthru;
    private String bankAccountType;//银行账户类型 0对公1对私2信用卡3借记卡 （必填）
    private String cvv2;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getValidthru() {
        return validthru;
    }

    public void setValidthru(String validthru) {
        this.validthru = validthru;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }
}
