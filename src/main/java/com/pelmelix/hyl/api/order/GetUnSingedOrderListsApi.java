/*
 * Posts a DeliverReq to a path the caller supplies and parses the reply into UnFinishedSizeBean.
 * The path is not fixed, so it is stored before posting, and cancle() reads it back later. Success
 * and end reach the callback only when it is non-null, and error statuses go to the inherited
 * onErrorMsg.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.bean.UnFinishedSizeBean;
import com.pelmelix.hyl.model.order.req.DeliverReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetUnSingedOrderListsApi extends BaseApi {

    // Path of the last request, used by cancle()
    private String api;
    public void request(DeliverReq deliverReq, final INetRequestCallBack<UnFinishedSizeBean> callBack,String api) {
        // Stored before posting, so cancle() can see the path even while the request is still
        // pending. If a second request runs before the first ends, the first path is overwritten.
        this.api = api;
        mRequest.post(new PelmelixRequest.NetRsponseListener<UnFinishedSizeBean>() {
            @Override
            public void onSuccessful(UnFinishedSizeBean selectUnFinishSwapOrderRsp) {
                if (callBack != null) {
                    callBack.onSuccess(selectUnFinishSwapOrderRsp);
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
        }, deliverReq, UnFinishedSizeBean.class, api);
    }
    /**
     * The api field is null until request has run once, so a call made before that passes null.
     */
    public void cancle() {
        cancle(api);
    }
}
