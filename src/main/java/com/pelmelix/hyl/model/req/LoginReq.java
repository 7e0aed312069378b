/*
 * Password login request carrying the phone number, the password as entered and a clientId; no
 * field is hashed or checked in this class.
 */
package com.pelmelix.hyl.model.req;

/**
 * 密码登录请求
 */
public class LoginReq {
    private String phone;
    private String password;
    /**
     * clientId travels along with the credentials and stays null unless the caller sets it.
     */
    private String clientId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
