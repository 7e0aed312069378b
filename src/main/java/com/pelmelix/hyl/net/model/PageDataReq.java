/*
 * Holds the paging parameters of a request as plain properties. Both ints default to 0 until set,
 * and no range is checked here.
 */
package com.pelmelix.hyl.net.model;

/**
 * 分页请求
 */
public class PageDataReq {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
