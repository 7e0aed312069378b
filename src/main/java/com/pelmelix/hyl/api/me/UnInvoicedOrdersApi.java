/*
 * Fetches one page of orders that can still be invoiced by posting the caller's PageDataReq, and
 * delivers a SelectInvoiceRsp through the callback. Error status goes to the inherited onErrorMsg.
 * Success and end are forwarded only for a non-null callback.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.rsp.SelectInvoiceRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;

public class UnInvoicedOrdersApi extends BaseApi {

    /**
     * 获取可开票的订单
     *
     * @param pageDataReq
     * @param callBack
     */
    public void request(PageDataReq pageDataReq, final INetRequestCallBack<SelectInvoiceRsp> callBack) {

        // The paging request is passed through unchanged, so which page comes back depends
        // entirely on what the caller put in pageDataReq.
        mRequest.post(new PelmelixRequest.NetRsponseListener<SelectInvoiceRsp>() {
            @Override
            public void onSuccessful(SelectInvoiceRsp orderRspMode) {
                if (callBack != null) {
                    callBack.onSuccess(orderRspMode);
                }
            }

            @Override
            public void onErrorStatus(String errCode, String errDesc) {
                onErrorMsg(errCode, errDesc);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, pageDataReq, SelectInvoiceRsp.class, "consignorApi/listUninvoicedOrders.do");
    }


    @Override
    public void cancle() {
        cancle("consignorApi/listUninvoicedOrders.do");
    }
}
