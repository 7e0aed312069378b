/*
 * body is typed Object so that any request class, such as LoginReq, can be placed in it, while
 * sign is a plain string that nothing here computes from head or body.
 */
package com.pelmelix.hyl.net.model;

/**
 * 请求信封 {sign, head, body}
 */
public class BaseRequestParams {
    private String sign;
    private HeadersRequest head;
    private Object body;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public HeadersRequest getHead() {
        return head;
    }

    public void setHead(HeadersRequest head) {
        this.head = head;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
