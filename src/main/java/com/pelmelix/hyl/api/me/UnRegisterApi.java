/*
 * Sends an account deregistration request built by the caller and relays the String result and the
 * end signal through the callback. Error status goes to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.UnRegisterReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class UnRegisterApi extends BaseApi {


    /**
     * 注销账号
     *
     * @param req
     * @param callBack
     */
    public void request(UnRegisterReq req, final INetRequestCallBack<String> callBack) {
        // Nothing in this method consults UnRegisterCheckApi, so running the check before
        // deregistering is left to the caller.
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
        }, req, String.class, "consignorApi/unregister.do");
    }

    @Override
    public void cancle() {
        cancle("consignorApi/unregister.do");
    }


}
