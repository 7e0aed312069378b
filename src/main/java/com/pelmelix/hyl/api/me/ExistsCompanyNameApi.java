/*
 * Builds an ExistsCompanyNameReq from a plain company name, posts it, and passes the
 * ExistsCompanyRsp reply to an optional callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.ExistsCompanyNameReq;
import com.pelmelix.hyl.model.me.rsp.ExistsCompanyRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 检查公司名称是否存在
 */
public class ExistsCompanyNameApi extends BaseApi {

    /**
     * companyName is copied into the request without any checks, so a null or empty name is sent
     * as given.
     */
    public void request(String companyName, final INetRequestCallBack<ExistsCompanyRsp> callBack) {

        // A new request object is made on each call, so separate checks do not share a body.
        ExistsCompanyNameReq req = new ExistsCompanyNameReq();
        req.setCompanyName(companyName);
        mRequest.post(new PelmelixRequest.NetRsponseListener<ExistsCompanyRsp>() {
            @Override
            public void onSuccessful(ExistsCompanyRsp result) {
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
        }, req, ExistsCompanyRsp.class, "consignorApi/existsCompanyNameByName.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/existsCompanyNameByName.do");
    }
}
