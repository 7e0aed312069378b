/*
 * Carries one contract's details as strings: number, image value, start and end times, status code
 * with its display name, a phone and a check remark. Accessors copy values in and out without
 * validation, so times and status stay unparsed strings and any of them may be null.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class ContractBean extends BaseBean {

	private String contractNo;
	private String contractImage;
	/**
	 * beginTime and endTime are both strings, so no ordering between them is enforced here.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * status and statusName are stored separately; setting one leaves the other unchanged, so
	 * callers must set both to keep them matching.
	 */
	private String status;
	private String statusName;
	private String saleUserPhone;
	private String checkRemark;

	public String getCheckRemark() {
		return checkRemark;
	}

	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}

	public String getContractImage() {
		return contractImage;
	}

	public void setContractImage(String contractImage) {
		this.contractImage = contractImage;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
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

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

}
