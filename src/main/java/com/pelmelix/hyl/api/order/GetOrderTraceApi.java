/*
 * Fetches an order's trace by posting a GetOrderTraceReq and parsing the reply into
 * GetOrderTraceRsp. Only a non-null callback receives onSuccess and onEnd. Error statuses take a
 * separate route, through the inherited onErrorMsg, so the callback sees only results and the end
 * signal. The cancel method refers to the same fixed path.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.GetOrderTraceReq;
import com.pelmelix.hyl.model.order.rsp.GetOrderTraceRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetOrderTraceApi extends BaseApi {
    public void request(GetOrderTraceReq getOrderTraceReq, final INetRequestCallBack<GetOrderTraceRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetOrderTraceRsp>() {
            @Override
            public void onSuccessful(GetOrderTraceRsp getOrderTraceRsp) {
                if (callBack != null) {
                    callBack.onSuccess(getOrderTraceRsp);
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
        }, getOrderTraceReq, GetOrderTraceRsp.class, "consignorApi/getOrderTrace.do");
    }

    /**
     * Must name the exact path posted by request.
     */
    public void cancle() {
        cancle("consignorApi/getOrderTrace.do");
    }
}
