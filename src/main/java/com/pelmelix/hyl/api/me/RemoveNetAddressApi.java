/*
 * Deletes a company address by id. request wraps the id in a RemoveNetAddressReq, posts it, and
 * relays the String result and the end signal to the callback. Error status is passed to the
 * inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.RemoveNetAddressReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class RemoveNetAddressApi extends BaseApi {

    /**
     * 删除网点地址
     *
     * @param addressId
     * @param callBack
     */
    public void request(String addressId, final INetRequestCallBack<String> callBack) {
        // Only the id is set on the body, and nothing here checks for a null or empty addressId
        // before the request is posted.
        RemoveNetAddressReq req = new RemoveNetAddressReq();
        req.setAddressId(addressId);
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
        }, req, String.class, "consignorApi/removeCompanyAddress.do");
    }

    @Override
    public void cancle() {
        cancle("consignorApi/removeCompanyAddress.do");
    }


}
