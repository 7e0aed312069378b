/*
 * Posts a cancel-order request and passes the outcome to the caller. The listener forwards the
 * server's raw text and the end signal to the callback, but only when a callback was given. Error
 * statuses go to the inherited onErrorMsg, so the callback never receives them. cancle() repeats
 * the request path, so the two strings must change together.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.CancelOrderReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class CancelOrderApi extends BaseApi {

    public void request(CancelOrderReq cancelOrderReq, final INetRequestCallBack<String> callBack) {

        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String content) {
                if (callBack != null) {
                    callBack.onSuccess(content);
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
        }, cancelOrderReq, String.class, "consignorApi/cancelOrder.do");
    }

    /**
     * Cancels by the same path string that request posts to, so it must stay identical to that
     * path.
     */
    public void cancle() {
        cancle("consignorApi/cancelOrder.do");
    }

}
