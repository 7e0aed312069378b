/*
 * Carries six string fields describing the current user, including a token, for passing to a web
 * page. Every field stays null until its setter is called, and nothing here checks or formats the
 * values.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 提供给 H5 的用户信息
 */
public class JSUserInfoBean extends BaseBean {
    /**
     * Stored as a string exactly as given; no list of allowed values is enforced here.
     */
    private String appType;
    private String avatarUrl;
    private String phone;
    /**
     * Kept with the other fields without any masking, so whatever receives this object receives
     * the token as set.
     */
    private String token;
    private String userId;
    private String userName;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
