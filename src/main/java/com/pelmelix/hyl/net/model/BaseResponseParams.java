/*
 * The header is typed but the body stays raw text, so the body must be parsed a second time into
 * the expected response class, for example LoginRsp.
 */
package com.pelmelix.hyl.net.model;

/**
 * 响应信封 {head, body}，body 为业务数据的 JSON 串
 */
public class BaseResponseParams {
    private HeadersResponse head;
    private String body;

    public HeadersResponse getHead() {
        return head;
    }

    public void setHead(HeadersResponse head) {
        this.head = head;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
