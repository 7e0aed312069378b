/*
 * Fetches one order's details from just its id. request builds the OrderInfoReq itself, so callers
 * pass a plain string, and the reply is parsed into OrderInfoRsp. The result and the end signal go
 * to a non-null callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.OrderInfoReq;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class OrderInfoApi extends BaseApi {

    public void request(String orderId, final INetRequestCallBack<OrderInfoRsp> callBack) {
        // A fresh request object is built on each call, so calls share no request state; only the
        // orderId field is set.
        OrderInfoReq orderInfoReq = new OrderInfoReq();
        orderInfoReq.setOrderId(orderId);
        mRequest.post(new PelmelixRequest.NetRsponseListener<OrderInfoRsp>() {
            @Override
            public void onSuccessful(OrderInfoRsp orderInfoRsp) {
                if (callBack != null) {
                    callBack.onSuccess(orderInfoRsp);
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
        }, orderInfoReq, OrderInfoRsp.class, "consignorApi/orderInfo.do");
    }

    /**
     * Uses the same path as request.
     */
    public void cancle() {
        cancle("consignorApi/orderInfo.do");
    }
}
