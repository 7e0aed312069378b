/*
 * Carries the single invoiceId used to request the details of one invoice.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 发票详情请求
 */
public class ApplyInvoiceDetailsReq {
    private String invoiceId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
