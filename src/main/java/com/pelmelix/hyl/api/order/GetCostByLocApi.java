/*
 * Offers two ways to fetch a cost, both parsed into GetCostByLocRsp. The request overload is
 * picked at compile time by the argument type: a GetCostByLogReq posts to getCostByLoc.do, and a
 * GetCostByIDReq posts to getCostByLocId.do. Each path has its own cancel method, because the
 * class keeps no record of which overload last ran. In both cases success and end go to a non-null
 * callback, and error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.GetCostByIDReq;
import com.pelmelix.hyl.model.order.req.GetCostByLogReq;
import com.pelmelix.hyl.model.order.rsp.GetCostByLocRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetCostByLocApi extends BaseApi {
    public void request(GetCostByLogReq getCostByLogReq, final INetRequestCallBack<GetCostByLocRsp> callBack) {

        mRequest.post(new PelmelixRequest.NetRsponseListener<GetCostByLocRsp>() {
            @Override
            public void onSuccessful(GetCostByLocRsp getCostByLocRsp) {
                if (callBack != null) {
                    callBack.onSuccess(getCostByLocRsp);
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
        }, getCostByLogReq, GetCostByLocRsp.class, "consignorApi/getCostByLoc.do");
    }

    /**
     * Cancels only the getCostByLoc.do call; a pending getCostByLocId.do request is named by a
     * different path and is untouched.
     */
    public void getCostByLocCancle(){
        cancle("consignorApi/getCostByLoc.do");
    }

    /**
     * Overload for lookups by id. It mirrors the method above except for its request type and
     * path, so a change to one handler usually needs the same change here.
     */
    public void request(GetCostByIDReq getCostByIDReq, final INetRequestCallBack<GetCostByLocRsp> callBack) {

        mRequest.post(new PelmelixRequest.NetRsponseListener<GetCostByLocRsp>() {
            @Override
            public void onSuccessful(GetCostByLocRsp getCostByLocRsp) {
                if (callBack != null) {
                    callBack.onSuccess(getCostByLocRsp);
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
        }, getCostByIDReq, GetCostByLocRsp.class, "consignorApi/getCostByLocId.do");
    }

    /**
     * Pairs with the GetCostByIDReq overload through the getCostByLocId.do path.
     */
    public void getCostByLocIdCancle(){
        cancle("consignorApi/getCostByLocId.do");
    }
}
