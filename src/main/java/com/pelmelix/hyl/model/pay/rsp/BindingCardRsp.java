/*
 * Carries MyBankBean entries in data; the list is kept by reference, with no copy, and is null
 * unless set.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class BindingCardRsp extends BaseBean {

    private ArrayList<MyBankBean> data;

    public ArrayList<MyBankBean> getData() {
        return data;
    }

    public void setData(ArrayList<MyBankBean> data) {
        this.data = data;
    }
}
