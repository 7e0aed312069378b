/*
 * Posts a ContractBean to the add-contract endpoint and hands the plain string reply to an
 * optional callback. Error statuses go to the inherited onErrorMsg, so the callback hears only of
 * success and of the end of the call.
 */
package com.pelmelix.hyl.api.me;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.model.me.bean.ContractBean;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

public class AddContractApi extends BaseApi {

    /**
     * The bean is posted as given, so its fields must be set before this call.
     */
    public void request(ContractBean bean, final INetRequestCallBack<String> callBack) {
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {
            @Override
            public void onSuccessful(String result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {
                // End is passed on separately from success, which gives the caller a hook that
                // does not depend on onSuccess.
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, bean, String.class, "consignorApi/addContract.do");
    }

    /**
     * Uses the same path string as request.
     */
    public void cancle() {
        cancle("consignorApi/addContract.do");
    }
}
