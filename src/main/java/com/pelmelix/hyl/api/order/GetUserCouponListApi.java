/*
 * Fetches the user's coupon list by posting a GetUserCouponListReq and parsing the reply into
 * GetUserCouponListRsp. The parsed list and the end signal are forwarded only to a non-null
 * callback. Error statuses go to the inherited onErrorMsg instead of the callback. The path is
 * repeated in cancle(), so renaming the endpoint means editing both strings.
 */
package com.pelmelix.hyl.api.order;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.order.req.GetUserCouponListReq;
import com.pelmelix.hyl.model.order.rsp.GetUserCouponListRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * @Description:获取用户的优惠券列表接口
 */

public class GetUserCouponListApi extends BaseApi {
    public void request(GetUserCouponListReq getUserCouponListReq, final INetRequestCallBack<GetUserCouponListRsp> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<GetUserCouponListRsp>() {
            @Override
            public void onSuccessful(GetUserCouponListRsp getUserCouponListRsp) {
                if (callBack != null) {
                    callBack.onSuccess(getUserCouponListRsp);
                }
            }

            @Override
            public void onErrorStatus(String code, String message) {
            onErrorMsg(code,message);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, getUserCouponListReq, GetUserCouponListRsp.class, "consignorApi/getCouponsByUserId.do");
    }

    /**
     * Must match the path in request exactly, or it will not refer to the same call.
     */
    public void cancle() {
        cancle("consignorApi/getCouponsByUserId.do");
    }
}
