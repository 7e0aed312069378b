/*
 * Fetches the logged-in user's profile with an empty request body; the headers set by the base
 * constructor carry the user id and token. On success the profile is saved to preferences and then
 * handed to the callback; cancle uses the endpoint path as the tag.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;

/**
 * 获取用户信息的api
 */

public class GetUserInfoApi extends BaseApi {


    /**
     * 向服务器请求
     *
     * @param callBack  回调方法
     */
    public void request(final INetRequestCallBack<UserInfoRsp> callBack) {
        Object request = new Object();
        mRequest.post(new PelmelixRequest.NetRsponseListener<UserInfoRsp>() {
            @Override
            public void onSuccessful(UserInfoRsp result) {
                if(callBack != null) {
                    // Saving sits inside the null check, so with a null callback the profile is
                    // neither saved nor delivered.
                    SharedPreferencesUtil.setUserInfo(result);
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
        }, request, UserInfoRsp.class, "consignorApi/getUserInfo.do");
    }

    public void cancle(){
        cancle("consignorApi/getUserInfo.do");
    }
}
