// Stand-in for the Baidu OCR SDK 1.4.x (not served by any registry here): the fields read from an ID card;
// getJsonRes() gives {"words_result":{"姓名":{"words":..},...}} built from the fields, like the service's answer.
package com.baidu.ocr.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only name, ID number, gender and the two dates are kept in this stub. The SDK's class also has
 * address, birthday, ethnic group and issuing authority fields, which are absent here.
 */
public class IDCardResult {
    private Word name;
    private Word idNumber;
    private Word gender;
    private Word signDate;
    private Word expiryDate;

    public Word getName() {
        return name;
    }

    public void setName(Word name) {
        this.name = name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getGender() {
        return gender;
    }

    public void setGender(Word gender) {
        this.gender = gender;
    }

    public Word getSignDate() {
        return signDate;
    }

    public void setSignDate(Word signDate) {
        this.signDate = signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Word expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getJsonRes() {
        try {
            JSONObject words = new JSONObject();
            put(words, "姓名", name);
            put(words, "公民身份号码", idNumber);
            put(words, "性别", gender);
            put(words, "签发日期", signDate);
            put(words, "失效日期", expiryDate);
            return new JSONObject().put("words_result", words).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject words, String key, Word word) throws JSONException {
        if (word != null) {
            words.put(key, new JSONObject().put("words", word.getWords()));
        }
    }
}
