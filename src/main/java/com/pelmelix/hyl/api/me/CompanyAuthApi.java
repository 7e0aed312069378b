/*
 * Posts a CompanyAuthReq to the company authentication endpoint and passes the string reply to an
 * optional callback. Error statuses are handled by the inherited onErrorMsg and are not passed on.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.CompanyAuthReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class CompanyAuthApi extends BaseApi {

    /**
     * req is sent as given. Success and end each check callBack for null before it is called.
     */
    public void request(CompanyAuthReq req, final INetRequestCallBack<String> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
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
        }, req, String.class, "consignorApi/companyAuth.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/companyAuth.do");
    }
}
