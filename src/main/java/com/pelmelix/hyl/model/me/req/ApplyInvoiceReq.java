/*
 * Collects everything an invoice application sends: the invoice type and title, taxpayer and bank
 * data, content, price, order numbers, a remark, a per-order detail list and the recipient data.
 * It extends no class and has only getters and setters, so any check that the fields agree with
 * each other has to be done by the caller.
 */
package com.pelmelix.hyl.model.me.req;

import com.pelmelix.hyl.model.me.bean.InvoiceDetailBean;
import java.util.ArrayList;

/**
 * 申请开票请求
 */
public class ApplyInvoiceReq {
    private String invoiceType;
    private String invoiceTitle;
    private String taxpayerNo;
    private String companyAddress;
    private String contactPhone;
    private String depositBank;
    private String bankAccount;
    private String invoiceContent;
    /**
     * price is a String, not a number. This class does no arithmetic on it and does not check it
     * against the amounts in the detail list.
     */
    private String price;
    /**
     * orderNos is one String, while invoiceDetailList holds one entry per order. The two are set
     * independently and nothing here keeps them in step; for example, adding two detail entries
     * does not fill orderNos.
     */
    private String orderNos;
    private String remark;
    /**
     * The setter keeps the list that was passed in and the getter returns that same reference. If
     * the caller edits the list after setting it, the request changes too.
     */
    private ArrayList<InvoiceDetailBean> invoiceDetailList;
    /**
     * These four recipient fields match the fields of ConsigneeAddressBean by name and type, but
     * no code here copies between the two classes, so a caller has to move each value across.
     */
    private String recipients;
    private String recipientsPhone;
    private String recipientsEmail;
    private String deliveryAddress;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<InvoiceDetailBean> getInvoiceDetailList() {
        return invoiceDetailList;
    }

    public void setInvoiceDetailList(ArrayList<InvoiceDetailBean> invoiceDetailList) {
        this.invoiceDetailList = invoiceDetailList;
    }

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
