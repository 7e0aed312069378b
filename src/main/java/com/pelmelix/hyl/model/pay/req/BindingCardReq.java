/*
 * Pairs a bindId with an SMS verification code; both are strings and stay null unless set.
 */
package com.pelmelix.hyl.model.pay.req;

/**
 * 确认绑卡请求
 */
public class BindingCardReq {
    private String bindId;
    private String smsCode;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
