/*
 * Pages a list of UnFinishedBean orders on top of PageDataRsp. The list is stored and returned by
 * reference.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

public class UnFinishedSizeBean extends PageDataRsp {
	private ArrayList<UnFinishedBean> data;

	public ArrayList<UnFinishedBean> getData() {
		return data;
	}

	public void setData(ArrayList<UnFinishedBean> data) {
		this.data = data;
	}

}
