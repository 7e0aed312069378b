/*
 * Updates personal user information by posting a RealNameApplyReq, the same body type
 * RealNameApplyApi submits, to the user-info update endpoint. The String result and the end signal
 * reach the callback when one is given, and error status goes to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.RealNameApplyReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class UpdatePersonalApi extends BaseApi {


    /**
     * 修改个人信息
     *
     * @param req
     * @param callBack
     */
    public void request(RealNameApplyReq req, final INetRequestCallBack<String> callBack) {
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
        }, req, String.class, "consignorApi/updateUserInfo.do");
    }

    /**
     * The cancel path repeats the one in request, so keep them identical when either changes.
     */
    @Override
    public void cancle() {
        cancle("consignorApi/updateUserInfo.do");
    }


}
