/*
 * Password screen with one of three modes, chosen by the open_type_key extra. Type 1 (or a missing
 * extra, read as -1) resets the login password. It sends the SMS code to the typed phone and
 * submits through resetPwdRequest. Types 2 and 3 set or reset the pay password: the field takes at
 * most 6 digits, the phone is fixed to the stored login phone, the code comes from getPaySms and
 * the submit goes through setPayPswd. The presenter checks input before any request, and it
 * reports back through netGetSmsSuccess, netSetPwdSuccess and netEnd.
 */
package com.pelmelix.hyl.owner.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.owner.IView.IForgetPwdView;
import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.owner.presenter.ForgetPwdPresenter;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

public class ForgetPwdActivity extends MVPBaseActivity<IForgetPwdView, ForgetPwdPresenter> implements IForgetPwdView{

    /**
     * Intent extra key that callers use to choose the mode; the values are the three constants
     * below.
     */
    public static final String open_type_key = "openForgetPwdActivity";
    public static final int open_type_one = 1;// 忘记登录密码
    public static final int open_type_two = 2;// 设置支付密码
    public static final int open_type_three = 3;// 重置支付密码
    @BindView(R.id.titleview)
    public TitleView titleView;
    @BindView(R.id.et_phone)
    public EditText phoneEdit;
    @BindView(R.id.et_forget_pwd)
    public EditText pwdEdit;
    @BindView(R.id.tv_desc)
    public TextView descText;
    @BindView(R.id.ll_get_sms)
    public GetSmsLayout getSmsLayout;

    private LoadingDialog loadingDialog;

    private int openType;

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void onCreate() {
        // A missing extra gives -1, which matches no pay mode, so the screen acts as a
        // login-password reset.
        openType = getIntent().getIntExtra(open_type_key, -1);
        mPresenter.onMvpCreate();
    }

    @Override
    public void initViewTitle() {
        // Only type 2 gets the set-password title and hides the description; type 3 keeps the
        // forgot-password title.
        if (openType == open_type_two){
            // 设置支付密码
            titleView.setMiddleTextView("设置密码");
            descText.setVisibility(View.GONE);
        }else
            titleView.setMiddleTextView("忘记密码");

        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void displaySendSms() {
        getSmsLayout.sendMsg(phoneEdit);
        getSmsLayout.setSendMsgClickListener(new GetSmsLayout.SendMsgClickListener() {
            @Override
            public void onSendClick(String phone) {
                loadingDialog = new LoadingDialog(ForgetPwdActivity.this);
                loadingDialog.show();
                String phone2 = phoneEdit.getText().toString().trim();

                // Pay modes ask for a pay SMS with no phone argument; other modes send to the
                // trimmed text of the phone field.
                if (open_type_two == openType || open_type_three == openType){
                    // 支付短信验证码
                    mPresenter.getPaySms();
                }else
                    mPresenter.getSmsCode(phone2);
            }
        });
    }

    @Override
    public void displayPayPswdType() {
        // Limits input to 6 numeric, masked digits; a 7th typed digit is dropped by the
        // LengthFilter. The phone field is made non-focusable and filled with the stored login
        // phone.
        if (open_type_two == openType || open_type_three == openType){
            pwdEdit.setHint("请输入6位数字密码");
            InputFilter[] filterArray = {new InputFilter.LengthFilter(6)};
            pwdEdit.setFilters(filterArray);
            pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            phoneEdit.setFocusable(false);

            LoginRsp rsp = SharedPreferencesUtil.getLoginInfo();
            phoneEdit.setText(rsp.getPhone());
        }
    }

    @Override
    @OnClick
    public void clickSetPswd() {
        String phone = phoneEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        String smsCode = getSmsLayout.getSmsCode();
        // Only if the presenter accepts phone, password and code is the loading dialog shown and a
        // request sent.
        boolean result = mPresenter.clickSetPswd(phone, pwd, smsCode);
        if(result) {
            loadingDialog = new LoadingDialog(ForgetPwdActivity.this);
            loadingDialog.show();
            if (open_type_two == openType || open_type_three == openType){
                // 设置支付密码
                mPresenter.setPayPswd(pwd, smsCode);
            }else
                mPresenter.resetPwdRequest(phone, smsCode, pwd);
        }
    }

    @Override
    public void netGetSmsSuccess() {
        getSmsLayout.startTimer();
    }

    @Override
    public void netSetPwdSuccess() {
        ToastUtils.show(this, "密码设置成功");
        // Records in the stored user info that a pay password now exists, then returns RESULT_OK
        // to the caller.
        UserInfoRsp rsp = SharedPreferencesUtil.getUserInfo();
        rsp.setSetPayPassword("1");
        SharedPreferencesUtil.setUserInfo(rsp);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void netEnd() {
        // Null until the first request, so the check avoids a crash.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown when the screen is destroyed.
        getSmsLayout.destroyTimer();
    }
}
