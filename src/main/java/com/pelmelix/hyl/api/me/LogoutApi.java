/*
 * Signs the user out on the server by posting the phone number from saved login info, with toasts
 * turned off for the request. Error statuses are ignored, and only success and end reach the
 * optional callback.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.req.LogoutReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class LogoutApi extends BaseApi {

    public void request(final INetRequestCallBack<String> callBack) {
        // Needs saved login info, because getPhone is called at once on the result of
        // getLoginInfo.
        String phoneString = SharedPreferencesUtil.getLoginInfo().getPhone();

        LogoutReq req = new LogoutReq();
        req.setPhone(phoneString);

        // Called before post, so the setting is in place when this request is sent.
        mRequest.noToastDisplay();
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            // Left empty: error statuses reach neither onErrorMsg nor the callback, so the caller
            // learns of a failure only through onEnd, if at all.
            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {

            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, req, String.class, "consignorApi/logout.do");

    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/logout.do");
    }
}
