/*
 * Describes one past invoice application with seven string fields, read and written only through
 * plain accessors. Nothing here links the status code to its display name, and nothing parses the
 * price or the apply time.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 开票历史记录
 */
public class InvoiceHistoryBean extends BaseBean {
    private String invoiceId;
    private String invoiceTitle;
    private String extraInfo;
    private String price;
    /**
     * status and statusName are independent fields, so setting one does not update the other. A
     * caller that changes a status has to set both to keep them matching.
     */
    private String status;
    private String statusName;
    private String applyTime;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
