/*
 * Sends a caller-built QueryOwnerInfoReq to the exchange account info endpoint and delivers the
 * parsed QueryOwnerInfoRsp through the callback. Success and end are forwarded only when a
 * callback exists. Error codes go to the inherited onErrorMsg, not to the callback.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.QueryOwnerInfoReq;
import com.pelmelix.hyl.model.me.rsp.QueryOwnerInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class QueryExchangeOwnerAccountInfoApi extends BaseApi {

    /**
     * 获取货主兑换账户信息
     *
     * @param req
     * @param callBack
     */
    public void request(QueryOwnerInfoReq req, final INetRequestCallBack<QueryOwnerInfoRsp> callBack) {
        // req is handed to post as it is, so the caller must fill in every field the endpoint
        // needs beforehand.
        mRequest.post(new PelmelixRequest.NetRsponseListener<QueryOwnerInfoRsp>() {
            @Override
            public void onSuccessful(QueryOwnerInfoRsp result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errCode, String errDesc) {
                onErrorMsg(errCode, errDesc);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, req, QueryOwnerInfoRsp.class, "consignorApi/queryExchangeOwnerAccountInfo.do");
    }


    @Override
    public void cancle() {
        cancle("consignorApi/queryExchangeOwnerAccountInfo.do");
    }


}
