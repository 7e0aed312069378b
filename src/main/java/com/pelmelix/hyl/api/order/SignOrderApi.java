/*
 * Drives two order steps that share the SignOrderReq type but fill different fields. request signs
 * by swap id and posts to signOrder.do, while unloadComplete marks unloading done by order id and
 * posts to unloadComplete.do. Each step has its own cancel method tied to its own path. Replies
 * come back as raw text; success and end reach a non-null callback, and error statuses go to the
 * inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.SignOrderReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class SignOrderApi extends BaseApi {
    public void request(String swapId, final INetRequestCallBack<String> callBack) {
        // Only swapRequireId is set here; orderId is left unset for the sign call.
        SignOrderReq signOrderReq = new SignOrderReq();
        signOrderReq.setSwapRequireId(swapId);
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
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
        }, signOrderReq, String.class, "consignorApi/signOrder.do");
    }


    public void unloadComplete(String orderId, final INetRequestCallBack<String> callBack) {
        // The mirror case: only orderId is set, and swapRequireId is left unset, because the
        // endpoint differs.
        SignOrderReq signOrderReq = new SignOrderReq();
        signOrderReq.setOrderId(orderId);
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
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
        }, signOrderReq, String.class, "consignorApi/unloadComplete.do");
    }

    /**
     * Pairs with request through signOrder.do; it does not refer to an unloadComplete call.
     */
    public void signCancle(){
        cancle("consignorApi/signOrder.do");
    }

    /**
     * Pairs with unloadComplete through its own path.
     */
    public void unloadCompleteCancle(){
        cancle("consignorApi/unloadComplete.do");
    }
}
