/*
 * Wraps a list of MyBankBean under data, stored and returned by reference and null until set.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class BankListRsp extends BaseBean {

    private ArrayList<MyBankBean> data;

    public ArrayList<MyBankBean> getData() {
        return data;
    }

    public void setData(ArrayList<MyBankBean> data) {
        this.data = data;
    }
}
