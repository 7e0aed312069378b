/*
 * Loads one page of account transaction history: a PageDataReq goes to
 * consignorApi/queryAccountHistory.do, the reply is parsed as TransactionListRsp and relayed to an
 * optional callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.rsp.TransactionListRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

/**
 * 交易明细接口
 */
public class TransactionApi extends BaseApi {
    public void request(PageDataReq req, final INetRequestCallBack<TransactionListRsp> callBack) {
        // onEnd is forwarded as its own event, apart from onSuccessful; both are skipped when
        // callBack is null.
        mRequest.post(new PelmelixRequest.NetRsponseListener<TransactionListRsp>() {

          @Override
          public void onSuccessful(TransactionListRsp response) {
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
      }, req,TransactionListRsp.class, "consignorApi/queryAccountHistory.do");
    }
    /**
     * Cancellation is keyed by the endpoint path, which must match the one in request.
     */
    public void cancle(){
        cancle("consignorApi/queryAccountHistory.do");
    }
}
