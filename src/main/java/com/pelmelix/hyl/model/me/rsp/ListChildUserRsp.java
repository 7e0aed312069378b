/*
 * Wraps a list of ChildUserBean entries in data on top of BaseBean. The list is stored and
 * returned by reference and is null until set.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.me.bean.ChildUserBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

/**
 * 获取子用户列表
 */
public class ListChildUserRsp extends BaseBean{

    private ArrayList<ChildUserBean> data;

    public ArrayList<ChildUserBean> getData() {
        return data;
    }

    public void setData(ArrayList<ChildUserBean> data) {
        this.data = data;
    }
}
