/*
 * Holds six independent string values for an H5 address page, each with a plain getter and setter
 * and no checks. Every value starts as null and stays null until it is set, and the class extends
 * BaseBean.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class H5AddressBean extends BaseBean {

	/**
	 * Nothing links all to the five narrower fields below; setting one never changes another.
	 */
	private String all;

	private String cargoList;

	private String vehicleList;

	private String subRoute;

	private String myVehicle;

	private String myCargo;

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public String getCargoList() {
		return cargoList;
	}

	public void setCargoList(String cargoList) {
		this.cargoList = cargoList;
	}

	public String getVehicleList() {
		return vehicleList;
	}

	public void setVehicleList(String vehicleList) {
		this.vehicleList = vehicleList;
	}

	public String getSubRoute() {
		return subRoute;
	}

	public void setSubRoute(String subRoute) {
		this.subRoute = subRoute;
	}

	public String getMyVehicle() {
		return myVehicle;
	}

	public void setMyVehicle(String myVehicle) {
		this.myVehicle = myVehicle;
	}

	public String getMyCargo() {
		return myCargo;
	}

	public void setMyCargo(String myCargo) {
		this.myCargo = myCargo;
	}

}
