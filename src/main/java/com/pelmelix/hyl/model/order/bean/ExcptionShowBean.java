/*
 * Wraps a list of ExcptionBean records with the confirm time, pay flag and order number they
 * belong to, plus a float totalPrice. totalPrice is only stored. Nothing here sums the entries'
 * double sumPrice values into it, so the two can disagree and the float may round differently.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class ExcptionShowBean extends BaseBean {
	private String confirmTime;
	private String payFlag;
	private String orderNo;
	/**
	 * The list is stored and returned by reference and is null until set.
	 */
	private ArrayList<ExcptionBean> excptionLists;
	private float totalPrice;

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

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

	public ArrayList<ExcptionBean> getExcptionLists() {
		return excptionLists;
	}

	public void setExcptionLists(ArrayList<ExcptionBean> excptionLists) {
		this.excptionLists = excptionLists;
	}

	public float getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}

}
