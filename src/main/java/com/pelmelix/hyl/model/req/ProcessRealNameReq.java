/*
 * Single-field request identifying a user by userId, null unless set.
 */
package com.pelmelix.hyl.model.req;

/**
 * 实名信息处理请求
 */
public class ProcessRealNameReq {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
