/*
 * Updates a sub-account by posting an AddChildUserReq to the update endpoint. It relays the String
 * result and the end signal to the callback and sends error status to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.AddChildUserReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class UpdateChildUserApi extends BaseApi {


    /**
     * 修改副账号
     *
     * @param req
     * @param callBack
     */
    public void request(AddChildUserReq req, final INetRequestCallBack<String> callBack) {
        // req is passed straight to post, so setting every field the update needs is the caller's
        // job.
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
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
        }, req, String.class, "consignorApi/updateChildAccount.do");
    }

    @Override
    public void cancle() {
        cancle("consignorApi/updateChildAccount.do");
    }


}
