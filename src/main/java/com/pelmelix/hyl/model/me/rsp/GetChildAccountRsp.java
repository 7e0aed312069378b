/*
 * Holds a single GetChildAccountListRsp as its data payload, next to whatever BaseBean carries,
 * and has no logic of its own.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

public class GetChildAccountRsp extends BaseBean {
	
	private GetChildAccountListRsp data;

	public GetChildAccountListRsp getData() {
		return data;
	}

	public void setData(GetChildAccountListRsp data) {
		this.data = data;
	}
	

}
