/*
 * Requests the SMS verification code for binding a bank card via consignorApi/bindCard.do, parses
 * the reply as BindingCardSendSmsRsp and passes it to an optional callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.BindingCardSendSmsReq;
import com.pelmelix.hyl.model.pay.rsp.BindingCardSendSmsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 请求绑定银行卡短信验证码
 */
public class BindingCardSendSmsApi extends BaseApi {
    public void request(BindingCardSendSmsReq req, final INetRequestCallBack<BindingCardSendSmsRsp> callBack) {
        // A null callBack is allowed because each forwarding step checks it, while error codes go
        // to onErrorMsg and never reach the callback.
        mRequest.post(new PelmelixRequest.NetRsponseListener<BindingCardSendSmsRsp>() {

          @Override
          public void onSuccessful(BindingCardSendSmsRsp response) {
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
      }, req,BindingCardSendSmsRsp.class, "consignorApi/bindCard.do");
    }
    /**
     * Cancels by endpoint path, so it must match the path passed to post above.
     */
    public void cancle(){
        cancle("consignorApi/bindCard.do");
    }
}
