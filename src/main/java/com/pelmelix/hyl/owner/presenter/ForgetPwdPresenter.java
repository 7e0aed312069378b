/*
 * Backs a screen that resets either the login password or the payment password with an SMS code.
 * After onMvpCreate caches the view, clickSetPswd checks the input locally and shows toasts.
 * resetPwdRequest and getSmsCode serve the login-password path, while setPayPswd and getPaySms
 * serve the pay-password path. Each pair reports to the same view callbacks (netSetPwdSuccess,
 * netGetSmsSuccess, netEnd), so the view reacts the same way for both paths.
 */
package com.pelmelix.hyl.owner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelmelix.hyl.api.GetSmsCodeApi;
import com.pelmelix.hyl.api.ResetPassWordApi;
import com.pelmelix.hyl.api.pay.SendPaySmsApi;
import com.pelmelix.hyl.api.pay.SetPayPswdApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.model.pay.req.SetPayPswdReq;
import com.pelmelix.hyl.model.rsp.GetSmsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.owner.IView.IForgetPwdView;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;

public class ForgetPwdPresenter extends BasePresenter<IForgetPwdView> {

    private Context mContext;
    private IForgetPwdView forgetPwdView;

    public ForgetPwdPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onMvpCreate() {
        forgetPwdView = getView();
        forgetPwdView.initViewTitle();
        forgetPwdView.displaySendSms();
        forgetPwdView.displayPayPswdType();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast, and the phone
     * number format is only tested once all three fields are non-empty. The length bound is
     * inclusive: a 6-character password passes, while a 5- or 15-character one fails.
     */
    public boolean clickSetPswd(String phone, String pswd, String code) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请填写手机号");
            return false;

        } else if (TextUtils.isEmpty(pswd)) {
            ToastUtils.show(mContext, "请输入密码");
            return false;

        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请填写验证码");
            return false;
        } else if (!PelmelixUtil.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号错误");
            return false;
        } else if (pswd.length() < 6 || pswd.length() > 14) {
            ToastUtils.show(mContext, "密码长度不符");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(String phone) {

        // Sends the code-type argument "2", distinct from the "1" used by the login presenters and
        // the "3" used by registration.
        new GetSmsCodeApi().request(phone, "2", new INetRequestCallBack<GetSmsRsp>() {
            @Override
            public void onSuccess(GetSmsRsp getSmsRsp) {
                forgetPwdView.netGetSmsSuccess();
            }

            @Override
            public void onEnd() {
                forgetPwdView.netEnd();
            }
        });

    }

    /**
     * 重置登陆密码
     * @param phone
     * @param pswd
     * @param code
     */

    public void resetPwdRequest(String phone, String pswd, String code){
        // The password goes to ResetPassWordApi as received, while setPayPswd below hashes it with
        // MD5Utils before sending.
        new ResetPassWordApi().request(phone, pswd, code,new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                forgetPwdView.netSetPwdSuccess();
            }

            @Override
            public void onEnd() {
                forgetPwdView.netEnd();
            }
        });
    }


    /**
     * 设置支付密码
     * @param pswd
     * @param smsCode
     */
    public void setPayPswd(String pswd, String smsCode) {
        // Only the pay password and the SMS code are put in the request; no phone number is
        // included, unlike the login-password reset.
        SetPayPswdReq req = new SetPayPswdReq();
        req.setSmsCode(smsCode);
        req.setPassword(MD5Utils.Md5(pswd));

        new SetPayPswdApi().request(req, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                forgetPwdView.netSetPwdSuccess();
            }

            @Override
            public void onEnd() {
                forgetPwdView.netEnd();
            }
        });


    }

    public void getPaySms(){
        // Requests the pay-password SMS with no phone argument, unlike getSmsCode.
        new SendPaySmsApi().request( new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                forgetPwdView.netGetSmsSuccess();
            }

            @Override
            public void onEnd() {
                forgetPwdView.netEnd();
            }
        });
    }


}
