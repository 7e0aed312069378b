/*
 * Fetches the coupons that apply to one order: the GetCouponsByOrderIdReq is posted and the reply
 * is parsed into GetCouponsByOrderIdRsp. The parsed result and the end signal are forwarded only
 * to a non-null callback. Error statuses go to the inherited onErrorMsg and never reach the
 * callback, so a caller must not wait for onSuccess to learn of a failure.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.GetCouponsByOrderIdReq;
import com.pelmelix.hyl.model.order.rsp.GetCouponsByOrderIdRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class GetCouponByOrderIdApi extends BaseApi {

    public void request(GetCouponsByOrderIdReq getCouponsByOrderIdReq, final INetRequestCallBack<GetCouponsByOrderIdRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetCouponsByOrderIdRsp>() {
            @Override
            public void onSuccessful(GetCouponsByOrderIdRsp getCouponsByOrderIdRsp) {
                if (callBack != null) {
                    callBack.onSuccess(getCouponsByOrderIdRsp);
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
        }, getCouponsByOrderIdReq, GetCouponsByOrderIdRsp.class, "consignorApi/getCouponsByOrderId.do");
    }

    /**
     * Repeats the request path, so keep both strings in step.
     */
    public void cancle() {
        cancle("consignorApi/getCouponsByOrderId.do");
    }
}
