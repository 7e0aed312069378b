/*
 * Carries one user's profile and account data on top of BaseBean: names, auth statuses, image
 * URLs, company details, a card list, a balance and a nested contract bean. Each field has a plain
 * getter and setter, so a JSON mapper can fill it by property name. The one getter with logic is
 * getCouponNum, which turns a missing value into "0" and stores it. Most fields are Strings, so
 * status values are kept as text and callers compare them as strings.
 */
package com.pelmelix.hyl.model.rsp;

import android.text.TextUtils;

import com.pelmelix.hyl.model.me.bean.ContractBean;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class UserInfoRsp extends BaseBean {

    private String userName;
    private String nickName;
    private String avatarUrl;
    private String accountNo;
    private String address;
    private String authVerifyTag;
    private String authStatus;
    private String authStatusName;
    private String applyCertification;
    private String companyAuthStatus;
    private String perAuthStatus;
    private String idCardNo;
    private String authRemark;
    private String accountScore;
    private String sex;
    private String companyId;
    private String companyName;
    private String couponNum;
    private String businessLic;
    private String businessLicImgUrl;
    private String faceFrontUrl;
    private String headPhotoUrl;
    private String idCardImg1;
    private String idCardImg2;
    private String userType;
    private String userId;
    private String localStatus;
    private String licenseUrlAuthStatus;
    private String businessLicImgUrlAuthStatus;
    private String setPayPassword;

    /**
     * The getter returns this list itself, not a copy, so changes made through it show up here; it
     * is null until set.
     */
    private ArrayList<MyBankBean> myCardList;
    /**
     * A double that starts at 0.0, so a balance that was never set cannot be told apart from a
     * real zero balance.
     */
    private double usableBalance;
    private ContractBean contract;
    private String legalPerson;

    /**
     * Starts at 0, so an unset status reads the same as a status of 0.
     */
    private int privacyAgreementStatus;


    /**
     * For an int property the getter returns the stored value, or 0 if the setter was never
     * called.
     */
    public int getPrivacyAgreementStatus() {
        return privacyAgreementStatus;
    }

    public void setPrivacyAgreementStatus(int privacyAgreementStatus) {
        this.privacyAgreementStatus = privacyAgreementStatus;
    }


    /**
     * companyAuthStatus, perAuthStatus, authStatus, licenseUrlAuthStatus and
     * businessLicImgUrlAuthStatus are each held as separate Strings with no link between them.
     * Setting one changes none of the others.
     */
    public String getCompanyAuthStatus() {
        return companyAuthStatus;
    }

    public void setCompanyAuthStatus(String companyAuthStatus) {
        this.companyAuthStatus = companyAuthStatus;
    }

    public String getLicenseUrlAuthStatus() {
        return licenseUrlAuthStatus;
    }

    public void setLicenseUrlAuthStatus(String licenseUrlAuthStatus) {
        this.licenseUrlAuthStatus = licenseUrlAuthStatus;
    }

    public String getBusinessLicImgUrlAuthStatus() {
        return businessLicImgUrlAuthStatus;
    }

    public void setBusinessLicImgUrlAuthStatus(String businessLicImgUrlAuthStatus) {
        this.businessLicImgUrlAuthStatus = businessLicImgUrlAuthStatus;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountScore() {
        return accountScore;
    }

    public void setAccountScore(String accountScore) {
        this.accountScore = accountScore;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthRemark() {
        return authRemark;
    }

    public void setAuthRemark(String authRemark) {
        this.authRemark = authRemark;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthStatusName() {
        return authStatusName;
    }

    public void setAuthStatusName(String authStatusName) {
        this.authStatusName = authStatusName;
    }

    public String getAuthVerifyTag() {
        return authVerifyTag;
    }

    public void setAuthVerifyTag(String authVerifyTag) {
        this.authVerifyTag = authVerifyTag;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBusinessLic() {
        return businessLic;
    }

    public void setBusinessLic(String businessLic) {
        this.businessLic = businessLic;
    }

    public String getBusinessLicImgUrl() {
        return businessLicImgUrl;
    }

    public void setBusinessLicImgUrl(String businessLicImgUrl) {
        this.businessLicImgUrl = businessLicImgUrl;
    }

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

    /**
     * Returns the nested ContractBean as stored, which is null unless it was set.
     */
    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public String getFaceFrontUrl() {
        return faceFrontUrl;
    }

    public void setFaceFrontUrl(String faceFrontUrl) {
        this.faceFrontUrl = faceFrontUrl;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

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

    public ArrayList<MyBankBean> getMyCardList() {
        return myCardList;
    }

    public void setMyCardList(ArrayList<MyBankBean> myCardList) {
        this.myCardList = myCardList;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public double getUsableBalance() {
        return usableBalance;
    }

    public void setUsableBalance(double usableBalance) {
        this.usableBalance = usableBalance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(String localStatus) {
        this.localStatus = localStatus;
    }

    /**
     * The property name itself begins with "set", so bean naming doubles it into getSetPayPassword
     * and setSetPayPassword; a mapper matches on that doubled name.
     */
    public String getSetPayPassword() {
        return setPayPassword;
    }

    public void setSetPayPassword(String setPayPassword) {
        this.setPayPassword = setPayPassword;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case is replaced by "0". The value
     * is written back into the field, not just returned, so the getter changes state. For example,
     * if couponNum was never set, the first call stores "0" and returns it. Later calls, and
     * anything that serializes this bean through its getters, then see "0" instead of null. A
     * non-empty value such as "3" is returned unchanged.
     */
    public String getCouponNum() {
        if (TextUtils.isEmpty(couponNum)) {
            couponNum = "0";
        }
        return couponNum;
    }

    /**
     * Accepts null or an empty string; the next getCouponNum call turns either into "0".
     */
    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getApplyCertification() {
        return applyCertification;
    }

    public void setApplyCertification(String applyCertification) {
        this.applyCertification = applyCertification;
    }

    public String getPerAuthStatus() {
        return perAuthStatus;
    }

    public void setPerAuthStatus(String perAuthStatus) {
        this.perAuthStatus = perAuthStatus;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }
}
