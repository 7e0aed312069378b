/*
 * Submits an owner-account exchange by posting a QueryOwnerInfoRsp object as the request body,
 * then passes the string reply to an optional callback. Error statuses go to the inherited
 * onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.QueryOwnerInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class ApplyExchangeOwnerAccountApi extends BaseApi {

    /**
     * The rsp argument is the body itself; whatever its fields hold when this is called is what
     * gets sent.
     */
    public void request(QueryOwnerInfoRsp rsp, final INetRequestCallBack<String> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                // Only the inherited handler sees error statuses; callBack gets no error call from
                // this listener.
                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, rsp, String.class, "consignorApi/applyExchangeOwnerAccount.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/applyExchangeOwnerAccount.do");
    }
}
