/*
 * Pages a list whose entries are typed AddNetAddressReq, the same class used for requests. The
 * field is declared after its accessors, which Java permits.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

public class NetAddressRsp extends PageDataRsp{

	public ArrayList<AddNetAddressReq> getData() {
		return data;
	}

	public void setData(ArrayList<AddNetAddressReq> data) {
		this.data = data;
	}
	
	private ArrayList<AddNetAddressReq> data;
}
