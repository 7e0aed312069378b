/*
 * Request for a page ticket that identifies the caller by token id and user id and adds a page
 * number.
 */
package com.pelmelix.hyl.model.req;

/**
 * 用户中心页面 ticket 请求
 */
public class GetPageTicketReq {
    private String tokenId;
    /**
     * Unlike the int pageNum in DeliverReq, pageNum here is a String, so the caller converts it,
     * turning 1 into "1" for example, and an unset value is null rather than 0.
     */
    private String pageNum;
    private String userId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
