/*
 * Submits a real-name application built by the caller. The String response and the end signal are
 * reported through the callback, and error status is sent to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.RealNameApplyReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class RealNameApplyApi extends BaseApi {


    /**
     * 申请实名认证
     *
     * @param req
     * @param callBack
     */
    public void request(RealNameApplyReq req, final INetRequestCallBack<String> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                // With a null callBack the application is still submitted; only the notification
                // is skipped.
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
        }, req, String.class, "consignorApi/realNameApply.do");
    }


    /**
     * Names the same endpoint path as request, so change both together if the path moves.
     */
    @Override
    public void cancle() {
        cancle("consignorApi/realNameApply.do");
    }


}
