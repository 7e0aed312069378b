/*
 * Carries a list of InvoiceHistoryBean records on top of PageDataRsp. data stays null until it is
 * set, and the same list reference is passed in and out.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.me.bean.InvoiceHistoryBean;
import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

/**
 * 发票历史响应
 */
public class InvoiceHistoryRsp extends PageDataRsp {
    private ArrayList<InvoiceHistoryBean> data;

    public ArrayList<InvoiceHistoryBean> getData() {
        return data;
    }

    public void setData(ArrayList<InvoiceHistoryBean> data) {
        this.data = data;
    }
}
