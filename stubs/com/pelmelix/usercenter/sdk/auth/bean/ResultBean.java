// Stand-in for the user-center SDK (a sign-in service; outside code, not served by any registry here): the result of a sign-in.
package com.pelmelix.usercenter.sdk.auth.bean;

public class ResultBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
