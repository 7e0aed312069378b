/*
 * Combines an UpdateCompanyReq for company data and a RealNameApplyReq for user data in one
 * object; either part stays null until its setter runs.
 */
package com.pelmelix.hyl.model.me.req;

public class CompanyAuthReq {
	private UpdateCompanyReq companyInfo;
	private RealNameApplyReq userInfo;

	public UpdateCompanyReq getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(UpdateCompanyReq companyInfo) {
		this.companyInfo = companyInfo;
	}

	public RealNameApplyReq getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(RealNameApplyReq userInfo) {
		this.userInfo = userInfo;
	}
}
