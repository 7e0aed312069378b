/*
 * Single-field request identifying a payment order by its orderNo string, null unless set.
 */
package com.pelmelix.hyl.model.pay.req;

/**
 * 支付失败（取消支付单）请求
 */
public class PayFailedReq {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
