/*
 * Sends a recharge request to consignorApi/recharge.do, parses the reply as RechargeRsp and passes
 * it to an optional callback; cancle aborts the call by the same path.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.RechargeReq;
import com.pelmelix.hyl.model.pay.rsp.RechargeRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 充值
 */
public class RechargeApi extends BaseApi {
    public void request(RechargeReq req, final INetRequestCallBack<RechargeRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<RechargeRsp>() {

          @Override
          public void onSuccessful(RechargeRsp response) {
              // Both success and end check for a null callback, so callers may pass null when they
              // need no result.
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
      }, req,RechargeRsp.class, "consignorApi/recharge.do");
    }

    public void cancle(){
        cancle("consignorApi/recharge.do");
    }
}
