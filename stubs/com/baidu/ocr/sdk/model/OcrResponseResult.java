// Stand-in for the Baidu OCR SDK 1.4.x (not served by any registry here): the raw JSON answer of a general recognition (e.g. a business licence).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
