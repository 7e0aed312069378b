/*
 * Pairs an order number with an amount for one invoiced line, using getters and setters only.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 开票明细：订单号与金额
 */
public class InvoiceDetailBean extends BaseBean {
    private String orderNo;
    /**
     * This field defaults to 0.0 when its setter is never called.
     */
    private double amount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
