/*
 * Request naming an order by its id string together with an integer coupon status.
 */
package com.pelmelix.hyl.model.order.req;

/**
 * 订单可用优惠券请求
 */
public class GetCouponsByOrderIdReq {
    private String orderId;
    /**
     * status is an int, so it defaults to 0 when never set rather than being left out.
     */
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
