/*
 * Fetches one page of the abnormal-freight list: the PageDataReq is posted and the reply is parsed
 * into ExcptionRsp, which reaches the callback's onSuccess. A null callback is accepted, and
 * results are then dropped. Error codes and messages go to the inherited onErrorMsg, never to the
 * callback.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.rsp.ExcptionRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

/**
 * @Description: 异常信息列表
 */


public class ExcptionApi extends BaseApi {
    public void request(PageDataReq pageDataReq, final INetRequestCallBack<ExcptionRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<ExcptionRsp>() {
            @Override
            public void onSuccessful(ExcptionRsp excptionRsp) {
                if (callBack != null) {
                    callBack.onSuccess(excptionRsp);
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
        }, pageDataReq, ExcptionRsp.class, "consignorApi/abnormalFreightList.do");
    }

    /**
     * Uses the same path as request, so editing one path means editing both.
     */
    public void cancle() {
        cancle("consignorApi/abnormalFreightList.do");
    }
}
