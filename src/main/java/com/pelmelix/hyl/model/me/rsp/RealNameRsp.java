/*
 * Holds a result code and a message as two strings; the class itself does not act on the code.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 实名认证响应，code 为 "1" 时提示 msg
 */
public class RealNameRsp extends BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
