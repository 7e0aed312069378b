/*
 * Single-field request carrying a clientId string on its own, null unless set.
 */
package com.pelmelix.hyl.model.req;

/**
 * 更新推送 clientId 请求
 */
public class UpdateClientIDReq {
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
