/*
 * Login request that uses an SMS verification code in place of a password, sent along with the
 * phone number and clientId.
 */
package com.pelmelix.hyl.model.req;

/**
 * 验证码登录请求
 */
public class LoginSmsReq {
    private String phone;
    private String validateCode;
    /**
     * As in LoginReq, clientId travels with the credentials and is sent as null if it was never
     * set.
     */
    private String clientId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
