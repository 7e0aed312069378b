/*
 * Posts an empty body to listAllCity.do and passes the ServiceCityRsp reply to an optional
 * callback. Error statuses go to the inherited onErrorMsg.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.ServiceCityRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 获取全部城市列表
 */
public class GetAllCityApi extends BaseApi {

    public void request(final INetRequestCallBack<ServiceCityRsp> callBack) {
        // The call takes no parameters, so a bare new Object() is posted as the body.
        mRequest.post(new PelmelixRequest.NetRsponseListener<ServiceCityRsp>() {
            @Override
            public void onSuccessful(ServiceCityRsp result) {
                // ServiceCityRsp is also the reply type of the service-city call, so changing its
                // fields affects both.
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
        }, new Object(), ServiceCityRsp.class, "consignorApi/listAllCity.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/listAllCity.do");
    }
}
