/*
 * Holds cb, action and errorMessage as independent strings that are stored and returned unchanged.
 * The class adds no behaviour of its own beyond what it inherits from BaseBean.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class UserCenterH5Bean extends BaseBean {
	private String cb;
	private String action;
	private String errorMessage;
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public String getCb() {
		return cb;
	}
	public void setCb(String cb) {
		this.cb = cb;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
