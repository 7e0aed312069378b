/*
 * Describes one coupon record: its id, type code and type name, amount, standard, validity window,
 * extra info, a status number and a usable flag. Fields are set and read directly, and there is no
 * derived logic.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 优惠券
 */
public class CouponRecordBean extends BaseBean {
    private String id;
    /**
     * couponType and couponTypeName are set separately, so changing one leaves the other
     * unchanged.
     */
    private String couponType;
    private String couponTypeName;
    private String amount;
    private String standard;
    /**
     * beginTime and endTime are Strings. Nothing here compares them with each other or with the
     * current time.
     */
    private String beginTime;
    private String endTime;
    private String extraInfo;
    /**
     * status is a primitive int and usable is a primitive boolean, so an unset record reads as
     * status 0 and not usable. This class never derives usable from status or from the time
     * window.
     */
    private int status;
    private boolean usable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isUsable() {
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }
}
