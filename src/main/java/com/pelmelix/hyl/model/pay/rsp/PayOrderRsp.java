/*
 * Response to placing a payment order, in which every field is a String, including the two that
 * read like flags.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 支付下单响应
 */
public class PayOrderRsp extends BaseBean {
    private String orderNo;
    /**
     * succeed and smsConfirm are strings rather than booleans, so callers compare them to the
     * server's text values with equals; a missing value stays null, not false.
     */
    private String succeed;
    private String smsConfirm;
    /**
     * reqUrl, msg and bindId stay null unless set, and nothing here ties which of them is present
     * to the value of succeed.
     */
    private String reqUrl;
    private String msg;
    private String bindId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    public String getSmsConfirm() {
        return smsConfirm;
    }

    public void setSmsConfirm(String smsConfirm) {
        this.smsConfirm = smsConfirm;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
