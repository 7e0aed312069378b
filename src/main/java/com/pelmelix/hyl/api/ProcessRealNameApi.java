/*
 * Posts the current user's id, taken from the login info read at construction, to the real-name
 * processing endpoint. The reply is a full login record, which replaces the saved login info
 * before the callback sees it; errors go through onErrorMsg.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.req.ProcessRealNameReq;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * description:流程更新实名认证状态的api
 */

public class ProcessRealNameApi extends BaseApi {

    public void processRealName( final INetRequestCallBack<LoginRsp> callBack) {
        ProcessRealNameReq processRealNameReq =new ProcessRealNameReq();
        processRealNameReq.setUserId(loginRsp.getUserId());
        mRequest.post(new PelmelixRequest.NetRsponseListener<LoginRsp>() {
            @Override
            public void onSuccessful(LoginRsp result) {
                if(callBack != null) {
                    // Storing sits inside the null check, so with a null callback the new login
                    // record is not saved.
                    SharedPreferencesUtil.setLoginInfo(result);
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
        }, processRealNameReq, LoginRsp.class, "consignorApi/personal/processRealInfo.do");
    }
}
