/*
 * Requests one page of the user's tickets, identifying the user by the token id and user id from
 * the login info read when this object was built. Error toasts are off for this call. No cancle
 * override exists here, so the inherited cancle() does nothing; cancel by tag with the endpoint
 * path instead.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.model.req.GetPageTicketReq;
import com.pelmelix.hyl.model.rsp.GetPageTicketRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetPageTicketApi extends BaseApi {

    /**
     * 向服务器请求
     *
     * @param callBack  回调方法
     */
    public void request(String pageNum, final INetRequestCallBack<GetPageTicketRsp> callBack) {
        noToastDisplay();
        GetPageTicketReq request = new GetPageTicketReq();
        request.setTokenId(loginRsp.getTokenId());
        // pageNum is passed on as a string, unchanged.
        request.setPageNum(pageNum);
        request.setUserId(loginRsp.getUserId());

        mRequest.post(new PelmelixRequest.NetRsponseListener<GetPageTicketRsp>() {
            @Override
            public void onSuccessful(GetPageTicketRsp result) {
                if(callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String code, String msg) {
                onErrorMsg(code, msg);
            }

            @Override
            public void onEnd() {
                if(callBack!= null){
                    callBack.onEnd();
                }
            }
        }, request, GetPageTicketRsp.class, "consignorApi/getUserTicket.do");
    }

}
