/*
 * Asks for a cost by contract id and parses the reply into GetCostByLocRsp, the same response type
 * that GetCostByLocApi uses, so one handler can take either result. Success and end are forwarded
 * to a non-null callback. Error statuses go to the inherited onErrorMsg. Despite its name,
 * getCostByContractId takes no arguments and sends nothing.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.GetCostByContractIdReq;
import com.pelmelix.hyl.model.order.rsp.GetCostByLocRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetCostByContractIdApi extends BaseApi {
    public void request(GetCostByContractIdReq getCostByContractIdReq, final INetRequestCallBack<GetCostByLocRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetCostByLocRsp>() {
            @Override
            public void onSuccessful(GetCostByLocRsp getCostByLocRsp) {
                if (callBack != null) {
                    callBack.onSuccess(getCostByLocRsp);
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
        }, getCostByContractIdReq, GetCostByLocRsp.class, "consignorApi/getCostByContractId.do");
    }

    /**
     * Cancels the pending getCostByContractId request.
     */
    public void getCostByContractId() {
        // The path here must equal the one posted in request above.
        cancle("consignorApi/getCostByContractId.do");
    }
}
