/*
 * Holds one bank card's data as plain fields, each read and written only through its own getter
 * and setter, with no validation, defaults or derived values. Card number, holder and identity
 * details, payment and account type codes, spending and deduction limits, and screen flags
 * (selection, extra payment or recharge options) sit side by side. Nothing in the class ties one
 * field to another, so any rule about which fields are set together belongs to the callers.
 * BankListRsp, BindingCardRsp and QueryBankRsp each carry lists of these objects.
 */
package com.pelmelix.hyl.model.pay.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class MyBankBean extends BaseBean {
    /**
     * bankCode : null
     * bankAccountType : 2
     * name : 中国工商银行
     * paymentType : 02
     * cvv2 : null
     * validthru : null
     * limitPerDay : 0
     * limitPerMonth : 0
     * limitPerTime : 0
     */

    private String bankCode;
    private String bankAccountNo;
    private String bankCardPhone;
    private String bankAccountType;
    /**
     * name and bankName are separate fields, and nothing here keeps them in step, so set or read
     * the one your screen expects.
     */
    private String name;
    private String paymentType;
    /**
     * cvv2 and validthru are plain Strings returned exactly as set, so they stay null unless a
     * caller or response fills them.
     */
    private String cvv2;
    private String validthru;
    /**
     * The limits are primitive doubles, so an unset limit reads back as 0.0, the same as an
     * explicit zero; code cannot tell "not sent" from "no allowance" by value alone.
     */
    private double limitPerDay;
    private double limitPerMonth;
    private double limitPerTime;
    /**
     * The deduction limits are independent of limitPerDay and limitPerTime; no code here compares
     * or derives one from the other.
     */
    private double deductLimitPerDay;
    private double deductLimitPerTime;

    /**
     * checked defaults to false and changes only through setChecked, so a card list starts with no
     * card selected.
     */
    private boolean checked;
    private String bankIcon;//银行图标
    private String bankName;//银行名称
    private String bindId;//绑定的ID

    //当用户绑卡时 1:绑定结果页未确定 2:绑定成功3:绑定失败 当查询绑卡列表或货主组队的条件筛选时: 1可用；2不可用
    private String bindState;
    private String bankUserName;//银行卡用户名称
    private String idCardNo;//银行卡用户身份证号
    private String createTime;//创建时间
    private String terminalId;//终端编号
    /**
     * partBankAccountNo is stored on its own and is never derived from bankAccountNo here, so
     * updating one leaves the other as it was.
     */
    private String partBankAccountNo;//部分银行
    private String voucherTime;//银行流水


    /**
     * Both display flags default to false, so these options stay hidden unless a caller sets them.
     */
    private boolean showOtherPay;//是否显示其他付款方式
    private boolean showClickRecharg;//是否显示点击充值

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankCardPhone() {
        return bankCardPhone;
    }

    public void setBankCardPhone(String bankCardPhone) {
        this.bankCardPhone = bankCardPhone;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getValidthru() {
        return validthru;
    }

    public void setValidthru(String validthru) {
        this.validthru = validthru;
    }

    /**
     * Returns 0.0 when no value was ever set, because the field is a primitive double.
     */
    public double getLimitPerDay() {
        return limitPerDay;
    }

    public void setLimitPerDay(double limitPerDay) {
        this.limitPerDay = limitPerDay;
    }

    public double getLimitPerMonth() {
        return limitPerMonth;
    }

    public void setLimitPerMonth(double limitPerMonth) {
        this.limitPerMonth = limitPerMonth;
    }

    public double getLimitPerTime() {
        return limitPerTime;
    }

    public void setLimitPerTime(double limitPerTime) {
        this.limitPerTime = limitPerTime;
    }

    public boolean isShowOtherPay() {
        return showOtherPay;
    }

    public void setShowOtherPay(boolean showOtherPay) {
        this.showOtherPay = showOtherPay;
    }

    public boolean isShowClickRecharg() {
        return showClickRecharg;
    }

    public void setShowClickRecharg(boolean showClickRecharg) {
        this.showClickRecharg = showClickRecharg;
    }

    public double getDeductLimitPerTime() {
        return deductLimitPerTime;
    }

    public void setDeductLimitPerTime(double deductLimitPerTime) {
        this.deductLimitPerTime = deductLimitPerTime;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getBindState() {
        return bindState;
    }

    public void setBindState(String bindState) {
        this.bindState = bindState;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDeductLimitPerDay() {
        return deductLimitPerDay;
    }

    public void setDeductLimitPerDay(double deductLimitPerDay) {
        this.deductLimitPerDay = deductLimitPerDay;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPartBankAccountNo() {
        return partBankAccountNo;
    }

    public void setPartBankAccountNo(String partBankAccountNo) {
        this.partBankAccountNo = partBankAccountNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getVoucherTime() {
        return voucherTime;
    }

    public void setVoucherTime(String voucherTime) {
        this.voucherTime = voucherTime;
    }
}
