/*
 * Adds an integer coupon status filter to the paging fields inherited from PageDataReq; a status
 * that is never set reads as 0.
 */
package com.pelmelix.hyl.model.order.req;

import com.pelmelix.hyl.net.model.PageDataReq;

/**
 * 我的优惠券请求
 */
public class GetUserCouponListReq extends PageDataReq {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
