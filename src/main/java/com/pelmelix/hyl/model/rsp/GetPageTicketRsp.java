/*
 * Response holding a single ticket string, null until set, which callers should check before use.
 */
package com.pelmelix.hyl.model.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 用户中心页面 ticket
 */
public class GetPageTicketRsp extends BaseBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
