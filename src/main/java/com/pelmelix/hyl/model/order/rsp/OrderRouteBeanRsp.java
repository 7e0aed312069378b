/*
 * Wraps a list of route beans; the setter stores the caller's list and the getter returns that
 * same instance, or null if it was never set.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class OrderRouteBeanRsp extends BaseBean {
    private ArrayList<OrderRouteBean> data;

    public ArrayList<OrderRouteBean> getData() {
        return data;
    }

    public void setData(ArrayList<OrderRouteBean> data) {
        this.data = data;
    }
}
