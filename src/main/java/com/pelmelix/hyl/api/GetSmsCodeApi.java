/*
 * Asks the server to send a verification code by SMS to the given phone, with type passed through
 * unchanged. Results and completion go to the callback, errors to onErrorMsg with toasts on, and
 * cancle tags by the same endpoint path.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.model.req.GetSmsReq;
import com.pelmelix.hyl.model.rsp.GetSmsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetSmsCodeApi extends BaseApi {

    /**
     * 向服务器请求
     *
     * @param callBack  回调方法
     */
    public void request(String phone ,String type, final INetRequestCallBack<GetSmsRsp> callBack) {
        GetSmsReq req = new GetSmsReq();
        req.setPhone(phone);
        req.setType(type);
        // The request is tagged with the endpoint path, which is what cancle passes.
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetSmsRsp>() {
            @Override
            public void onSuccessful(GetSmsRsp result) {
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
        }, req, GetSmsRsp.class, "consignorApi/sendValidateCode.do");
    }

    public void cancle(){
        cancle("consignorApi/sendValidateCode.do");
    }
}
