/*
 * Posts a city name to the company address listing endpoint and relays the NetAddressRsp result
 * and the end signal to the caller's callback. Error status goes to the inherited onErrorMsg, not
 * to the callback. request builds the body, and cancle names the same endpoint path.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.NetAddressListReq;
import com.pelmelix.hyl.model.me.rsp.NetAddressRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class NetAddressListApi extends BaseApi {


    /**
     * 获取网点列表
     *
     * @param cityName
     * @param callBack
     */
    public void request(String cityName, final INetRequestCallBack<NetAddressRsp> callBack) {
        // A new request body is built on every call, so calls share no body state. cityName is set
        // as given, with no null or empty check here.
        final NetAddressListReq req = new NetAddressListReq();
        req.setCityName(cityName);
        mRequest.post(new PelmelixRequest.NetRsponseListener<NetAddressRsp>() {
            @Override
            public void onSuccessful(NetAddressRsp result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errCode, String errDesc) {
                onErrorMsg(errCode, errDesc);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, req, NetAddressRsp.class, "consignorApi/listCompanyAddress.do");
    }

    @Override
    public void cancle() {
        cancle("consignorApi/listCompanyAddress.do");
    }


}
