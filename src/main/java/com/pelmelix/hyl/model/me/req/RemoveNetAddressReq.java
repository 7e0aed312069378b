/*
 * Carries the addressId of the address to delete, which is null until set.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 删除地址请求
 */
public class RemoveNetAddressReq {
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
