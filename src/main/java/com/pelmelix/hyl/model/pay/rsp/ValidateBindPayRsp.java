/*
 * Validation outcome made of a boolean flag and an error message.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 校验结果
 */
public class ValidateBindPayRsp extends BaseBean {
    /**
     * success defaults to false, so an instance whose flag was never set reads as a failure, and
     * errMsg may then be null as well.
     */
    private boolean success;
    private String errMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
