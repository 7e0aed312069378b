/*
 * Describes one entry with a name, an int resource id, a visibility flag, two type strings and the
 * clicked position. Unlike most of the beans here, it does not extend BaseBean.
 */
package com.pelmelix.hyl.model.me.bean;

public class MeBean {

	private String name;

	/**
	 * resID and clickPosition default to 0 when never set, so 0 cannot be told apart from an unset
	 * value.
	 */
	private int resID;
	
	private boolean show = true;//默认true，不需要显示时为false
	private String perAuthType;//个人类型
	private String companyType;//公司类型
	
	private int clickPosition;   //客户点击的position
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResID() {
		return resID;
	}

	public void setResID(int resID) {
		this.resID = resID;
	}

	public String getPerAuthType() {
		return perAuthType;
	}
	public void setPerAuthType(String perAuthType) {
		this.perAuthType = perAuthType;
	}
	public String getCompanyType() {
		return companyType;
	}
	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public int getClickPosition() {
		return clickPosition;
	}

	public void setClickPosition(int clickPosition) {
		this.clickPosition = clickPosition;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	
	
}
