/*
 * Describes one open order: from and to cities, ids, a display time and status each with a label,
 * several fee strings, abnormal charges and flags for prepay, payment and signing. Fields are only
 * stored, and none is derived from another, so totals, labels and lists stay as set and can
 * disagree. HistoryOrderBean extends it and overrides the extraInfo accessors, and
 * UnFinishedSizeBean pages a list of it.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class UnFinishedBean extends BaseBean {
	private String fromCity;
	private String toCity;

	private String swapRequireId;

	private String orderId;
	/**
	 * showTime and showTimeName are separate strings, as are status and statusName. Setting one of
	 * a pair leaves the other unchanged, so a caller changing one must also set its label to keep
	 * them matching.
	 */
	private String showTime;
	private String showTimeName;
	private String status;
	private String statusName;

	/**
	 * Unlike ExcptionBean, these fee getters return the raw field. An unset fee reads as null and
	 * an empty one as "", so code parsing them as numbers must handle both.
	 */
	private String totalPrice;// 总价
	private String unPaidPrice;// 未收款项
	private String loadingOverTimePrice;// 装货超时
	private String unloadingOverTimePrice;// 卸货超时
	private String emptyRunPrice;// 空返费
	private String ottherPrice;// 其他
	private String weightPrice;// 超载
	private String damageGoodsPrice;// 货物损坏
	private String deliveryTimeOutPrice;// 交收超时

	/**
	 * abnormalPrice is a separate string. Nothing here totals abnormalPriceList, so the two can
	 * differ, and the list may be null.
	 */
	private String abnormalPrice;
	private ArrayList<ExcptionBean> abnormalPriceList;

	/**
	 * A primitive boolean, so an order whose prepay value was never set reads as false.
	 */
	private boolean needPrepay;// 是否需要预付款

	// 付款标识
	private String payFlag;

	/**
	 * signFlag, like payFlag, is free text, and no allowed values are checked here.
	 */
	private String signFlag;
	private String extraInfo;

	public String getSwapRequireId() {
		return swapRequireId;
	}

	public void setSwapRequireId(String swapRequireId) {
		this.swapRequireId = swapRequireId;
	}

	public String getFromCity() {
		return fromCity;
	}

	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public String getShowTimeName() {
		return showTimeName;
	}

	public void setShowTimeName(String showTimeName) {
		this.showTimeName = showTimeName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getToCity() {
		return toCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public String getUnPaidPrice() {
		return unPaidPrice;
	}

	public void setUnPaidPrice(String unPaidPrice) {
		this.unPaidPrice = unPaidPrice;
	}

	/**
	 * HistoryOrderBean overrides this pair. On such an instance, calls dispatch to the subclass
	 * field and this class's extraInfo stays untouched.
	 */
	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getPayFlag() {
		return payFlag;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
	}

	public String getSignFlag() {
		return signFlag;
	}

	public void setSignFlag(String signFlag) {
		this.signFlag = signFlag;
	}

	public boolean isNeedPrepay() {
		return needPrepay;
	}

	public void setNeedPrepay(boolean needPrepay) {
		this.needPrepay = needPrepay;
	}

	/**
	 * totalPrice is stored as given. Setting the individual fees below does not change it.
	 */
	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getLoadingOverTimePrice() {
		return loadingOverTimePrice;
	}

	public void setLoadingOverTimePrice(String loadingOverTimePrice) {
		this.loadingOverTimePrice = loadingOverTimePrice;
	}

	public String getUnloadingOverTimePrice() {
		return unloadingOverTimePrice;
	}

	public void setUnloadingOverTimePrice(String unloadingOverTimePrice) {
		this.unloadingOverTimePrice = unloadingOverTimePrice;
	}

	public String getEmptyRunPrice() {
		return emptyRunPrice;
	}

	public void setEmptyRunPrice(String emptyRunPrice) {
		this.emptyRunPrice = emptyRunPrice;
	}

	public String getOttherPrice() {
		return ottherPrice;
	}

	public void setOttherPrice(String ottherPrice) {
		this.ottherPrice = ottherPrice;
	}

	public String getWeightPrice() {
		return weightPrice;
	}

	public void setWeightPrice(String weightPrice) {
		this.weightPrice = weightPrice;
	}

	public String getDamageGoodsPrice() {
		return damageGoodsPrice;
	}

	public void setDamageGoodsPrice(String damageGoodsPrice) {
		this.damageGoodsPrice = damageGoodsPrice;
	}

	public String getDeliveryTimeOutPrice() {
		return deliveryTimeOutPrice;
	}

	public void setDeliveryTimeOutPrice(String deliveryTimeOutPrice) {
		this.deliveryTimeOutPrice = deliveryTimeOutPrice;
	}

	public String getAbnormalPrice() {
		return abnormalPrice;
	}

	public void setAbnormalPrice(String abnormalPrice) {
		this.abnormalPrice = abnormalPrice;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries changes this bean. The result
	 * is null when the list was never set.
	 */
	public ArrayList<ExcptionBean> getAbnormalPriceList() {
		return abnormalPriceList;
	}

	public void setAbnormalPriceList(ArrayList<ExcptionBean> abnormalPriceList) {
		this.abnormalPriceList = abnormalPriceList;
	}

}
