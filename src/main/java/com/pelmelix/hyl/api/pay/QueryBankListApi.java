/*
 * Asks consignorApi/queryBankList.do for the list of supported banks and delivers the parsed
 * QueryBankRsp to an optional callback; cancle aborts the call by that path.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.rsp.QueryBankRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 支持银行卡列表查询
 */
public class QueryBankListApi extends BaseApi {
    public void request(final INetRequestCallBack<QueryBankRsp> callBack) {
        // The query takes no parameters, so a plain new Object() is sent as the request body.
        mRequest.post(new PelmelixRequest.NetRsponseListener<QueryBankRsp>() {
          @Override
          public void onSuccessful(QueryBankRsp response) {
              if (callBack != null)
                  callBack.onSuccess(response);
          }

          // Errors go to the inherited onErrorMsg, not to the callback.
          @Override
          public void onErrorStatus(String code, String message) {
              onErrorMsg(code,message);
          }

          @Override
          public void onEnd() {
              if (callBack != null)
                  callBack.onEnd();
          }
      }, new Object(),QueryBankRsp.class, "consignorApi/queryBankList.do");
    }

    public void cancle(){
        cancle("consignorApi/queryBankList.do");
    }
}
