/*
 * Holds a list of ServiceCityBean entries on top of BaseBean. The list is null until set and is
 * passed by reference.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

/**
 * 服务城市响应
 */
public class ServiceCityRsp extends BaseBean {
    private ArrayList<ServiceCityBean> data;

    public ArrayList<ServiceCityBean> getData() {
        return data;
    }

    public void setData(ArrayList<ServiceCityBean> data) {
        this.data = data;
    }
}
