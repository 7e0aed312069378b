/*
 * Holds a list of history order beans; unlike the other responses here it extends no base type, so
 * it carries only this list.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.order.bean.HistoryOrderBean;

import java.util.ArrayList;

public class HistoryOrderRsp {
    private ArrayList<HistoryOrderBean> data;

    public ArrayList<HistoryOrderBean> getData() {
        return data;
    }

    public void setData(ArrayList<HistoryOrderBean> data) {
        this.data = data;
    }
}
