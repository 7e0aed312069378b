/*
 * Resets the login password by phone number and SMS code rather than by the old password; all
 * three fields are strings that are not checked here and stay null unless set.
 */
package com.pelmelix.hyl.model.req;

/**
 * 重置登录密码请求
 */
public class ResetPassWordReq {
    private String phone;
    private String validateCode;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
