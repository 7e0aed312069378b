/*
 * Request asking for a verification code to be sent to a phone number; type is a free string that
 * is not checked here, and both fields stay null unless set.
 */
package com.pelmelix.hyl.model.req;

/**
 * 发送短信验证码请求
 */
public class GetSmsReq {
    private String phone;
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
