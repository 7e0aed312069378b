/*
 * Holds the result status of a payment as a String, so checking it needs equals rather than ==,
 * plus a null check when it was never set.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 支付宝支付结果，resultStatus 为 "9000" 表示成功
 */
public class AlipayResult extends BaseBean {
    private String resultStatus;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
