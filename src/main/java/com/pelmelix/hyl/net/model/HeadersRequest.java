/*
 * Carries the values that are sent as request headers: business id, token, user id, app version
 * and mobile number. Each field is a String with a plain getter and setter and stays null until it
 * is set. Nothing in this class checks or fills in a value.
 */
package com.pelmelix.hyl.net.model;

/**
 * 请求头
 */
public class HeadersRequest {
    private String bizId;
    private String token;
    private String userId;
    private String appVersion;
    private String mobileNo;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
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

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
