/*
 * Three ways to log in against the consignor endpoints: a ticket, a phone with password, or a
 * phone with SMS code. Each builds its own request and posts it with a listener that forwards
 * success and completion to the callback and sends errors to onErrorMsg. Only the ticket login
 * saves the returned login info here; the other two leave the result to the caller. The login info
 * read by the base constructor, and the headers built from it, reflect whatever was saved before
 * this object was created.
 */
package com.pelmelix.hyl.api;

import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.bean.NewLoginReq;
import com.pelmelix.hyl.model.req.LoginReq;
import com.pelmelix.hyl.model.req.LoginSmsReq;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.utils.MD5Utils;

/**
 * 票据、密码和短信验证码登陆api
 */
public class LoginApi extends BaseApi {

    /**
     * 新登录，票据登录
     * @param ticket 票据
     * @param callBack 回调
     */
    public void newLoginReq(String ticket,final INetRequestCallBack<LoginRsp> callBack) {
        NewLoginReq request = new NewLoginReq();
        request.setTicket(ticket);
        mRequest.post(new PelmelixRequest.NetRsponseListener<LoginRsp>() {
            @Override
            public void onSuccessful(LoginRsp result) {
                // Saving happens only with a non-null callback, and before the callback, so code
                // in onSuccess already reads the new login info from preferences.
                if (callBack != null) {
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
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, request, LoginRsp.class, "consignorApi/receiveTicket.do");
    }


    /**
     * 向服务器请求 密码登录
     *
     * @param userName 用户名
     * @param password 用户密码
     * @param callBack 回调方法
     */
    public void pswdloginRequest(String userName, String password,final INetRequestCallBack<LoginRsp> callBack) {
        LoginReq request = new LoginReq();
        // Only the MD5 digest of the password is sent; the phone field holds the user name
        // argument.
        request.setPassword(MD5Utils.Md5(password));
        request.setPhone(userName);
        // The client id comes from preferences, the same stored value the SMS login uses.
        request.setClientId(SharedPreferencesUtil.getCliendId());
        mRequest.post(new PelmelixRequest.NetRsponseListener<LoginRsp>() {
            @Override
            public void onSuccessful(LoginRsp result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String code, String msg) {
                onErrorMsg(code, msg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, request, LoginRsp.class, "consignorApi/login.do");
    }

    /**
     * 向服务器请求 短信验证码登录
     *
     * @param userName 用户名
     * @param validateCode 短信验证码
     * @param callBack 回调方法
     */
    public void smsLoginRequest(String userName, String validateCode,final INetRequestCallBack<LoginRsp> callBack) {
        LoginSmsReq request = new LoginSmsReq();
        // The code is sent as typed, unhashed, with the same phone and client id fields as the
        // password login.
        request.setValidateCode(validateCode);
        request.setPhone(userName);
        request.setClientId(SharedPreferencesUtil.getCliendId());
        mRequest.post(new PelmelixRequest.NetRsponseListener<LoginRsp>() {
            @Override
            public void onSuccessful(LoginRsp result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onErrorStatus(String code, String msg) {
                onErrorMsg(code, msg);
            }

            @Override
            public void onEnd() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }, request, LoginRsp.class, "consignorApi/validateLogin.do");
    }
}
