/*
 * Holds the lookup lists that one dictionary response carries: two bank lists, recharge types,
 * three cargo-related lists and a single service-number string. It is a plain bean whose private
 * fields are reached only through matching getter and setter pairs, so a JSON mapper such as the
 * fastjson calls in PelmelixRequest can fill it by property name. Unlike the other response
 * classes here, it does not extend BaseBean.
 */
package com.pelmelix.hyl.model.rsp;

import com.pelmelix.hyl.model.order.bean.CargoBean;
import com.pelmelix.hyl.model.pay.bean.BankBean;
import com.pelmelix.hyl.model.pay.bean.RechargeType;

import java.util.ArrayList;

public class BaseDictionaryRsp {

    /**
     * bankList and creditBankList share the BankBean element type, so the same item handling works
     * on either list; both stay null until their setter runs.
     */
    private ArrayList<BankBean> bankList;

    private ArrayList<RechargeType> rechargeType;
    private ArrayList<BankBean> creditBankList;
    private String customerServiceNum;

    /**
     * cargoType, cargoWeight and vehicleType all use CargoBean, so all three lists share one
     * element shape.
     */
    private ArrayList<CargoBean> cargoType;
    private ArrayList<CargoBean> cargoWeight;
    private ArrayList<CargoBean> vehicleType;

    public ArrayList<BankBean> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<BankBean> bankList) {
        this.bankList = bankList;
    }

    public ArrayList<RechargeType> getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(ArrayList<RechargeType> rechargeType) {
        this.rechargeType = rechargeType;
    }

    public ArrayList<BankBean> getCreditBankList() {
        return creditBankList;
    }

    public void setCreditBankList(ArrayList<BankBean> creditBankList) {
        this.creditBankList = creditBankList;
    }

    public String getCustomerServiceNum() {
        return customerServiceNum;
    }

    public void setCustomerServiceNum(String customerServiceNum) {
        this.customerServiceNum = customerServiceNum;
    }

    public ArrayList<CargoBean> getCargoType() {
        return cargoType;
    }

    public void setCargoType(ArrayList<CargoBean> cargoType) {
        this.cargoType = cargoType;
    }

    public ArrayList<CargoBean> getCargoWeight() {
        return cargoWeight;
    }

    public void setCargoWeight(ArrayList<CargoBean> cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public ArrayList<CargoBean> getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(ArrayList<CargoBean> vehicleType) {
        this.vehicleType = vehicleType;
    }
}
