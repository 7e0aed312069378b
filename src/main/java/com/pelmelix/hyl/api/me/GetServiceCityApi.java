/*
 * Posts an empty body to listServiceCity.do and passes the ServiceCityRsp reply to an optional
 * callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.ServiceCityRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetServiceCityApi extends BaseApi {

    public void request(final INetRequestCallBack<ServiceCityRsp> callBack) {
        // The reply type is shared with the all-city call. Only the path, listServiceCity.do
        // rather than listAllCity.do, tells the two apart.
        mRequest.post(new PelmelixRequest.NetRsponseListener<ServiceCityRsp>() {
            @Override
            public void onSuccessful(ServiceCityRsp result) {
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
        }, new Object(), ServiceCityRsp.class, "consignorApi/listServiceCity.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/listServiceCity.do");
    }
}
