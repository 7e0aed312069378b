/*
 * Mirrors one order's full detail as a mutable holder. It covers status and type codes with their
 * display names, expected and actual times, image and receipt links, addresses and progress steps,
 * towing vehicle position, city and route, coupons, and a set of money amounts with an exception
 * compensation list. Every accessor reads or writes one field and none derives a value from
 * another, so totals, unpaid amounts and flags are only what was last set. Object fields start
 * null, number fields start at zero and needPrepay at false, so an unset amount reads as 0.0.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.model.order.bean.OrderAddressBean;
import com.pelmelix.hyl.model.order.bean.OrderProgressItemBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class OrderInfoRsp extends BaseBean {
    /**
     * Several codes come paired with a display name: loadUnloadType, status, payFlag and orderType
     * each have a matching name field. The two halves are set separately and nothing keeps them
     * matching.
     */
    private String loadUnloadType;
    private String loadUnloadTypeName;
    private String status;
    private String statusName;
    private String extraInfo;
    private String createTime;
    private String expectStartTime;
    private String expectDepartTime;
    private String remark;
    /**
     * Image links are each held as a single string; this class does not split them into separate
     * URLs.
     */
    private String startImageUrls;
    private String endImageUrls;
    /**
     * 回单图片
     */
    private String receiptImageUrls;
    /*
    *回单上报时间
     */
    private String receiptReportTime;
    /**
     * Address and progress lists are stored by reference and returned as the same instance, so
     * edits made through a getter change this object.
     */
    private ArrayList<OrderAddressBean> orderAddresses;
    private ArrayList<OrderProgressItemBean> orderProgresses;
    private String orderId;
    private String swapRequireId;
    /**
     * Pay, sign and comment flags are strings, not booleans; any text, including null, is
     * accepted.
     */
    private String payFlag;
    private String payFlagName;
    private String signFlag;
    /**
     * 是否评论过
     */
    private String commentFlag;
    /**
     * Towing position is kept as raw coordinates. Unset values read 0.0 for latitude and longitude
     * and 0 for the index, which cannot be told apart from a real zero; time and speed stay
     * strings.
     */
    private double towingLat;
    private double towingLon;
    private int towingIndex;
    private String towingGpsTime;
    private String towingGpsSpeed;

    /**
     * These and the other time fields are plain strings with no parsing or ordering check, so an
     * arrival time earlier than a start time is accepted as is.
     */
    private String actualLoadStartTime;
    private String actualStartTime;
    private String actualArriveTime;
    private String towingVno;
    /**
     * 审核时间
     */
    private String checkTime;
    /**
     * 起始城市
     */
    private String fromCity;
    /**
     * 目的城市
     */
    private String toCity;

    private String orderType;
    private String orderTypeName;
    private String routeId;
    //展示的逻辑时间
    private String showTime;
    /**
     * showTimeName is kept apart from showTime and is not derived from it.
     */
    private String showTimeName;
    /**
     * needPrepay is a primitive, so it reads false when never set.
     */
    private boolean needPrepay;
    /**
     * This coupon list uses the same record bean as the coupon list responses and is held by
     * reference.
     */
    private ArrayList<CouponRecordBean> couponList;

    /**
     * 挂车车牌号
     */
    private String trailerVno;

    /**
     * 合同价格
     */
    private double contractPrice;
    /**
     * 额外的装货或者卸货费用
     */
    private double extraLoadOrUnloadPrice;
    /**
     * 其他费用
     */
    private double otherPrice;
    /**
     * 总价格
     */
    private double totalPrice;
    /**
     * 未支付的金额
     */
    private double unPaidPrice;

    /**
     * compensationPrice has two setters, one taking long and one taking double, and both write
     * this one double field.
     */
    private double compensationPrice;
    /**
     * 异常赔付
     */
    private ArrayList<ExcptionBean> abnormalPriceList;

    public String getReceiptImageUrls() {
        return receiptImageUrls;
    }

    public void setReceiptImageUrls(String receiptImageUrls) {
        this.receiptImageUrls = receiptImageUrls;
    }

    public String getReceiptReportTime() {
        return receiptReportTime;
    }

    public void setReceiptReportTime(String receiptReportTime) {
        this.receiptReportTime = receiptReportTime;
    }

    /**
     * Reads abnormalPrice, which is declared further down; Java lets a method use a field declared
     * later in the class.
     */
    public double getAbnormalPrice() {
        return abnormalPrice;
    }

    public void setAbnormalPrice(double abnormalPrice) {
        this.abnormalPrice = abnormalPrice;
    }

    /**
     * This single amount is kept separately from abnormalPriceList and is not summed from that
     * list, so the two can differ.
     */
    private double abnormalPrice;


    /**
     * Returns the exception list itself, not a copy.
     */
    public ArrayList<ExcptionBean> getAbnormalPriceList() {
        return abnormalPriceList;
    }

    public void setAbnormalPriceList(ArrayList<ExcptionBean> abnormalPriceList) {
        this.abnormalPriceList = abnormalPriceList;
    }
    public String getTrailerVno() {
        return trailerVno;
    }

    public void setTrailerVno(String trailerVno) {
        this.trailerVno = trailerVno;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSwapRequireId() {
        return swapRequireId;
    }

    public void setSwapRequireId(String swapRequireId) {
        this.swapRequireId = swapRequireId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(String payFlag) {
        this.payFlag = payFlag;
    }

    public String getTowingVno() {
        return towingVno;
    }

    public void setTowingVno(String towingVno) {
        this.towingVno = towingVno;
    }

    public String getLoadUnloadType() {
        return loadUnloadType;
    }

    public void setLoadUnloadType(String loadUnloadType) {
        this.loadUnloadType = loadUnloadType;
    }

    public String getLoadUnloadTypeName() {
        return loadUnloadTypeName;
    }

    public void setLoadUnloadTypeName(String loadUnloadTypeName) {
        this.loadUnloadTypeName = loadUnloadTypeName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getPayFlagName() {
        return payFlagName;
    }

    public void setPayFlagName(String payFlagName) {
        this.payFlagName = payFlagName;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(String commentFlag) {
        this.commentFlag = commentFlag;
    }

    public double getCompensationPrice() {
        return compensationPrice;
    }
    /**
     * The long overload widens to double on assignment. An int argument such as 50 picks this
     * overload over the double one, since long is the more specific match, and stores 50.0.
     */
    public void setCompensationPrice(long compensationPrice) {
        this.compensationPrice = compensationPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActualLoadStartTime() {
        return actualLoadStartTime;
    }

    public void setActualLoadStartTime(String actualLoadStartTime) {
        this.actualLoadStartTime = actualLoadStartTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualArriveTime() {
        return actualArriveTime;
    }

    public void setActualArriveTime(String actualArriveTime) {
        this.actualArriveTime = actualArriveTime;
    }

    public String getExpectStartTime() {
        return expectStartTime;
    }

    public void setExpectStartTime(String expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public String getExpectDepartTime() {
        return expectDepartTime;
    }

    public void setExpectDepartTime(String expectDepartTime) {
        this.expectDepartTime = expectDepartTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartImageUrls() {
        return startImageUrls;
    }

    public void setStartImageUrls(String startImageUrls) {
        this.startImageUrls = startImageUrls;
    }

    public String getEndImageUrls() {
        return endImageUrls;
    }

    public void setEndImageUrls(String endImageUrls) {
        this.endImageUrls = endImageUrls;
    }

    public ArrayList<OrderAddressBean> getOrderAddresses() {
        return orderAddresses;
    }

    public void setOrderAddresses(ArrayList<OrderAddressBean> orderAddresses) {
        this.orderAddresses = orderAddresses;
    }

    public ArrayList<OrderProgressItemBean> getOrderProgresses() {
        return orderProgresses;
    }

    public void setOrderProgresses(ArrayList<OrderProgressItemBean> orderProgresses) {
        this.orderProgresses = orderProgresses;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public double getTowingLat() {
        return towingLat;
    }

    public void setTowingLat(double towingLat) {
        this.towingLat = towingLat;
    }

    public double getTowingLon() {
        return towingLon;
    }

    public void setTowingLon(double towingLon) {
        this.towingLon = towingLon;
    }

    public int getTowingIndex() {
        return towingIndex;
    }

    public void setTowingIndex(int towingIndex) {
        this.towingIndex = towingIndex;
    }

    public String getTowingGpsTime() {
        return towingGpsTime;
    }

    public void setTowingGpsTime(String towingGpsTime) {
        this.towingGpsTime = towingGpsTime;
    }

    public String getTowingGpsSpeed() {
        return towingGpsSpeed;
    }

    public void setTowingGpsSpeed(String towingGpsSpeed) {
        this.towingGpsSpeed = towingGpsSpeed;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public boolean isNeedPrepay() {
        return needPrepay;
    }

    public void setNeedPrepay(boolean needPrepay) {
        this.needPrepay = needPrepay;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getShowTimeName() {
        return showTimeName;
    }

    public void setShowTimeName(String showTimeName) {
        this.showTimeName = showTimeName;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public ArrayList<CouponRecordBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponRecordBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Each long overload below widens its argument to double and writes the same field as its
     * double twin, so either call leaves the getter returning the same number. Longs above 2^53
     * round: 9007199254740993 is stored as 9007199254740992.0.
     */
    public void setContractPrice(long contractPrice) {
        this.contractPrice = contractPrice;
    }

    public void setOtherPrice(long otherPrice) {
        this.otherPrice = otherPrice;
    }

    /**
     * Setting totalPrice does not touch the part prices, and setting the parts does not recompute
     * it.
     */
    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnPaidPrice(long unPaidPrice) {
        this.unPaidPrice = unPaidPrice;
    }

    public void setExtraLoadOrUnloadPrice(long extraLoadOrUnloadPrice) {
        this.extraLoadOrUnloadPrice = extraLoadOrUnloadPrice;
    }

    /**
     * Returns the stored contract price, or 0.0 if no setter ran.
     */
    public double getContractPrice() {
        return contractPrice;
    }

    /**
     * A fractional contract price such as 99.5 can only arrive through this overload; the long one
     * takes whole numbers.
     */
    public void setContractPrice(double contractPrice) {
        this.contractPrice = contractPrice;
    }

    public double getExtraLoadOrUnloadPrice() {
        return extraLoadOrUnloadPrice;
    }

    public void setExtraLoadOrUnloadPrice(double extraLoadOrUnloadPrice) {
        this.extraLoadOrUnloadPrice = extraLoadOrUnloadPrice;
    }

    public double getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(double otherPrice) {
        this.otherPrice = otherPrice;
    }

    /**
     * Returns only what was last set. With contractPrice 100, extraLoadOrUnloadPrice 10 and
     * otherPrice 20, this still reads 0.0 unless a setter wrote a total.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * unPaidPrice is likewise stored, not computed from totalPrice minus any payment.
     */
    public double getUnPaidPrice() {
        return unPaidPrice;
    }

    public void setUnPaidPrice(double unPaidPrice) {
        this.unPaidPrice = unPaidPrice;
    }

    /**
     * Double overload for compensationPrice; a value such as 12.5 goes here, while whole int or
     * long arguments go to the long overload.
     */
    public void setCompensationPrice(double compensationPrice) {
        this.compensationPrice = compensationPrice;
    }
}
