/*
 * Holds one abnormal-charge record for an order: ten fee amounts stored as strings, a numeric
 * sumPrice, pay flag, confirm time, order number, id and a selection flag. Every String fee getter
 * passes its field through change(), so the getter returns "0" in place of null or empty. Setters,
 * and getters for non-fee fields, leave values unchanged.
 */
package com.pelmelix.hyl.model.order.bean;

import android.text.TextUtils;

import com.pelmelix.hyl.net.model.BaseBean;

public class ExcptionBean extends BaseBean {
	/**
	 * Fee fields keep exactly what the setters store, including null or "". The substitution
	 * happens only on read.
	 */
	private String damageGoodsPrice;// 货物损坏
	private String deliveryTimeOutPrice;// 交收超时
	private String emptyRunPrice;// 空返费
	private String extraLoadOrUnloadPrice;// 额外装卸
	private String loadingOverTimePrice;// 装货超时
	private String contractPrice;// 运输
	private String otherPrice;// 其他
	private double sumPrice;// 总价
	private String unloadingOverTimePrice;// 卸货超时
	private String weightPrice;// 超载
	private String compensationPrice;//赔偿价

	private String payFlag;
	private String confirmTime;
	private String orderNo;
	private String id;

	/**
	 * A boolean starting false, set only through setCheck. It is not tied to any fee or flag.
	 */
	private boolean isCheck;

	public String getDamageGoodsPrice() {// 货物损坏
		return change(damageGoodsPrice);
	}

	/**
	 * Storing null here and then calling getDamageGoodsPrice yields "0". Copying get into set
	 * therefore turns a missing fee into a stored "0".
	 */
	public void setDamageGoodsPrice(String damageGoodsPrice) {
		this.damageGoodsPrice = damageGoodsPrice;
	}

	public String getDeliveryTimeOutPrice() {// 交收超时
		return change(deliveryTimeOutPrice);
	}

	public void setDeliveryTimeOutPrice(String deliveryTimeOutPrice) {
		this.deliveryTimeOutPrice = deliveryTimeOutPrice;
	}

	public String getEmptyRunPrice() {// 空返费
		return change(emptyRunPrice);
	}

	public void setEmptyRunPrice(String emptyRunPrice) {
		this.emptyRunPrice = emptyRunPrice;
	}

	public String getLoadingOverTimePrice() {// 装货超时
		return change(loadingOverTimePrice);
	}

	public void setLoadingOverTimePrice(String loadingOverTimePrice) {
		this.loadingOverTimePrice = loadingOverTimePrice;
	}

	public String getOtherPrice() {// "其他"
		return change(otherPrice);
	}

	public void setOtherPrice(String otherPrice) {
		this.otherPrice = otherPrice;
	}

	/**
	 * sumPrice is a double and does not go through change(). It is not computed from the fee
	 * strings here, so it stays at whatever was set, or 0.0 if never set.
	 */
	public double getSumPrice() {
		return sumPrice;
	}

	public void setSumPrice(double sumPrice) {
		this.sumPrice = sumPrice;
	}

	public String getUnloadingOverTimePrice() {// 卸货超时
		return change(unloadingOverTimePrice);
	}

	public void setUnloadingOverTimePrice(String unloadingOverTimePrice) {
		this.unloadingOverTimePrice = unloadingOverTimePrice;
	}

	public String getWeightPrice() {// 超载
		return change(weightPrice);
	}

	public void setWeightPrice(String weightPrice) {
		this.weightPrice = weightPrice;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	/**
	 * payFlag, confirmTime, orderNo and id return their raw values, so unlike the fees they can be
	 * null or empty.
	 */
	public String getPayFlag() {
		return payFlag;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns "0" when TextUtils.isEmpty(s) is true, that is for null or a zero-length string, and
	 * returns s otherwise. For example, null gives "0" and "12.5" stays "12.5". It does not trim
	 * or parse, so " " or non-numeric text passes through as is.
	 */
	private String change(String s) {
		return TextUtils.isEmpty(s) ? "0" : s;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getContractPrice() {
		return change(contractPrice);
	}

	public void setContractPrice(String contractPrice) {
		this.contractPrice = contractPrice;
	}

	public String getExtraLoadOrUnloadPrice() {
		return change(extraLoadOrUnloadPrice);
	}

	public void setExtraLoadOrUnloadPrice(String extraLoadOrUnloadPrice) {
		this.extraLoadOrUnloadPrice = extraLoadOrUnloadPrice;
	}

	public String getCompensationPrice() {
		return change(compensationPrice);
	}

	public void setCompensationPrice(String compensationPrice) {
		this.compensationPrice = compensationPrice;
	}

}
