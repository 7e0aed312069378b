/*
 * Holds an account name, a phone and an id card number for an authorisation as plain strings.
 * Accessors apply no format or length checks, so any value, including null or empty, is kept as
 * given.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class PowerAttorneyBean extends BaseBean {
	private String authAccountName;
	private String authPhone;
	private String authIdCardNo;

	public String getAuthIdCardNo() {
		return authIdCardNo;
	}

	public void setAuthIdCardNo(String authIdCardNo) {
		this.authIdCardNo = authIdCardNo;
	}

	public String getAuthAccountName() {
		return authAccountName;
	}

	public void setAuthAccountName(String authAccountName) {
		this.authAccountName = authAccountName;
	}

	public String getAuthPhone() {
		return authPhone;
	}

	public void setAuthPhone(String authPhone) {
		this.authPhone = authPhone;
	}
}
