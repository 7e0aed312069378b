/*
 * Submits a SetPayPswdReq to consignorApi/setPayPassword.do to set the payment password and passes
 * the String reply to an optional callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.SetPayPswdReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 设置支付密码
 */
public class SetPayPswdApi extends BaseApi {
    public void request(SetPayPswdReq req, final INetRequestCallBack<String> callBack) {
        // The callback gets success and end events only; error codes and messages go to the
        // inherited onErrorMsg.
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
      }, req,String.class, "consignorApi/setPayPassword.do");
    }

    /**
     * Must use the same path as request in order to cancel it.
     */
    public void cancle(){
        cancle("consignorApi/setPayPassword.do");
    }
}
