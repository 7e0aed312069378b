/*
 * Loads one page of invoice history by posting a PageDataReq and passes the InvoiceHistoryRsp
 * reply to an optional callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.InvoiceHistoryRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

public class InvoiceHistoryApi extends BaseApi {

    /**
     * req carries the paging values and is sent as given, so each further page needs its values
     * set before the next call.
     */
    public void request(PageDataReq req, final INetRequestCallBack<InvoiceHistoryRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<InvoiceHistoryRsp>() {
            @Override
            public void onSuccessful(InvoiceHistoryRsp result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                // Error statuses are not passed to the callback.
                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, req, InvoiceHistoryRsp.class, "consignorApi/listInvoiceHistory.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/listInvoiceHistory.do");
    }
}
