// Stand-in for the Baidu OCR SDK 1.4.x (not served by any registry here): one recognized text field.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public Word(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
