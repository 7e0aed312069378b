/*
 * Extends PageDataRsp rather than BaseBean and adds only a data list of PayLogListBean entries,
 * held by reference.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.model.pay.bean.PayLogListBean;
import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

public class PayLogListRsp extends PageDataRsp {

    private ArrayList<PayLogListBean> data;

    public ArrayList<PayLogListBean> getData() {
        return data;
    }

    public void setData(ArrayList<PayLogListBean> data) {
        this.data = data;
    }
}
