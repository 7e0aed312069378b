/*
 * Sends an AddChildUserReq to the child-account creation endpoint through the inherited mRequest
 * and passes the text result to an optional callback. Success and end are passed on only when a
 * callback was given. Error statuses go to the inherited onErrorMsg and are not passed to the
 * callback.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.AddChildUserReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class AddChildUserApi extends BaseApi {

    public void request(AddChildUserReq req, final INetRequestCallBack<String> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                // A null callBack is allowed: the post is still sent and its result is simply
                // dropped.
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
        }, req, String.class, "consignorApi/addChildAccount.do");
    }

    public void cancle() {
        // Uses the same path string that request posts to, so both refer to one endpoint.
        cancle("consignorApi/addChildAccount.do");
    }
}
