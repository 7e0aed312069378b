/*
 * Bundles one main contract, one power-of-attorney record and a list of supplements. Each may be
 * null on its own, since nothing here fills in defaults or ties them together.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.me.bean.MyContractBean;
import com.pelmelix.hyl.model.me.bean.PowerAttorneyBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

/**
 * 我的合同应答
 */
public class MyContractRsp extends BaseBean {
    
	private MyContractBean myContract;
	private PowerAttorneyBean powerAttorney;
	/**
	 * Supplements reuse MyContractBean, so each entry has the same shape as the main contract.
	 * Editing the returned list changes this object's state.
	 */
	private ArrayList<MyContractBean> supplements;
	public MyContractBean getMyContract() {
		return myContract;
	}
	public void setMyContract(MyContractBean myContract) {
		this.myContract = myContract;
	}
	public PowerAttorneyBean getPowerAttorney() {
		return powerAttorney;
	}
	public void setPowerAttorney(PowerAttorneyBean powerAttorney) {
		this.powerAttorney = powerAttorney;
	}
	public ArrayList<MyContractBean> getSupplements() {
		return supplements;
	}
	public void setSupplements(ArrayList<MyContractBean> supplements) {
		this.supplements = supplements;
	}
    
    

}
