/*
 * Posts an AddNetAddressReq to the company-address endpoint and passes the string reply to an
 * optional callback. Error statuses go to the inherited onErrorMsg and do not reach the caller.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 新增网点地址
 */
public class AddNetAddressApi extends BaseApi {
    /**
     * The caller fills req; it is passed to post unchanged, and a null callBack still lets the
     * request run.
     */
    public void request(AddNetAddressReq req, final INetRequestCallBack<String> callBack) {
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
        }, req, String.class, "consignorApi/addCompanyAddress.do");
    }

    /**
     * Cancels by the same path string that request posts to.
     */
    public void cancle() {
        cancle("consignorApi/addCompanyAddress.do");
    }
}
