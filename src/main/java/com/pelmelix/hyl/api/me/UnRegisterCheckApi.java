/*
 * Asks the server whether the account can be deregistered, with no request parameters, and returns
 * an UnRegisterCheckRsp through the callback. Error status goes to the inherited onErrorMsg.
 * Success and end are forwarded only when a callback is given.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.UnRegisterCheckRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class UnRegisterCheckApi extends BaseApi {


    /**
     * 注销账号校验
     *
     * @param callBack
     */
    public void request(final INetRequestCallBack<UnRegisterCheckRsp> callBack) {
        // A bare Object is posted as the body because request takes no arguments to send.
        mRequest.post(new PelmelixRequest.NetRsponseListener<UnRegisterCheckRsp>() {
            @Override
            public void onSuccessful(UnRegisterCheckRsp result) {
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
        }, new Object(), UnRegisterCheckRsp.class, "consignorApi/unregisterCheck.do");
    }

    @Override
    public void cancle() {
        cancle("consignorApi/unregisterCheck.do");
    }


}
