/*
 * Submits a payment by posting a PayOrderReq and delivering the parsed PayOrderRsp to the caller.
 * Both the result and the end signal are forwarded only when the callback is non-null. Error codes
 * and messages go to the inherited onErrorMsg, so a failed payment never triggers the callback's
 * onSuccess.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.model.pay.rsp.PayOrderRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class PayOrderApi extends BaseApi {
    /**
     * 确认支付
     *
     * @param payOrderReq
     * @param callBack
     */
    public void request(PayOrderReq payOrderReq, final INetRequestCallBack<PayOrderRsp> callBack) {
        // The listener forwards only success and end; error handling stays with the inherited
        // onErrorMsg.
        mRequest.post(new PelmelixRequest.NetRsponseListener<PayOrderRsp>() {
            @Override
            public void onSuccessful(PayOrderRsp payOrderRsp) {
                if (callBack != null) {
                    callBack.onSuccess(payOrderRsp);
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
        }, payOrderReq, PayOrderRsp.class, "consignorApi/payOrder.do");
    }


    /**
     * Refers to the same payOrder.do path that request posts to.
     */
    public void cancle() {
        cancle("consignorApi/payOrder.do");
    }
}
