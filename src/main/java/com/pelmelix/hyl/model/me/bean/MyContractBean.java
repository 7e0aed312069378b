/*
 * Holds a contract summary with an enabled flag, number, sales contact fields, status, and begin
 * and end times held as long values. Its accessors store and return values unchanged.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class MyContractBean extends BaseBean{

	/**
	 * The field is named isEnabled but the accessors are isEnabled and setEnabled, so a JavaBean
	 * introspector sees a property named enabled rather than the field name.
	 */
	private boolean isEnabled;
	private String contractNo;
	private String saleUserName;
	private String saleUserPhone;
	private String status;
	/**
	 * The times are primitive longs, so an unset time reads as 0 rather than null.
	 */
	private long contractBeginTime;
	private long contractEndTime;

	public long getContractBeginTime() {
		return contractBeginTime;
	}

	public void setContractBeginTime(long contractBeginTime) {
		this.contractBeginTime = contractBeginTime;
	}

	public long getContractEndTime() {
		return contractEndTime;
	}

	public void setContractEndTime(long contractEndTime) {
		this.contractEndTime = contractEndTime;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getSaleUserName() {
		return saleUserName;
	}

	public void setSaleUserName(String saleUserName) {
		this.saleUserName = saleUserName;
	}

	public String getSaleUserPhone() {
		return saleUserPhone;
	}

	public void setSaleUserPhone(String saleUserPhone) {
		this.saleUserPhone = saleUserPhone;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	
}
