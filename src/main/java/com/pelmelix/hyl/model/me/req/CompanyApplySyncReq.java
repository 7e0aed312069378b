/*
 * Carries company application data as plain strings: name, address, business licence number and
 * image url, legal person, and two face image urls. It does not extend BaseBean, and its accessors
 * keep values unchanged with no checks.
 */
package com.pelmelix.hyl.model.me.req;

public class CompanyApplySyncReq {
	private String companyName;
	private String address;
	private String faceFrontUrl;
	private String businessLicImgUrl;
	private String faceCardUrl;
	/**
	 * businessLic and businessLicImgUrl are separate values; setting the image url does not fill
	 * in the licence number, or the reverse.
	 */
	private String businessLic;
	private String legalPerson;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFaceFrontUrl() {
		return faceFrontUrl;
	}

	public void setFaceFrontUrl(String faceFrontUrl) {
		this.faceFrontUrl = faceFrontUrl;
	}

	public String getBusinessLicImgUrl() {
		return businessLicImgUrl;
	}

	public void setBusinessLicImgUrl(String businessLicImgUrl) {
		this.businessLicImgUrl = businessLicImgUrl;
	}

	public String getFaceCardUrl() {
		return faceCardUrl;
	}

	public void setFaceCardUrl(String faceCardUrl) {
		this.faceCardUrl = faceCardUrl;
	}

	public String getBusinessLic() {
		return businessLic;
	}

	public void setBusinessLic(String businessLic) {
		this.businessLic = businessLic;
	}

	public String getLegalPerson() {
		return legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}
}
