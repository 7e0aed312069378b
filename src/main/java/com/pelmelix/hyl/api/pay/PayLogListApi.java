/*
 * Fetches one page of payment records: a PageDataReq is posted to consignorApi/queryPaymentLog.do,
 * the reply is parsed as PayLogListRsp and relayed to an optional callback, and cancle stops the
 * call by the same path.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.rsp.PayLogListRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

/**
 * 支付记录列表请求接口
 *
 */
public class PayLogListApi extends BaseApi {

    public void request(PageDataReq req, final INetRequestCallBack<PayLogListRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<PayLogListRsp>() {

            // Forwarded only if a callback was supplied; with a null callBack the page is dropped.
            @Override
            public void onSuccessful(PayLogListRsp response) {
                if (callBack != null)
                    callBack.onSuccess(response);
            }

            @Override
            public void onErrorStatus(String code, String message) {
              onErrorMsg(code,message);
            }

            @Override
            public void onEnd() {
                if (callBack != null)
                    callBack.onEnd();
            }
        }, req, PayLogListRsp.class, "consignorApi/queryPaymentLog.do");
    }

    /**
     * Keep this path in step with the one in request, since cancellation is looked up by it.
     */
    public void cancle(){
        cancle("consignorApi/queryPaymentLog.do");
    }

}
