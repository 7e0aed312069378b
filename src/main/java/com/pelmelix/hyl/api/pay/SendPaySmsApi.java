/*
 * Triggers a payment SMS code via consignorApi/sendPaySmsCode.do with no parameters and relays the
 * String reply to an optional callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 发送短信验证码
 */
public class SendPaySmsApi extends BaseApi {
    public void request(final INetRequestCallBack<String> callBack) {
        // Error statuses are handed to onErrorMsg; only success and end reach the callback, each
        // guarded against null.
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
      }, new Object(),String.class, "consignorApi/sendPaySmsCode.do");
    }
    /**
     * Cancels by the same path used in request.
     */
    public void cancle(){
        cancle("consignorApi/sendPaySmsCode.do");
    }
}
