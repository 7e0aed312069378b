/*
 * Posts a PageDataReq to the score endpoint and passes the GetUserScoreRsp reply to an optional
 * callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.GetUserScoreRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

/**
 * 我的积分信息
 */
public class GetUserScoreApi extends BaseApi {

	/**
	 * The paging data in req is posted unchanged, so the caller sets the page before each call.
	 */
	public void request(PageDataReq req, final INetRequestCallBack<GetUserScoreRsp> callBack) {
		mRequest.post(new PelmelixRequest.NetRsponseListener<GetUserScoreRsp>() {
			@Override
			public void onSuccessful(GetUserScoreRsp result) {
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
		}, req, GetUserScoreRsp.class, "consignorApi/getUserScoreInfo.do");
	}

	/**
	 * Uses the same path string as request.
	 */
	public void cancle() {
		cancle("consignorApi/getUserScoreInfo.do");
	}
}
