/*
 * Adds a total page count to BaseBean for list responses. The count defaults to 0 until set.
 */
package com.pelmelix.hyl.net.model;

/**
 * 分页响应，列表响应继承此类
 */
public class PageDataRsp extends BaseBean {
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
