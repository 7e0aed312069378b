/*
 * Submits a BaseCommentBean as a comment and passes the server's reply back as plain text. The
 * caller's callback gets onSuccess and onEnd only when it is non-null. Error statuses are handed
 * to the inherited onErrorMsg rather than to the callback.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.bean.BaseCommentBean;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class CommentApi extends BaseApi {
    public void request(BaseCommentBean baseCommentBean, final INetRequestCallBack<String> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String content) {
                if (callBack != null) {
                    callBack.onSuccess(content);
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
        }, baseCommentBean, String.class, "consignorApi/comment.do");
    }

    /**
     * The path matches the one in request; the pairing depends on the two strings being equal.
     */
    public void cancle() {
        cancle("consignorApi/comment.do");
    }
}
