/*
 * Posts an ApplyInvoiceDetailsReq and passes the reply, typed as ApplyInvoiceDetailsRsp, to an
 * optional callback. Error statuses go to the inherited onErrorMsg rather than to the caller.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.ApplyInvoiceDetailsReq;
import com.pelmelix.hyl.model.me.rsp.ApplyInvoiceDetailsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 开票详情接口
 */
public class ApplyInvoiceDetailsApi extends BaseApi {

    /**
     * The parameter named id is the whole ApplyInvoiceDetailsReq, and it is posted unchanged to
     * getInvoiceDetailById.do.
     */
    public void request(ApplyInvoiceDetailsReq id, final INetRequestCallBack<ApplyInvoiceDetailsRsp> callBack) {
        // ApplyInvoiceDetailsRsp is both the listener's type argument and the class passed to
        // post. Change the two together.
        mRequest.post(new PelmelixRequest.NetRsponseListener<ApplyInvoiceDetailsRsp>() {
            @Override
            public void onSuccessful(ApplyInvoiceDetailsRsp rsp) {
                if (callBack != null) {
                    callBack.onSuccess(rsp);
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
        }, id, ApplyInvoiceDetailsRsp.class, "consignorApi/getInvoiceDetailById.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/getInvoiceDetailById.do");
    }
}
