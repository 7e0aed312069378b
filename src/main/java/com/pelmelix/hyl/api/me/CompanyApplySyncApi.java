/*
 * Posts a CompanyApplySyncReq to the company sync endpoint and passes the reply, typed as
 * RealNameRsp, to an optional callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.CompanyApplySyncReq;
import com.pelmelix.hyl.model.me.rsp.RealNameRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class CompanyApplySyncApi extends BaseApi {

    /**
     * Only success and end reach callBack. A null callBack still sends the request, and the reply
     * is then discarded.
     */
    public void request(CompanyApplySyncReq req, final INetRequestCallBack<RealNameRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<RealNameRsp>() {
            @Override
            public void onSuccessful(RealNameRsp result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                // Error statuses get no callback call here.
                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, req, RealNameRsp.class, "consignorApi/companyApplySync.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/companyApplySync.do");
    }
}
