/*
 * Holder for one date filter option with an id, a dateEarlier value and a display name, all
 * strings that are null until set.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 订单日期筛选项
 */
public class DateFilterBean extends BaseBean {
    private String dateId;
    private String dateEarlier;
    private String name;

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public String getDateEarlier() {
        return dateEarlier;
    }

    public void setDateEarlier(String dateEarlier) {
        this.dateEarlier = dateEarlier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
