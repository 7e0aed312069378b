/*
 * Loads one page of the history order list. The PageDataReq is posted and the reply is parsed into
 * HistoryOrderRsp, which goes to the callback's onSuccess when a callback exists. onEnd is
 * forwarded the same way. Error codes and messages are handled by the inherited onErrorMsg and are
 * not relayed.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.rsp.HistoryOrderRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

public class GetHistoryOrderApi extends BaseApi {
    public void request(PageDataReq pageDataReq, final INetRequestCallBack<HistoryOrderRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<HistoryOrderRsp>() {
            @Override
            public void onSuccessful(HistoryOrderRsp historyOrderRsp) {
                if (callBack != null) {
                    callBack.onSuccess(historyOrderRsp);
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
        }, pageDataReq, HistoryOrderRsp.class, "consignorApi/historyOrderList.do");
    }

    /**
     * Uses the same path as request; the two must match.
     */
    public void cancle() {
        cancle("consignorApi/historyOrderList.do");
    }
}
