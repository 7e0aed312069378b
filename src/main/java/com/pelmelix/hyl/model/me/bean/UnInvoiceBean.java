/*
 * Describes one order row with route cities, ids, flags, status, display times and prices, and
 * inherits the sticky string from StickyBean along with what BaseBean provides. Every accessor
 * stores or returns its value unchanged, so flags and status stay raw strings.
 */
package com.pelmelix.hyl.model.me.bean;

public class UnInvoiceBean extends StickyBean {
	private String fromCity;
	private String orderId;
	private String payFlag;
	private String showTime;
	private String showTimeName;
	private String signFlag;
	/**
	 * status and statusName are set independently; nothing keeps the display name matching the
	 * status.
	 */
	private String status;
	private String statusName;
	private String swapRequireId;
	private String toCity;
	/**
	 * The field is named isCheck but the accessors are isCheck and setCheck, so bean introspection
	 * names the property check; it starts as false.
	 */
	private boolean isCheck;
	/**
	 * invoicePrice is a primitive double that defaults to 0.0, while totalPrice below is a string,
	 * so comparing or summing the two first needs an explicit parse of totalPrice.
	 */
	private double invoicePrice;
	private String totalPrice;//订单总额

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

	public String getPayFlag() {
		return payFlag;
	}

	public void setPayFlag(String payFlag) {
		this.payFlag = payFlag;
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

	public String getSignFlag() {
		return signFlag;
	}

	public void setSignFlag(String signFlag) {
		this.signFlag = signFlag;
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

	public String getSwapRequireId() {
		return swapRequireId;
	}

	public void setSwapRequireId(String swapRequireId) {
		this.swapRequireId = swapRequireId;
	}

	public String getToCity() {
		return toCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public double getInvoicePrice() {
		return invoicePrice;
	}

	public void setInvoicePrice(double invoicePrice) {
		this.invoicePrice = invoicePrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

}
