/*
 * Drives an SMS-code login screen: onMvpCreate caches the view and has it set up its title,
 * send-code control and phone field, after which getSmsCode and smsLoginRequest each start one
 * network request whose callbacks report back to that cached view. A non-null login response is
 * also written to shared preferences, and both requests finish by calling netEnd on the view.
 */
package com.pelmelix.hyl.owner.presenter;

import android.content.Context;

import com.pelmelix.hyl.api.GetSmsCodeApi;
import com.pelmelix.hyl.api.LoginApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.rsp.GetSmsRsp;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.owner.IView.IAuthCodeView;

public class AuthCodePresenter extends BasePresenter<IAuthCodeView> {
    private Context mContext;
    /**
     * Set only in onMvpCreate, and every callback below reads it, so requests should be started
     * after that call.
     */
    private IAuthCodeView authCodeView;

    public AuthCodePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onMvpCreate() {
        authCodeView = getView();
        authCodeView.initViewTitle();
        authCodeView.displaySendSms();
        authCodeView.displayPhoneEidt();
    }

    /**
     * 验证码登录请求
     *
     * @param phone
     */
    public void smsLoginRequest(String phone, String code) {
        new LoginApi().smsLoginRequest(phone, code, new INetRequestCallBack<LoginRsp>() {
            @Override
            public void onSuccess(LoginRsp loginRsp) {
                authCodeView.netLoginSuccess(loginRsp);
                if (loginRsp != null) {
                    //登陆信息保存
                    SharedPreferencesUtil.setLoginInfo(loginRsp);
                }
            }

            @Override
            public void onEnd() {
                authCodeView.netEnd();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getSmsCode(String phone) {
        // Sends the code-type argument "1", the same value LoginPresenter uses, while
        // ForgetPwdPresenter and RegisterPresenter send "2" and "3".
        new GetSmsCodeApi().request(phone, "1", new INetRequestCallBack<GetSmsRsp>() {
            @Override
            public void onSuccess(GetSmsRsp getSmsRsp) {
                authCodeView.netGetSmsSuccess();
            }

            @Override
            public void onEnd() {
                authCodeView.netEnd();
            }
        });
    }
}
