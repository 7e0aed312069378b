/*
 * Holds one payment log entry (channel, work order, payment type and description, amount, time and
 * order number) as plain fields with pass-through accessors. PayLogListRsp carries a list of
 * these.
 */
package com.pelmelix.hyl.model.pay.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class PayLogListBean extends BaseBean {


    /**
     * The channel is a String code, so "01" and "1" are different values; compare it as text.
     */
    private String paymentChannel;//支付渠道（模块）；01：货运项目，02：货车国际，03：网上加油站
    private String workOrderNo;//加油卡（扩展中心）
    private String paymentType;//支付方式
    /**
     * amount stays the raw String it was set to, with no parsing or formatting, so callers must
     * convert it before doing arithmetic.
     */
    private String amount;//支付金额
    /**
     * arrivedTime is a primitive long, so an unset time reads as 0; this class does not fix its
     * unit.
     */
    private long arrivedTime;//交易时间
    private String orderNo;//订单编号
    private String paymentTypeDesc;//支付方式描述

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentTypeDesc() {
        return paymentTypeDesc;
    }

    public void setPaymentTypeDesc(String paymentTypeDesc) {
        this.paymentTypeDesc = paymentTypeDesc;
    }
}
