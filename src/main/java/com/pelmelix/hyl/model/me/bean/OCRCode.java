/*
 * Wraps one recognized text value in a single words field with a getter and setter.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 营业执照识别结果：社会信用代码
 */
public class OCRCode extends BaseBean {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
