/*
 * Runs a login screen that switches between password login and SMS-code login. mLoginType holds
 * the current mode; clickLogin uses it to decide which field must be filled, and the caller then
 * picks pswdLoginRequest or smsLoginRequest. onMvpCreate caches the view and asks it to build its
 * inputs, check for a new version and handle file permission. Successful login responses are saved
 * through SharedPreferencesUtil, and every request ends with netEnd on the view.
 */
package com.pelmelix.hyl.owner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelmelix.hyl.api.GetSmsCodeApi;
import com.pelmelix.hyl.api.LoginApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.rsp.GetSmsRsp;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.owner.IView.ILoginView;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;

public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * These are the two mode values, and mLoginType starts in password mode.
     */
    public static final int login_type_pswd = -1;
    public static final int login_type_sms = 1;

    private int mLoginType = login_type_pswd;

    private Context mContext;
    private ILoginView loginView;

    public LoginPresenter(Context context) {
        mContext = context;
    }

    /**
     * Accepts any int, and with a value other than the two constants clickLogin requires neither a
     * password nor a code.
     */
    public void setLoginType(int mLoginType) {
        this.mLoginType = mLoginType;
    }

    public int getLoginType() {
        return mLoginType;
    }

    @Override
    public void onMvpCreate() {
        loginView = getView();
        loginView.initViewTitle();
        loginView.initViewRadio();
        loginView.initViewInputEdit();
        loginView.displayPswdView();
        loginView.displaySendSms();
        loginView.checkVersion();
        loginView.filePermission();
    }


    /**
     * Validation stops at the first failure with a toast. For example, in SMS mode with the phone
     * filled, pswd empty and code "1234", the password check is skipped and the code check passes,
     * so the result depends only on PelmelixUtil.isMobile(phone).
     */
    public boolean clickLogin(String phone, String pswd, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请填写手机号");
            return false;

        } else if (mLoginType == login_type_pswd && TextUtils.isEmpty(pswd)) {
            ToastUtils.show(mContext, "请输入密码");
            return false;

        } else if (mLoginType == login_type_sms && TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入验证码");
            return false;
        } else if (!PelmelixUtil.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号错误");
            return false;
        }
        return true;
    }


    /**
     * 密码登陆请求
     *
     * @param phone
     * @param pswd
     */
    public void pswdLoginRequest(String phone, String pswd, final boolean isLogin) {

        new LoginApi().pswdloginRequest(phone, pswd, new INetRequestCallBack<LoginRsp>() {
            @Override
            public void onSuccess(LoginRsp loginRsp) {
                // For a non-null response the login info is always saved. When getSecurityStatus
                // is anything but "100", including null, a UserInfoRsp built from the company id,
                // user id and user name is saved as well. The view is notified only after this
                // storage, and a null response is passed to it unchanged.
                if (loginRsp != null) {
                    String securityStatus = loginRsp.getSecurityStatus();
                    //登陆信息保存
                    SharedPreferencesUtil.setLoginInfo(loginRsp);
                    if (!"100".equals(securityStatus)) {
                        UserInfoRsp userInfoRsp = new UserInfoRsp();
                        userInfoRsp.setCompanyId(loginRsp.getCompanyId());
                        userInfoRsp.setUserId(loginRsp.getUserId());
                        userInfoRsp.setUserName(loginRsp.getUserName());
                        SharedPreferencesUtil.setUserInfo(userInfoRsp);
                    }

                }

                loginView.netLoginSuccess(loginRsp);
            }

            @Override
            public void onEnd() {
                loginView.netEnd();
            }
        });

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
                // Here the view is notified before the login info is saved, and no user info is
                // stored.
                loginView.netLoginSuccess(loginRsp);
                if (loginRsp != null) {
                    //登陆信息保存
                    SharedPreferencesUtil.setLoginInfo(loginRsp);
                }
            }

            @Override
            public void onEnd() {
                loginView.netEnd();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getSmsCode(String phone) {
        new GetSmsCodeApi().request(phone, "1", new INetRequestCallBack<GetSmsRsp>() {
            @Override
            public void onSuccess(GetSmsRsp getSmsRsp) {
                loginView.netGetSmsSuccess();
            }

            @Override
            public void onEnd() {
                loginView.netEnd();
            }
        });
    }

}
