/*
 * Posts the caller's page request to the main page endpoint and forwards success and completion to
 * the callback, with errors going through onErrorMsg. cancle passes the same endpoint path, since
 * the request is tagged by it.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.model.rsp.GetMainDataRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

public class GetMainDataApi extends BaseApi {

    /**
     * 向服务器请求
     *
     * @param callBack
     *            回调方法
     */
    public void request(PageDataReq pageDataReq, final INetRequestCallBack<GetMainDataRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetMainDataRsp>() {
            @Override
            public void onSuccessful(GetMainDataRsp result) {
                // A null callback is allowed; the result is then dropped.
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String code, String msg) {
                onErrorMsg(code, msg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, pageDataReq, GetMainDataRsp.class, "consignorApi/mainPageInfo.do");
    }

    public void cancle() {
        cancle("consignorApi/mainPageInfo.do");
    }
}
