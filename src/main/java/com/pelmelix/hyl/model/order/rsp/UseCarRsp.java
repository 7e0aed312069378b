/*
 * Response with one boolean flag that defaults to false, so an instance whose flag was never set
 * takes the no-payment path.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 下单响应，jumpToPay 为 true 时需先付款
 */
public class UseCarRsp extends BaseBean {
    private boolean jumpToPay;

    public boolean isJumpToPay() {
        return jumpToPay;
    }

    public void setJumpToPay(boolean jumpToPay) {
        this.jumpToPay = jumpToPay;
    }
}
