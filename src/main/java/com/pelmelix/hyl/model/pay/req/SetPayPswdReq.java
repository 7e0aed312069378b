/*
 * Request pairing an SMS verification code with a new payment password; the password is held as
 * given, with no hashing or checks in this class.
 */
package com.pelmelix.hyl.model.pay.req;

/**
 * 设置支付密码请求
 */
public class SetPayPswdReq {
    private String smsCode;
    private String password;

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
