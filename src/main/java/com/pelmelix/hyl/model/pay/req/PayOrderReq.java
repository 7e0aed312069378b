/*
 * Carries the fields of a pay-order request, such as amounts, payment type, password value,
 * binding and swap identifiers. Six getters (amount, payAmount, standard, couponAmount,
 * totalAmount, abnormalPrice) pass their field through change(), so a null or empty value reads
 * back as "0". The stored field itself stays null or empty, and every other getter returns its
 * field unchanged.
 */
package com.pelmelix.hyl.model.pay.req;

import android.text.TextUtils;

import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class PayOrderReq extends BaseBean {

    private String orderId;
    private String deductFlag;//(更换支付方式用0：否；1：是)
    private String amount;
    private String payAmount;
    private String paymentType;
    private String standard;//分摊方(发卡1、自己2)
    private String couponAmount;//优惠券抵消喔嗯
    private String totalAmount;//总计（张数*单价）
    /**
     * Held and returned as a plain String, with no defaulting through change().
     */
    private String payPassword;//枚举值，调imoneyAllPayPassword接口
    private String recordId;//加油卡（扩展中心）recordId
    private String abnormalId;//加油卡（扩展中心）异常流水id(反冲消费用)
    private String swapRequireId;//换班支付
    private String bindId;//快捷支付
    /**
     * swapIds is assigned and returned by reference, so a caller that changes the list after
     * setSwapIds also changes what this request holds.
     */
    private ArrayList<String> swapIds;

    private String abnormalPrice;//贴膜金额(正数)
    /**
     * Unlike the amount fields, bankAccountType has no fallback, so it reads back null when unset.
     */
    private String bankAccountType;//银行账户类型 0对公1对私2信用卡3借记卡 （必填）

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getSwapRequireId() {
        return swapRequireId;
    }

    public void setSwapRequireId(String swapRequireId) {
        this.swapRequireId = swapRequireId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getAbnormalId() {
        return abnormalId;
    }

    public void setAbnormalId(String abnormalId) {
        this.abnormalId = abnormalId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeductFlag() {
        return deductFlag;
    }

    public void setDeductFlag(String deductFlag) {
        this.deductFlag = deductFlag;
    }

    /**
     * For example, after setAmount(null) or setAmount(""), this returns "0", while the field still
     * holds null or "".
     */
    public String getAmount() {
        return change(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayAmount() {
        return change(payAmount);
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * standard goes through the same fallback, so an unset value reads as "0" rather than one of
     * the party codes.
     */
    public String getStandard() {
        return change(standard);
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getCouponAmount() {
        return change(couponAmount);
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getTotalAmount() {
        return change(totalAmount);
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either becomes "0". A string such as
     * " " is not empty and is returned unchanged, as is "12.5". Only the local parameter is
     * reassigned, so calling a getter never writes to the field.
     */
    private String change(String value){
        if(TextUtils.isEmpty(value)){
            value = "0";
        }
        return value;
    }

    public ArrayList<String> getSwapIds() {
        return swapIds;
    }

    public void setSwapIds(ArrayList<String> swapIds) {
        this.swapIds = swapIds;
    }

    public String getAbnormalPrice() {
        return change(abnormalPrice);
    }

    public void setAbnormalPrice(String abnormalPrice) {
        this.abnormalPrice = abnormalPrice;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }
}
