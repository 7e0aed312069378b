/*
 * Pairs a status value with its display name for one filter option. The two are set separately and
 * never checked against each other.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 订单状态筛选项
 */
public class StatusFilterBean extends BaseBean {
    private String status;
    private String statusName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
