/*
 * Pairs a reason text with a check flag that starts as false, for one selectable cancel reason.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 取消订单原因
 */
public class CancelOrderBean extends BaseBean {
    private String content;
    private boolean check;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
