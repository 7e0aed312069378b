/*
 * Stores an owner's profile: a photo URL, identity card images and number, verification status
 * with its remark, agreement image, phone, id, sex and name. Every field is a String with no
 * default, so anything never set reads as null. No getter converts, trims or validates, so callers
 * must check for null or empty values before use.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 获取用户信息响应
 */
public class QueryOwnerInfoRsp extends BaseBean {

    /**
     * 头像URL
     */
    private String headPhotoUrl;
    /**
     * 身份证正面图URL
     */
    private String idCardImg1;
    /**
     * 身份证反面图URL
     */
    private String idCardImg2;
    /**
     * 身份证号
     */
    private String idCardNo;
    /**
     * 实名认证状态
     */
    private String perAuthStatus;
    /**
     * 实名认证失败原因
     */
    private String perRemark;
    /**
     * 协议图片
     */
    private String agreementImgUrl;
    /**
     * 手机号
     */
    private String ownerPhone;
    /**
     * 货主ID
     */
    private String ownerUid;
    /**
     * 性别
     */
    private String sex;
    /**
     * 真实姓名
     */
    private String userName;


    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    /**
     * The two card image URLs are independent fields, and nothing here requires both to be present
     * together.
     */
    public String getIdCardImg1() {
        return idCardImg1;
    }

    public void setIdCardImg1(String idCardImg1) {
        this.idCardImg1 = idCardImg1;
    }

    public String getIdCardImg2() {
        return idCardImg2;
    }

    public void setIdCardImg2(String idCardImg2) {
        this.idCardImg2 = idCardImg2;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * The status is kept as text rather than a number or enum. Checks against it must compare
     * strings, and a missing status comes back as null, not a default.
     */
    public String getPerAuthStatus() {
        return perAuthStatus;
    }

    public void setPerAuthStatus(String perAuthStatus) {
        this.perAuthStatus = perAuthStatus;
    }

    /**
     * The remark is returned exactly as stored. Nothing links it to perAuthStatus, so a remark can
     * be present whatever the status says.
     */
    public String getPerRemark() {
        return perRemark;
    }

    public void setPerRemark(String perRemark) {
        this.perRemark = perRemark;
    }

    public String getAgreementImgUrl() {
        return agreementImgUrl;
    }

    public void setAgreementImgUrl(String agreementImgUrl) {
        this.agreementImgUrl = agreementImgUrl;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    /**
     * ownerUid is a String, so comparing two ids needs equals rather than ==.
     */
    public String getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }

    /**
     * sex is stored as free text, and no set of allowed values is enforced here.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
