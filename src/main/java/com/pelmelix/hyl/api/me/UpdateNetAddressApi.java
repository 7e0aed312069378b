/*
 * Edits an existing company address by posting an AddNetAddressReq to the update endpoint. It
 * relays the String result and the end signal to the callback, and error status goes to the
 * inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class UpdateNetAddressApi extends BaseApi {


    /**
     * 修改网点地址
     *
     * @param req
     * @param callBack
     */
    public void request(AddNetAddressReq req, final INetRequestCallBack<String> callBack) {
        // req goes to post unchanged, so the caller sets every field the update needs before
        // calling.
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
        }, req, String.class, "consignorApi/updateCompanyAddress.do");
    }

    @Override
    public void cancle() {
        cancle("consignorApi/updateCompanyAddress.do");
    }


}
