/*
 * Submits a quick car-use order by posting a UseCarReq and parsing the reply into UseCarRsp. The
 * result and the end signal go to the callback only when it is non-null. Error statuses are
 * handled by the inherited onErrorMsg, not by the caller.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.model.order.rsp.UseCarRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class UseCarApi extends BaseApi {
    public void request(UseCarReq useCarReq, final INetRequestCallBack<UseCarRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<UseCarRsp>() {
            @Override
            public void onSuccessful(UseCarRsp useCarRsp) {
                if (callBack != null) {
                    callBack.onSuccess(useCarRsp);
                }
            }

            @Override
            public void onErrorStatus(String code, String message) {
            onErrorMsg(code,message);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, useCarReq, UseCarRsp.class, "consignorApi/quickSubmitOrder.do");
    }

    /**
     * Repeats the quickSubmitOrder.do path from request, so both must change together.
     */
    public void cancle() {
        cancle("consignorApi/quickSubmitOrder.do");
    }
}
