/*
 * Single-field request naming a phone number, null unless set.
 */
package com.pelmelix.hyl.model.req;

/**
 * 退出登录请求
 */
public class LogoutReq {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
