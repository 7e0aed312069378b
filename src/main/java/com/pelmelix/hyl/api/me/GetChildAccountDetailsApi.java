/*
 * Posts a GetChildAccountReq to the child-account detail endpoint and passes the
 * GetChildAccountRsp reply to an optional callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.GetChildAccountReq;
import com.pelmelix.hyl.model.me.rsp.GetChildAccountRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetChildAccountDetailsApi extends BaseApi {

    /**
     * The req object is posted unchanged, so the account it names must be set before the call. A
     * null callBack is allowed.
     */
    public void request(GetChildAccountReq req, final INetRequestCallBack<GetChildAccountRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetChildAccountRsp>() {
            @Override
            public void onSuccessful(GetChildAccountRsp result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                // Error statuses are not passed to the callback.
                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, req, GetChildAccountRsp.class, "consignorApi/childAccountDetail.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/childAccountDetail.do");
    }
}
