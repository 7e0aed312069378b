/*
 * Filter and paging parameters for an order-list query; the string filters stay null unless set,
 * so any filter that is left alone goes out as null.
 */
package com.pelmelix.hyl.model.order.req;

/**
 * 订单列表请求
 */
public class DeliverReq {
    private String dateId;
    private String routeId;
    private String dateEarlier;
    private String status;
    /**
     * pageNum is a primitive int, so a page number that is never set reads as 0 rather than null,
     * and callers that page from 1 must set it explicitly.
     */
    private int pageNum;

    public String getDateId() {
        return dateId;
    }

    public void setDateId(String dateId) {
        this.dateId = dateId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getDateEarlier() {
        return dateEarlier;
    }

    public void setDateEarlier(String dateEarlier) {
        this.dateEarlier = dateEarlier;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
