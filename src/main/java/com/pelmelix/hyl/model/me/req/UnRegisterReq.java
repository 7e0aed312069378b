/*
 * Pairs a password with a validation code for an account cancellation request. Neither value is
 * checked or encoded here, so each holds whatever the caller set.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 注销账户请求
 */
public class UnRegisterReq {
    private String password;
    private String validateCode;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
