/*
 * Lists the user's child accounts with an empty body and passes the ListChildUserRsp reply to an
 * optional callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.ListChildUserRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class ListChildUserApi extends BaseApi {

    public void request(final INetRequestCallBack<ListChildUserRsp> callBack) {
        // No parameters are sent, only a bare Object. A null callBack still lets the request run.
        mRequest.post(new PelmelixRequest.NetRsponseListener<ListChildUserRsp>() {
            @Override
            public void onSuccessful(ListChildUserRsp result) {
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
        }, new Object(), ListChildUserRsp.class, "consignorApi/listChildAccount.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/listChildAccount.do");
    }
}
