/*
 * Fetches the base dictionary data with an empty request body, forwarding the result and
 * completion to the caller's callback. Error toasts are turned off first, so only the logout code
 * "100" still reaches the user; cancle uses the endpoint path as its cancel tag.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.model.rsp.BaseDictionaryRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetBaseDictionay extends BaseApi {

    /**
     * 向服务器请求
     *
     * @param callBack  回调方法
     */
    public void request(final INetRequestCallBack<BaseDictionaryRsp> callBack) {
        noToastDisplay();
        // A bare object stands for a request with no fields.
        Object request = new Object();

        mRequest.post(new PelmelixRequest.NetRsponseListener<BaseDictionaryRsp>() {
            @Override
            public void onSuccessful(BaseDictionaryRsp result) {
                if(callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String code, String msg) {
                onErrorMsg(code, msg);
            }

            @Override
            public void onEnd() {
                if(callBack!= null){
                    callBack.onEnd();
                }
            }
        }, request, BaseDictionaryRsp.class, "consignorApi/getBaseDictionary.do");
    }

    public void cancle(){
        cancle("consignorApi/getBaseDictionary.do");
    }
}
