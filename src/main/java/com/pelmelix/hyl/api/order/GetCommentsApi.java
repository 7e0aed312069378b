/*
 * Loads comments by posting a SwapRequireIdReq, a request type from the me package that is reused
 * here, and parses the reply into CommentRsp. The result and the end signal reach the callback
 * only when one was given. Error statuses are handled by the inherited onErrorMsg and are not
 * passed on.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.req.SwapRequireIdReq;
import com.pelmelix.hyl.model.order.rsp.CommentRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetCommentsApi extends BaseApi {
    public void request(SwapRequireIdReq swapRequireIdReq, final INetRequestCallBack<CommentRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<CommentRsp>() {
            @Override
            public void onSuccessful(CommentRsp commentRsp) {
                if (callBack != null) {
                    callBack.onSuccess(commentRsp);
                }
            }

            @Override
            public void onErrorStatus(String code, String message) {
                onErrorMsg(code, message);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, swapRequireIdReq, CommentRsp.class, "consignorApi/getComments.do");
    }

    /**
     * Cancels by the same path string that request uses.
     */
    public void cancle() {
        cancle("consignorApi/getComments.do");
    }
}
