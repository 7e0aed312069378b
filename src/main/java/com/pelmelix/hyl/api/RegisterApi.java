/*
 * Sends a RegisterReq as a POST to the register endpoint and passes the parsed LoginRsp and the
 * end-of-request signal on to the caller's callback.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.api.constants.ApiConstants;
import com.pelmelix.hyl.model.req.RegisterReq;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 注册
 */
public class RegisterApi extends BaseApi {

    /**
     * The request object is sent as given. Error statuses go to the inherited onErrorMsg rather
     * than to the callback, so a null callback loses only the success and end notices.
     */
    public void request(RegisterReq registerReq, final INetRequestCallBack<LoginRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<LoginRsp>() {

            @Override
            public void onSuccessful(LoginRsp data) {

                if (callBack != null) {

                    callBack.onSuccess(data);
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
        }, registerReq, LoginRsp.class, ApiConstants.api_regist);
    }
}
