/*
 * Posts a PayFailedReq to consignorApi/cancelPayOrder.do with no caller callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.PayFailedReq;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 支付失败关闭
 */
public class PayFailedApi extends BaseApi {
    public void request(PayFailedReq req) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {

          // The result is ignored, so callers cannot learn whether the request succeeded; only
          // error statuses are acted on, through onErrorMsg.
          @Override
          public void onSuccessful(String response) {
          }

          @Override
          public void onErrorStatus(String code, String message) {
              onErrorMsg(code,message);
          }

          @Override
          public void onEnd() {
          }
      }, req,String.class, "consignorApi/cancelPayOrder.do");
    }
    public void cancle(){
        cancle("consignorApi/cancelPayOrder.do");
    }
}
