/*
 * Bundles a face-based real-name application: the person's name and card number, the card type,
 * the card and face image URLs, an OCR card value, the card validity dates and the raw OCR result.
 * All fields are plain accessors with no checks. Callers are responsible for keeping typed and
 * recognized values consistent.
 */
package com.pelmelix.hyl.model.me.req;

import com.alibaba.fastjson.JSONObject;

/**
 * 人脸实名认证请求
 */
public class RealNameApplyByFaceReq {
    private String userName;
    private String idCardNo;
    private String cardType;
    private String cardImgUrl;
    private String faceImgUrl;
    /**
     * ocrIdCard sits beside idCardNo, and nothing here compares the two.
     */
    private String ocrIdCard;
    /**
     * The validity dates are Strings. This class does not parse or order them, so an end date
     * earlier than the start date is accepted.
     */
    private String validFromDate;
    private String validEndDate;
    /**
     * This is a fastjson JSONObject stored by reference. The getter returns the same mutable
     * object that the setter received.
     */
    private JSONObject ocrResult;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getOcrIdCard() {
        return ocrIdCard;
    }

    public void setOcrIdCard(String ocrIdCard) {
        this.ocrIdCard = ocrIdCard;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public void setValidFromDate(String validFromDate) {
        this.validFromDate = validFromDate;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public JSONObject getOcrResult() {
        return ocrResult;
    }

    public void setOcrResult(JSONObject ocrResult) {
        this.ocrResult = ocrResult;
    }
}
