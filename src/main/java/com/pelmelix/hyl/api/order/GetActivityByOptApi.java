/*
 * Posts a GetActivityByOptReq and delivers the parsed GetActivityByOptRsp to the caller's
 * callback. Both onSuccess and onEnd are relayed only when the callback is non-null, and onEnd
 * arrives as its own call, separate from the result. Error statuses go to the inherited
 * onErrorMsg, so callers learn of failures only through that path.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.GetActivityByOptReq;
import com.pelmelix.hyl.model.order.rsp.GetActivityByOptRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetActivityByOptApi extends BaseApi {

    public void request(GetActivityByOptReq getActivityByOptReq, final INetRequestCallBack<GetActivityByOptRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetActivityByOptRsp>() {
            @Override
            public void onSuccessful(GetActivityByOptRsp getActivityByOptRsp) {
                if (callBack != null) {
                    callBack.onSuccess(getActivityByOptRsp);
                }
            }

            @Override
            public void onErrorStatus(String code, String message) {
                onErrorMsg(code, message);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, getActivityByOptReq, GetActivityByOptRsp.class, "consignorApi/getActivityByOpt.do");
    }

    /**
     * This path must stay equal to the one in request for the cancel to refer to the same call.
     */
    public void cancle() {
        cancle("consignorApi/getActivityByOpt.do");
    }
}
