/*
 * Holds one route, or one vehicle type and length offered under a route, as plain properties with
 * getters and setters, plus a selection flag and an optional list of route details. Instances are
 * Serializable through the base class and can be copied with clone, which gives a field-by-field
 * shallow copy.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.net.model.BaseBean;
import java.util.ArrayList;

/**
 * 线路 / 线路下某车型车长
 */
public class OrderRouteBean extends BaseBean implements Cloneable {
    private String lineId;
    private String startCityName;
    private String endCityName;
    private String status;
    private String contractId;
    private String contractLinesRelId;
    private String vehicleType;
    private String vehicleTypeName;
    private String vehicleLength;
    private String vehicleLengthStr;
    /**
     * check is false on a new instance, so nothing starts out selected until setCheck(true) is
     * called.
     */
    private boolean check;
    /**
     * linesInfo is null until set, and a clone shares this same list object with its original, so
     * adding or removing entries through one is seen through the other.
     */
    private ArrayList<NewRoutesInfo> linesInfo;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleLengthStr() {
        return vehicleLengthStr;
    }

    public void setVehicleLengthStr(String vehicleLengthStr) {
        this.vehicleLengthStr = vehicleLengthStr;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ArrayList<NewRoutesInfo> getLinesInfo() {
        return linesInfo;
    }

    public void setLinesInfo(ArrayList<NewRoutesInfo> linesInfo) {
        this.linesInfo = linesInfo;
    }

    /**
     * Delegates to Object.clone, which copies every field value; the strings are immutable, so
     * only linesInfo ends up shared by reference. The class implements Cloneable, so the checked
     * exception cannot occur here, and it is rethrown as AssertionError rather than declared, so
     * callers need no try block.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
