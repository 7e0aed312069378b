/*
 * Carries one free-text feedback string in content, which is null until its setter runs.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 意见反馈请求
 */
public class FeedbackReq {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
