/*
 * Builds a password-reset request from a phone number, a validation code and a new password, posts
 * it to the reset endpoint, and passes the String reply and the end signal to a callback; cancle
 * refers to the same endpoint constant.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.api.constants.ApiConstants;
import com.pelmelix.hyl.model.req.ResetPassWordReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.utils.MD5Utils;

/**
 * 重置密码
 */
public class ResetPassWordApi extends BaseApi {

    public void request(String phone, String validateCode, String password, final INetRequestCallBack<String> callBack) {

        ResetPassWordReq resetPassWordReq = new ResetPassWordReq();
        resetPassWordReq.setPhone(phone);
        resetPassWordReq.setValidateCode(validateCode);
        // Only the password goes through MD5Utils.Md5 before it is sent; phone and validateCode go
        // into the request exactly as the caller gave them.
        resetPassWordReq.setPassword(MD5Utils.Md5(password));
        mRequest.post(new PelmelixRequest.NetRsponseListener<String>() {

            @Override
            public void onSuccessful(String s) {

                if (callBack != null) {

                    callBack.onSuccess(s);
                }
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {

                onErrorMsg(errorCode, errorMsg);
            }

            @Override
            public void onEnd() {

                if (callBack != null) {

                    callBack.onEnd();
                }
            }
        }, resetPassWordReq, String.class, ApiConstants.api_reset_pass);
    }

    /**
     * This passes the same api_reset_pass key that request hands to post, so the two must stay in
     * step if the endpoint constant is ever changed.
     */
    public void cancle() {

        cancle(ApiConstants.api_reset_pass);
    }
}
