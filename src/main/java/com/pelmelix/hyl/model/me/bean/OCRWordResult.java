/*
 * Groups four recognised values, one OCRCode, one OCRCompanyAdress and two OCRCompanyName fields,
 * under non-ASCII identifiers, which Java allows.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class OCRWordResult extends BaseBean {

	private OCRCompanyName 单位名称;

	private OCRCompanyAdress 地址;

	private OCRCode 社会信用代码;

	/**
	 * 法人 shares the OCRCompanyName type with 单位名称, so the two are told apart only by field name.
	 */
	private OCRCompanyName 法人;

	public OCRCode get社会信用代码() {
		return 社会信用代码;
	}

	public void set社会信用代码(OCRCode code) {
		社会信用代码 = code;
	}

	public OCRCompanyAdress get地址() {
		return 地址;
	}

	public void set地址(OCRCompanyAdress adress) {
		地址 = adress;
	}

	public OCRCompanyName get单位名称() {
		return 单位名称;
	}

	public void set单位名称(OCRCompanyName name) {
		单位名称 = name;
	}

	public OCRCompanyName get法人() {
		return 法人;
	}

	public void set法人(OCRCompanyName name) {
		法人 = name;
	}

}
