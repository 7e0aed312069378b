/*
 * Single-field request naming a bound card by its bindId, null unless set.
 */
package com.pelmelix.hyl.model.pay.req;

/**
 * 解绑银行卡请求
 */
public class UnBindCardReq {
    private String bindId;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
