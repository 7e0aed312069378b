/*
 * Unbinds a card by its bind id: request wraps the id in an UnBindCardReq, posts it to
 * consignorApi/unbindCard.do and relays the String reply to an optional callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.UnBindCardReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 解绑定卡API
 */
public class UnBindCardApi extends BaseApi {
    public void request(String bindId, final INetRequestCallBack<String> callBack) {
        // The bind id is set as given, without validation.
        UnBindCardReq req = new UnBindCardReq();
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
      }, req,String.class, "consignorApi/unbindCard.do");
    }

    /**
     * Uses the same path as request so that it cancels that call.
     */
    public void cancle(){
        cancle("consignorApi/unbindCard.do");
    }
}
