/*
 * Request naming the order to cancel and the reason given; both fields are plain strings with no
 * validation and stay null unless set.
 */
package com.pelmelix.hyl.model.order.req;

/**
 * 取消订单请求
 */
public class CancelOrderReq {
    private String orderId;
    private String cancelReason;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
