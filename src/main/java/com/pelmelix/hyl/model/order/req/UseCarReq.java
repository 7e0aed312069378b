/*
 * Gathers every field of a vehicle request into one mutable holder: contract and route ids, origin
 * and destination, load and unload places (both as id strings and as address lists), cargo and
 * vehicle details, timing, coupon, order type and receipt data. Callers fill it through setters
 * and read it back through getters. No method reads any other field, so the order of setting does
 * not matter and any field left unset reads back as null. Every scalar value, including times,
 * volume and price, is held as a string without parsing.
 */
package com.pelmelix.hyl.model.order.req;

import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.model.order.bean.ReceiptInfoBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

/**
 * 调车请求
 *
 */
public class UseCarReq extends BaseBean {
    /**
     * Contract id and contract line relation id travel together here, the same pair that the
     * contract-based cost request names.
     */
    private String contractId;
    private String contractLinesRelId;
    /**
     * 开始地点城市id
     */
    private String fromCity;
    /**
     * 目的地城市id
     */
    private String toCity;
    /**
     * 装卸车类型
     */
    private String loadUnloadType;
    /**
     * Load and unload places appear twice, as id strings here and as address lists below; the
     * class does not keep the two forms in step, so setting one leaves the other unchanged.
     */
    private String loadPlaceIds;
    private String unloadPlaceIds;
    /**
     * 体积
     */
    private String cargoCubage;
    /**
     * 开始装车时间
     */
    private String beginLoadTime;
    /**
     * 期望出发时间
     */
    private String beginStartTime;
    /**
     * 具体要求
     */
    private String requireRemark;
    /**
     * 是否需要回单
     */
    private String needReceipt;
    /**
     * 货物类型
     */
    private String cargoType;
    /**
     * 装卸价格
     */
    private String loadUnloadPrice;
    /**
     * Route id is stored as given; nothing here links it to the city or place fields.
     */
    private String routeId;

    /**
     * These string variants sit beside cargoNameWeight and vehicleLength below as independent
     * fields, so writing one never updates its counterpart.
     */
    private String cargoWeightStr;
    private String vehicleLengthStr;

    /**
     * 货物名称
     */
    private String cargoNameType;

    /**
     * 重量
     */
    private String cargoNameWeight;

    /**
     * 车长
     */
    private String vehicleLength;

    /**
     * 车型
     */
    private String vehicleType;

    private String vehicleTypeName;
    private String orderType;
    private String couponId;
    /**
     * The address lists are held by reference: the setter stores the caller's list and the getter
     * hands back that same list, so adding to it after setting changes this request.
     */
    private ArrayList<AddNetAddressReq> loadLists;

    private ArrayList<AddNetAddressReq> unLoadLists;

    public ArrayList<AddNetAddressReq> getLoadLists() {
        return loadLists;
    }

    public void setLoadLists(ArrayList<AddNetAddressReq> loadLists) {
        this.loadLists = loadLists;
    }

    /**
     * The accessor spelling getUnLoadLists, with a capital L, differs from getUnloadPlaceIds;
     * callers must use each name exactly as written.
     */
    public ArrayList<AddNetAddressReq> getUnLoadLists() {
        return unLoadLists;
    }

    public void setUnLoadLists(ArrayList<AddNetAddressReq> unLoadLists) {
        this.unLoadLists = unLoadLists;
    }

    /**
     * needReceipt is a string, not a boolean, so this class accepts any text for it, including
     * null.
     */
    public String getNeedReceipt() {
        return needReceipt;
    }

    public void setNeedReceipt(String needReceipt) {
        this.needReceipt = needReceipt;
    }

    //创建时间
    private String createTime;

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Receipt details are a nested bean held by reference and are separate from the needReceipt
     * flag; setting one does not set the other.
     */
    private ReceiptInfoBean receiptInfo;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * The load and unload price is kept as text, so any arithmetic on it needs parsing by the
     * caller.
     */
    public String getLoadUnloadPrice() {
        return loadUnloadPrice;
    }

    public void setLoadUnloadPrice(String loadUnloadPrice) {
        this.loadUnloadPrice = loadUnloadPrice;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getRequireRemark() {
        return requireRemark;
    }

    public void setRequireRemark(String requireRemark) {
        this.requireRemark = requireRemark;
    }

    public String getBeginLoadTime() {
        return beginLoadTime;
    }

    public void setBeginLoadTime(String beginLoadTime) {
        this.beginLoadTime = beginLoadTime;
    }

    public String getBeginStartTime() {
        return beginStartTime;
    }

    public void setBeginStartTime(String beginStartTime) {
        this.beginStartTime = beginStartTime;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getLoadUnloadType() {
        return loadUnloadType;
    }

    public void setLoadUnloadType(String loadUnloadType) {
        this.loadUnloadType = loadUnloadType;
    }

    public String getLoadPlaceIds() {
        return loadPlaceIds;
    }

    public void setLoadPlaceIds(String loadPlaceIds) {
        this.loadPlaceIds = loadPlaceIds;
    }

    public String getUnloadPlaceIds() {
        return unloadPlaceIds;
    }

    public void setUnloadPlaceIds(String unloadPlaceIds) {
        this.unloadPlaceIds = unloadPlaceIds;
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public String getCargoCubage() {
        return cargoCubage;
    }

    public void setCargoCubage(String cargoCubage) {
        this.cargoCubage = cargoCubage;
    }

    public String getCargoWeightStr() {
        return cargoWeightStr;
    }

    public void setCargoWeightStr(String cargoWeightStr) {
        this.cargoWeightStr = cargoWeightStr;
    }

    public String getCargoNameWeight() {
        return cargoNameWeight;
    }

    public void setCargoNameWeight(String cargoNameWeight) {
        this.cargoNameWeight = cargoNameWeight;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getCargoNameType() {
        return cargoNameType;
    }

    public void setCargoNameType(String cargoNameType) {
        this.cargoNameType = cargoNameType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public ReceiptInfoBean getReceiptInfo() {
        return receiptInfo;
    }

    public void setReceiptInfo(ReceiptInfoBean receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public String getVehicleLengthStr() {
        return vehicleLengthStr;
    }

    public void setVehicleLengthStr(String vehicleLengthStr) {
        this.vehicleLengthStr = vehicleLengthStr;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractLinesRelId() {
        return contractLinesRelId;
    }

    public void setContractLinesRelId(String contractLinesRelId) {
        this.contractLinesRelId = contractLinesRelId;
    }
}
