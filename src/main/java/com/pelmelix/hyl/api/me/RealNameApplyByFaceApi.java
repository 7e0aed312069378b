/*
 * Submits a face-verification real-name application and hands back a RealNameRsp, where the plain
 * application in RealNameApplyApi returns a String. The caller fills in RealNameApplyByFaceReq.
 * Success and end reach the callback when it is non-null, and error status goes to the inherited
 * onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.RealNameApplyByFaceReq;
import com.pelmelix.hyl.model.me.rsp.RealNameRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class RealNameApplyByFaceApi extends BaseApi {


    /**
     * 刷脸申请实名认证
     *
     * @param req
     * @param callBack
     */
    public void request(RealNameApplyByFaceReq req, final INetRequestCallBack<RealNameRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<RealNameRsp>() {
            @Override
            public void onSuccessful(RealNameRsp result) {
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
        }, req, RealNameRsp.class, "consignorApi/realNameApplyByFace.do");
    }


    /**
     * Uses the same path string as request, so a path change must be made in both places.
     */
    @Override
    public void cancle() {
        cancle("consignorApi/realNameApplyByFace.do");
    }


}
