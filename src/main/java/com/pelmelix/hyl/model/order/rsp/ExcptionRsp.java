/*
 * Wraps one page of service-change and exception entries: the paged base type plus a list that is
 * null until set and held by reference.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

/**
 * 获取服务变更，异常信息列表响应对象定义
 *
 */
public class ExcptionRsp extends PageDataRsp{
    private ArrayList<ExcptionBean> data;

    public ArrayList<ExcptionBean> getData() {
        return data;
    }

    public void setData(ArrayList<ExcptionBean> data) {
        this.data = data;
    }
}
