/*
 * Single-field request identifying an order by its id string, null unless set.
 */
package com.pelmelix.hyl.model.order.req;

/**
 * 订单详情 / 装货完毕请求
 */
public class OrderInfoReq {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
