/*
 * Handles company registration with an SMS code. onMvpCreate caches the view and has it set up the
 * title, inputs, send-code control and contract text. clickRegister checks the form locally, and
 * register then sends a RegisterReq with the password MD5-hashed. A non-null response is saved as
 * login info and passed to the view, so a successful registration also leaves the user's login
 * data stored.
 */
package com.pelmelix.hyl.owner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelmelix.hyl.api.GetSmsCodeApi;
import com.pelmelix.hyl.api.RegisterApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.req.RegisterReq;
import com.pelmelix.hyl.model.rsp.GetSmsRsp;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.owner.IView.IRegisterView;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    private Context mContext;
    private IRegisterView registerView;


    public RegisterPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onMvpCreate() {
        registerView = getView();
        registerView.initViewTitle();
        registerView.initViewInputEdit();
        registerView.displaySendSms();
        registerView.setContractMsg();

    }

    /**
     * The agreement checkbox is tested before any field, and the phone format is tested before the
     * code, so an invalid number is reported even when the code is empty. The length bound is
     * inclusive: a 14-character password is accepted, while a 15-character one gets the 6-14
     * toast.
     */
    public boolean clickRegister(boolean checked, String company, String phone, String code, String pswd) {

        if (!checked) {
            ToastUtils.show(mContext, "请同意协议");
            return false;

        } else if (TextUtils.isEmpty(company)) {
            ToastUtils.show(mContext, "请填写公司名称");
            return false;

        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请填写手机号 ");
            return false;

        } else if (!PelmelixUtil.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号错误 ");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请填写验证码");
            return false;

        } else if (TextUtils.isEmpty(pswd)) {
            ToastUtils.show(mContext, "请输入密码");
            return false;
        } else if (pswd.length() > 14 || pswd.length() < 6) {
            ToastUtils.show(mContext, "请输入6-14位密码");
            return false;
        }
        return true;
    }

    public void register(String company, String phone, String code, String password) {

        RegisterReq req = new RegisterReq();

        req.setValidateCode(code);
        req.setPhone(phone);
        req.setCompanyName(company);
        req.setPassword(MD5Utils.Md5(password));

        new RegisterApi().request(req, new INetRequestCallBack<LoginRsp>() {
            @Override
            public void onSuccess(LoginRsp loginRsp) {
                // A null response produces no success call, so the view then sees only netEnd.
                if (loginRsp != null) {
                    //登陆信息保存
                    SharedPreferencesUtil.setLoginInfo(loginRsp);
                    registerView.netRegisterSuccess(loginRsp);
                }
            }

            @Override
            public void onEnd() {
                registerView.netEnd();
            }
        });

    }


    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getSmsCode(String phone) {
        // Sends the code-type argument "3", distinct from the values used by the login and
        // password-reset presenters.
        new GetSmsCodeApi().request(phone, "3", new INetRequestCallBack<GetSmsRsp>() {
            @Override
            public void onSuccess(GetSmsRsp getSmsRsp) {
                registerView.netGetSmsSuccess();
            }

            @Override
            public void onEnd() {
                registerView.netEnd();
            }
        });
    }


}
