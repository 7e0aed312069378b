/*
 * Submits a card-binding confirmation to consignorApi/bindCardSure.do and relays the String reply
 * to an optional caller callback; cancle aborts that call by the same path, so the two path
 * strings must stay identical.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.BindingCardReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 绑定卡API
 */
public class BindingCardApi extends BaseApi {
    public void request(BindingCardReq req, final INetRequestCallBack<String> callBack) {
        // Success and end are forwarded only when a callback was given; error statuses go to the
        // inherited onErrorMsg instead of the callback.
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
      }, req,String.class, "consignorApi/bindCardSure.do");
    }

    public void cancle(){
        cancle("consignorApi/bindCardSure.do");
    }
}
