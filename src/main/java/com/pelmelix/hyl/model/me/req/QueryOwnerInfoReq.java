/*
 * Holds an owner phone and an owner uid as two independent strings; either or both may be left
 * null, since nothing here requires one of them.
 */
package com.pelmelix.hyl.model.me.req;

public class QueryOwnerInfoReq {
    private String ownerPhone;
    private String ownerUid;

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }
}
