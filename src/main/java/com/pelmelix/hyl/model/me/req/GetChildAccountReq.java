/*
 * Holds the uid of the child account whose details are being requested.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 子账户详情请求
 */
public class GetChildAccountReq {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
