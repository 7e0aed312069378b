/*
 * Requests the list of bound cards from consignorApi/queryBindCardList.do, with no request
 * parameters.
 */
package com.pelmelix.hyl.api.pay;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.pay.rsp.BankListRsp;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 我的银行卡列表
 *
 */
public class QueryMyBankListApi extends BaseApi {
    public void request(final PelmelixRequest.NetRsponseListener<BankListRsp> listener) {
        // The caller's listener goes straight to post, so it handles error statuses itself rather
        // than through onErrorMsg.
        mRequest.post(listener, new Object(), BankListRsp.class, "consignorApi/queryBindCardList.do");
    }

    public void cancle(){
        cancle("consignorApi/queryBindCardList.do");
    }
}
