/*
 * Adds one page of transaction entries to the paging fields inherited from PageDataRsp.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.model.order.bean.TransactionListBean;
import com.pelmelix.hyl.net.model.PageDataRsp;
import java.util.ArrayList;

/**
 * 交易明细响应
 */
public class TransactionListRsp extends PageDataRsp {
    /**
     * data is null until set, so a missing list and an empty page look different, and callers must
     * check for null before iterating.
     */
    private ArrayList<TransactionListBean> data;

    public ArrayList<TransactionListBean> getData() {
        return data;
    }

    public void setData(ArrayList<TransactionListBean> data) {
        this.data = data;
    }
}
