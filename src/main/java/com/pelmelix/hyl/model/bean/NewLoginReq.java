/*
 * Request body holding a single ticket string. It does not extend BaseBean, unlike the other beans
 * here.
 */
package com.pelmelix.hyl.model.bean;

/**
 * 用户中心 ticket 登录请求
 */
public class NewLoginReq {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
