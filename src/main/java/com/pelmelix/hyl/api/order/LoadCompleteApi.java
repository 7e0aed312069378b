/*
 * Reports load completion by posting an OrderInfoReq and passing the server's reply back as raw
 * text. onSuccess and onEnd reach the caller only when a callback was given. Error statuses are
 * handed to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.OrderInfoReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class LoadCompleteApi extends BaseApi {
    public void request(OrderInfoReq orderInfoReq, final INetRequestCallBack<String> callBack) {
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
        }, orderInfoReq, String.class, "consignorApi/loadComplete.do");
    }

    /**
     * The path is the same as in request; keep the two equal.
     */
    public void cancle() {
        cancle("consignorApi/loadComplete.do");
    }
}
