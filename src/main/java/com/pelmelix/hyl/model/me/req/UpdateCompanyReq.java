/*
 * Carries the fields for updating a company: id, name, address, licence data, legal person
 * details, identity card image urls, location names and codes, and an agreement image url. Every
 * value is a string held as given, with plain accessors and no validation. Fields are declared in
 * a scattered order, with cityCode, provinceCode and agreementImgUrl placed between methods. Java
 * permits this, and it has no effect on access.
 */
package com.pelmelix.hyl.model.me.req;

public class UpdateCompanyReq {
	//公司id
	private String companyId;
	//公司名称
	private String companyName;
	//营业执照图片url
	private String businessLicImgUrl;
	//公司地址
	private String address;
	//法人身份证正面图片
	private String faceFrontUrl;
	//法人联系电话
	private String legalPhone;
	//法人身份证字符串
	private String legalIdentify;
	//法人身份证正面图片
	private String iDCradFrontUrl;
	//法人身份证反面图片
	private String iDCradBacktUrl;
	//省
	private String province;
	//市
	private String cityName;

	/**
	 * cityCode and provinceCode are kept apart from cityName and province; setting a name never
	 * updates its code, so callers must set both to keep them consistent.
	 */
	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	private String cityCode;
	private String provinceCode;

	private String businessLic;
	private String legalPerson;

	public String getBusinessLic() {
		return businessLic;
	}

	public void setBusinessLic(String businessLic) {
		this.businessLic = businessLic;
	}

	public String getAgreementImgUrl() {
		return agreementImgUrl;
	}

	public void setAgreementImgUrl(String agreementImgUrl) {
		this.agreementImgUrl = agreementImgUrl;
	}

	private String agreementImgUrl;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getBusinessLicImgUrl() {
		return businessLicImgUrl;
	}

	public void setBusinessLicImgUrl(String businessLicImgUrl) {
		this.businessLicImgUrl = businessLicImgUrl;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * faceFrontUrl and iDCradFrontUrl are two separate fields; setting one leaves the other as it
	 * was.
	 */
	public String getFaceFrontUrl() {
		return faceFrontUrl;
	}

	public void setFaceFrontUrl(String faceFrontUrl) {
		this.faceFrontUrl = faceFrontUrl;
	}

	public String getLegalPerson() {
		return legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	public String getLegalIdentify() {
		return legalIdentify;
	}

	public void setLegalIdentify(String legalIdentify) {
		this.legalIdentify = legalIdentify;
	}

	public String getLegalPhone() {
		return legalPhone;
	}

	public void setLegalPhone(String legalPhone) {
		this.legalPhone = legalPhone;
	}

	/**
	 * The getter and setter names keep the field spelling iDCradFrontUrl, so the bean property
	 * name matches the field exactly; renaming only one side breaks that match.
	 */
	public String getiDCradFrontUrl() {
		return iDCradFrontUrl;
	}

	public void setiDCradFrontUrl(String iDCradFrontUrl) {
		this.iDCradFrontUrl = iDCradFrontUrl;
	}

	public String getiDCradBacktUrl() {
		return iDCradBacktUrl;
	}

	public void setiDCradBacktUrl(String iDCradBacktUrl) {
		this.iDCradBacktUrl = iDCradBacktUrl;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
