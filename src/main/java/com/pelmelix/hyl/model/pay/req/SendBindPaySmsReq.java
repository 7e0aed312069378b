/*
 * Request pairing a payment orderNo with the bindId of an already bound card; both are strings and
 * stay null unless set.
 */
package com.pelmelix.hyl.model.pay.req;

/**
 * 银行卡支付发送验证码请求
 */
public class SendBindPaySmsReq {
    private String orderNo;
    private String bindId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
