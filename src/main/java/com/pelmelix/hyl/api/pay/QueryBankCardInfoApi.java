/*
 * Looks up information for a bank card number: request wraps the number in a QueryBankReq, posts
 * it to consignorApi/queryBankCardInfo.do and hands the parsed QueryBankCardInfoRsp to an optional
 * callback.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.req.QueryBankReq;
import com.pelmelix.hyl.model.pay.rsp.QueryBankCardInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class QueryBankCardInfoApi extends BaseApi {
    public void request(String bankAccountNo, final INetRequestCallBack<QueryBankCardInfoRsp> callBack) {
        // The request object is built here so callers pass only the account number; the value is
        // set as given, with no check for null or format.
        QueryBankReq req = new QueryBankReq();
        req.setBankAccountNo(bankAccountNo);
        mRequest.post(new PelmelixRequest.NetRsponseListener<QueryBankCardInfoRsp>() {

          @Override
          public void onSuccessful(QueryBankCardInfoRsp response) {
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
      }, req,QueryBankCardInfoRsp.class, "consignorApi/queryBankCardInfo.do");
    }

    public void cancle(){
        cancle("consignorApi/queryBankCardInfo.do");
    }
}
