/*
 * Asks the server to send the SMS code for a bound-card payment: request packs the order number
 * and bind id into a SendBindPaySmsReq, posts it to consignorApi/sendBindPaySmsCode.do and relays
 * the String reply to an optional callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.SendBindPaySmsReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 发送绑卡支付短信验证码
 */
public class SendBindPaySmsCodeApi extends BaseApi {
    public void request(String orderNo, String bindId, final INetRequestCallBack<String> callBack) {
        // Both values are set on the request as given; neither is checked for null or empty.
        SendBindPaySmsReq req = new SendBindPaySmsReq();
        req.setOrderNo(orderNo);
        req.setBindId(bindId);
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {

            @Override
            public void onSuccessful(String response) {
                if (callBack != null)
                    callBack.onSuccess(response);
            }

            @Override
            public void onErrorStatus(String code, String message) {
                onErrorMsg(code,message);
            }

            @Override
            public void onEnd() {
                if (callBack != null)
                    callBack.onEnd();
            }
        }, req,String.class, "consignorApi/sendBindPaySmsCode.do");
    }

    public void cancle(){
        cancle("consignorApi/sendBindPaySmsCode.do");
    }
}
