/*
 * Fetches the most recent invoice information with an empty body and returns it typed as
 * ApplyInvoiceDetailsRsp, the same class as the invoice-detail call. Error statuses go to the
 * inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.ApplyInvoiceDetailsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetLastInvoiceInfoApi extends BaseApi {

    /**
     * Takes no request data; new Object() is posted as the body.
     */
    public void request(final INetRequestCallBack<ApplyInvoiceDetailsRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<ApplyInvoiceDetailsRsp>() {
            @Override
            public void onSuccessful(ApplyInvoiceDetailsRsp result) {
                // A null callBack is skipped, and the result is then dropped.
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, new Object(), ApplyInvoiceDetailsRsp.class, "consignorApi/getLastInvoiceInfo.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/getLastInvoiceInfo.do");
    }
}
