/*
 * Holds the invoice recipient's name, phone, email and delivery address as four plain strings,
 * each read and written through a getter and setter pair that performs no checks.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 发票收件信息
 */
public class ConsigneeAddressBean extends BaseBean {
    /**
     * Every field starts as null and stays null until its setter runs, so any code that reads
     * these values must allow for null.
     */
    private String recipients;
    private String recipientsPhone;
    private String recipientsEmail;
    private String deliveryAddress;

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getRecipientsPhone() {
        return recipientsPhone;
    }

    public void setRecipientsPhone(String recipientsPhone) {
        this.recipientsPhone = recipientsPhone;
    }

    public String getRecipientsEmail() {
        return recipientsEmail;
    }

    public void setRecipientsEmail(String recipientsEmail) {
        this.recipientsEmail = recipientsEmail;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
