/*
 * Keeps a single recognized text string in words, with the same shape as the other OCR result
 * beans.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 营业执照识别结果：单位名称 / 法人
 */
public class OCRCompanyName extends BaseBean {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
