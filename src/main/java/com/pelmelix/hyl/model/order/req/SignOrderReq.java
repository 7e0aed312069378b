/*
 * Pairs an order id with a swap requirement id as plain strings; each accessor reads or replaces
 * one field and nothing is validated.
 */
package com.pelmelix.hyl.model.order.req;

public class SignOrderReq {
    private String orderId;
    private String swapRequireId;

    public String getSwapRequireId() {
        return swapRequireId;
    }

    public void setSwapRequireId(String swapRequireId) {
        this.swapRequireId = swapRequireId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
