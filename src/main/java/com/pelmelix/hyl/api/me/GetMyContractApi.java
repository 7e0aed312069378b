/*
 * Fetches the user's contract with an empty body and passes the MyContractRsp reply to an optional
 * callback. Error statuses go to the inherited onErrorMsg and are not passed on.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.MyContractRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetMyContractApi extends BaseApi {

    /**
     * No parameters are taken. A bare Object is posted as the body, and a null callBack is
     * allowed.
     */
    public void request(final INetRequestCallBack<MyContractRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<MyContractRsp>() {
            @Override
            public void onSuccessful(MyContractRsp result) {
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
        }, new Object(), MyContractRsp.class, "consignorApi/myContract.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/myContract.do");
    }
}
