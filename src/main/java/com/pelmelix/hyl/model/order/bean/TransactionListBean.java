/*
 * Holds one entry of a transaction history as four string properties, keeping the amount and
 * creation time as the text they were set to rather than as numbers or dates.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 交易明细
 */
public class TransactionListBean extends BaseBean {
    private String name;
    private String type;
    /**
     * amount is a String, so any sum or comparison needs parsing first, and the caller must handle
     * text that is not a number.
     */
    private String amount;
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
