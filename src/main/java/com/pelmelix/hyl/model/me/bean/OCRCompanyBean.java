/*
 * Wraps one OCRWordResult under the field words_result; the getter returns null until the setter
 * is called.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class OCRCompanyBean extends BaseBean {
	private OCRWordResult words_result;

	public OCRWordResult getWords_result() {
		return words_result;
	}

	public void setWords_result(OCRWordResult words_result) {
		this.words_result = words_result;
	}
	
	
}
