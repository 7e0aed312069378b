/*
 * Collects the card, holder and device details sent to request a verification code before a bank
 * card is bound. Every field is a String with no checking or formatting in this class, so any
 * length or format rule has to be enforced before the setters are called. Unset fields stay null.
 */
package com.pelmelix.hyl.model.pay.req;

/**
 * 绑卡发送验证码请求
 */
public class BindingCardSendSmsReq {
    /**
     * bankAccountNo is text rather than a number, so a long card number can neither overflow nor
     * lose its leading zeros.
     */
    private String bankAccountNo;
    private String bankAccountType;
    private String bankCardPhone;
    private String bankCode;
    private String bankName;
    private String bankUserName;
    /**
     * cvv2 and validthru are plain strings with no format applied here, so the expiry is sent
     * exactly in the form the caller sets.
     */
    private String cvv2;
    /**
     * idCardNo is also kept as text, which keeps any non-digit characters and leading zeros
     * intact.
     */
    private String idCardNo;
    private String terminalId;
    private String validthru;

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getBankCardPhone() {
        return bankCardPhone;
    }

    public void setBankCardPhone(String bankCardPhone) {
        this.bankCardPhone = bankCardPhone;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getValidthru() {
        return validthru;
    }

    public void setValidthru(String validthru) {
        this.validthru = validthru;
    }
}
