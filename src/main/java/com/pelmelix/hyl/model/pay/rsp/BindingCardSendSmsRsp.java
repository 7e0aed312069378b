/*
 * Response carrying only a bindId string; it is null until set, so callers should check it before
 * using it.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 绑卡发送验证码响应
 */
public class BindingCardSendSmsRsp extends BaseBean {
    private String bindId;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
