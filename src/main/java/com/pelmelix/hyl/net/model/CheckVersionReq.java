/*
 * Holds the fields of a version check: the app version and product type plus device, push, user,
 * business and token identifiers. Every field is a String that stays null unless set, so an unset
 * field is null rather than empty text.
 */
package com.pelmelix.hyl.net.model;

/**
 * 版本检测请求（表单字段）
 */
public class CheckVersionReq {
    /**
     * version is text, so any comparison here is a string comparison; for example "1.10" sorts
     * before "1.9", because '1' is less than '9' at the third character, so any ordering of
     * versions needs parsing first.
     */
    private String version;
    private String productType;
    private String deviceId;
    private String clientId;
    private String userId;
    private String bizId;
    /**
     * token matches the field of the same name in LoginRsp, while GetPageTicketReq uses tokenId
     * instead.
     */
    private String token;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
}
