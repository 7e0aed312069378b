/*
 * Carries the name, phone and address of a receipt's receiver as three independent string
 * properties, Serializable through its base class.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 回单收件信息
 */
public class ReceiptInfoBean extends BaseBean {
    /**
     * All three fields start null, and no setter checks its input, so callers must validate values
     * before sending them.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
}
