/*
 * Requests all major routes with an empty body and passes the OrderRouteBeanRsp reply to an
 * optional callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.rsp.OrderRouteBeanRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetListAllMajorRoutesApi extends BaseApi {
	/**
	 * A new Object() is posted as the body, since no parameters are sent.
	 */
	public void request(final INetRequestCallBack<OrderRouteBeanRsp> callBack){
		mRequest.post(new PelmelixRequest.NetRsponseListener<OrderRouteBeanRsp>() {
			@Override
			public void onSuccessful(OrderRouteBeanRsp result) {
				if (callBack != null) {
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onErrorStatus(String errorCode, String errorMsg) {
				onErrorMsg(errorCode, errorMsg);
			}

			@Override
			public void onEnd() {
				if (callBack != null) {
					callBack.onEnd();
				}
			}
		}, new Object(), OrderRouteBeanRsp.class, "consignorApi/listAllMajorRoutes.do");
	}

	/**
	 * Calls super.cancle explicitly with the same path string that request posts to.
	 */
	public void cancle(){
		super.cancle("consignorApi/listAllMajorRoutes.do");
	}
}
