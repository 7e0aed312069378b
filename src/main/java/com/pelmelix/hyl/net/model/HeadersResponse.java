/*
 * Holds a response header's status and error message as plain string properties. A field stays
 * null when it is never set.
 */
package com.pelmelix.hyl.net.model;

/**
 * 响应头，status 为 "0" 表示成功
 */
public class HeadersResponse {
    private String status;
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
