/*
 * Validates a bound-card payment SMS code: request posts a ValidateBindPaySmsReq to
 * consignorApi/validateBindPaySms.do and passes the parsed ValidateBindPayRsp to an optional
 * callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;
import com.pelmelix.hyl.model.req.ValidateBindPaySmsReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 短信验证API
 */
public class ValidateBindPaySmsApi extends BaseApi {
    public void request(ValidateBindPaySmsReq req, final INetRequestCallBack<ValidateBindPayRsp> callBack) {
        // Success and end reach the callback only when it is not null; error statuses are handled
        // by onErrorMsg from BaseApi.
        mRequest.post(new PelmelixRequest.NetRsponseListener<ValidateBindPayRsp>() {

          @Override
          public void onSuccessful(ValidateBindPayRsp response) {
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
      }, req,ValidateBindPayRsp.class, "consignorApi/validateBindPaySms.do");
    }
    /**
     * Cancels by path, so keep this string equal to the one in request.
     */
    public void cancle(){
        cancle("consignorApi/validateBindPaySms.do");
    }
}
