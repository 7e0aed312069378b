/*
 * Posts an ApplyInvoiceReq to the invoice application endpoint and passes the string reply to an
 * optional callback. Success and end are each checked for a null callback before they are passed
 * on.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.ApplyInvoiceReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class ApplyInvoiceApi extends BaseApi {

    /**
     * The request object is posted unchanged, so it must be complete before this call.
     */
    public void request(ApplyInvoiceReq req, final INetRequestCallBack<String> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                // Server error statuses stop at the inherited handler; the callback gets no error
                // call from this listener.
                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, req, String.class, "consignorApi/applyInvoice.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/applyInvoice.do");
    }
}
