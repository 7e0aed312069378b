/*
 * Fetches the privacy agreement as a String by posting to its endpoint, then passes the result and
 * the end signal to the caller's callback. Error status is routed to the inherited onErrorMsg
 * instead.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class PrivacyAgreementApi extends BaseApi {


    /**
     * 获取隐私协议
     *
     * @param callBack
     */
    public void request(final INetRequestCallBack<String> callBack) {
        // A bare Object is posted as the body because this request has no inputs. A null callBack
        // still sends the request, but its outcome is dropped.
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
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
        }, new Object(), String.class, "consignorApi/privacyAgreement.do");
    }

    @Override
    public void cancle() {
        cancle("consignorApi/privacyAgreement.do");
    }


}
