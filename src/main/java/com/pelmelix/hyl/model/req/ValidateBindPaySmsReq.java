/*
 * Confirms a bound-card payment by sending the SMS code together with the order number and the
 * bindId of the card. It carries bankAccountType, cvv2 and validthru again, under the same names
 * as in BindingCardSendSmsReq, so card data is supplied again at payment time. None of the fields
 * is checked here.
 */
package com.pelmelix.hyl.model.req;

/**
 * 银行卡支付验证码校验请求
 */
public class ValidateBindPaySmsReq {
    private String bindId;
    private String bankAccountType;
    private String cvv2;
    private String orderNo;
    private String smsCode;
    /**
     * validthru is kept as text exactly as the caller formats it, since nothing here converts it.
     */
    private String validthru;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getValidthru() {
        return validthru;
    }

    public void setValidthru(String validthru) {
        this.validthru = validthru;
    }
}
