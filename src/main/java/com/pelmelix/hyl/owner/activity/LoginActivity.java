/*
 * Login screen offering two modes: password login and sms-code login. onCreate looks up the views
 * and click targets, then hands control to mPresenter.onMvpCreate; the init and display methods
 * are ILoginView members. A tap on login reads the inputs and lets the presenter validate them. It
 * then shows a loading dialog and sends the request that matches the presenter's current login
 * type, and netLoginSuccess, netGetSmsSuccess and netEnd update the screen afterwards. Within this
 * class, only displayPswdView and displaySmsView set the login type, and loadingDialog holds only
 * the most recently created dialog.
 */
package com.pelmelix.hyl.owner.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelmelix.hyl.api.CheckVersionApi;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.openActivity.manager.OpenAppActivityManager;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.owner.IView.ILoginView;
import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.owner.presenter.LoginPresenter;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

/**
 * 登录：密码登录和短信验证码登录两种方式，由顶部的单选切换
 */
public class LoginActivity extends MVPBaseActivity<ILoginView, LoginPresenter> implements ILoginView {

    /**
     * Request code for the forgot-password screen; onActivityResult does not test it and forwards
     * every result to checkVersionApi.
     */
    private static final int request_forget_pwd = 1001;

    private TitleView titleView;
    private RadioGroup typeGroup;
    private RadioButton pswdRadio;
    private RadioButton smsRadio;
    private EditText phoneEdit;
    private EditText pswdEdit;
    private GetSmsLayout getSmsLayout;
    private LoadingDialog loadingDialog;
    /**
     * Only checkVersion creates this, and it stays null until then, which is why onActivityResult
     * checks it before forwarding results.
     */
    private CheckVersionApi checkVersionApi;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate() {
        titleView = (TitleView) findViewById(R.id.titleview);
        typeGroup = (RadioGroup) findViewById(R.id.rg_login_type);
        pswdRadio = (RadioButton) findViewById(R.id.rb_pswd_login);
        smsRadio = (RadioButton) findViewById(R.id.rb_sms_login);
        phoneEdit = (EditText) findViewById(R.id.login_phone_et);
        pswdEdit = (EditText) findViewById(R.id.login_pswd_et);
        getSmsLayout = (GetSmsLayout) findViewById(R.id.ll_get_sms);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.tv_forget_pswd).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_call).setOnClickListener(this);
        // Runs after every view field above has been looked up, so view methods invoked from here
        // see them set.
        mPresenter.onMvpCreate();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_btn) {
            clickLogin();
        } else if (id == R.id.tv_forget_pswd) {
            clickForgetPswd();
        } else if (id == R.id.tv_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.tv_call) {
            clickCall();
        }
    }

    @Override
    public void initViewTitle() {
        titleView.setMiddleTextView("登录");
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
    public void initViewRadio() {
        // 先选中密码登录再设监听，初始界面由 presenter 调 displayPswdView 显示
        typeGroup.check(R.id.rb_pswd_login);
        // Keeps the presenter's login type in step with the selected radio; any checked id other
        // than the sms radio falls back to password mode.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_sms_login) {
                    displaySmsView();
                } else {
                    displayPswdView();
                }
            }
        });
    }

    @Override
    public void initViewInputEdit() {
        phoneEdit.setHint("请输入手机号");
        // The phone field gets a number-only keyboard; length and format are checked elsewhere,
        // not here.
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        pswdEdit.setHint("请输入密码");
        // The class flag and the variation flag are combined so the typed text is masked.
        pswdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void displayPswdView() {
        // The presenter holds the login type, and clickLogin and netLoginSuccess read it back to
        // choose the request and the follow-up.
        mPresenter.setLoginType(LoginPresenter.login_type_pswd);
        pswdEdit.setVisibility(View.VISIBLE);
        getSmsLayout.setVisibility(View.GONE);
        // This method and displaySmsView give the two radios swapped text colors.
        pswdRadio.setTextColor(0xFFFF6600);
        smsRadio.setTextColor(0xFF333333);
    }

    @Override
    public void displaySmsView() {
        mPresenter.setLoginType(LoginPresenter.login_type_sms);
        pswdEdit.setVisibility(View.GONE);
        getSmsLayout.setVisibility(View.VISIBLE);
        pswdRadio.setTextColor(0xFF333333);
        smsRadio.setTextColor(0xFFFF6600);
    }

    @Override
    public void displaySendSms() {
        // Passes the phone field to the layout, then registers the send listener, which receives
        // the phone string from the layout.
        getSmsLayout.sendMsg(phoneEdit);
        getSmsLayout.setSendMsgClickListener(new GetSmsLayout.SendMsgClickListener() {
            @Override
            public void onSendClick(String phone) {
                // Each send creates a new dialog in the shared field, so netEnd dismisses only the
                // most recent one.
                loadingDialog = new LoadingDialog(LoginActivity.this);
                loadingDialog.show();
                mPresenter.getSmsCode(phone);
            }
        });
    }

    @Override
    public void checkVersion() {
        // Only the instance is kept here; its results reach it through onActivityResult.
        checkVersionApi = new CheckVersionApi(null, this);
    }

    @Override
    public void filePermission() {
        // 下载安装包需要读写存储，未授权时申请
        PermissionsChecker.checkExternalStoragePermission(this);
    }

    @Override
    public void clickCall() {
        // PelmelixUtil.callPhone uses ACTION_DIAL, so this only opens the dialer with the number
        // filled in.
        PelmelixUtil.callPhone(this, "01000000000");
    }

    @Override
    public void clickLogin() {
        // Phone and password are trimmed; the sms code is taken from the layout as it is.
        String phone = phoneEdit.getText().toString().trim();
        String pswd = pswdEdit.getText().toString().trim();
        String smsCode = getSmsLayout.getSmsCode();
        // The presenter decides whether the input is valid; on false, no dialog is shown and no
        // request is sent.
        if (mPresenter.clickLogin(phone, pswd, smsCode)) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The request is picked from the presenter's login type, not by reading the radio
            // group.
            if (mPresenter.getLoginType() == LoginPresenter.login_type_sms) {
                mPresenter.smsLoginRequest(phone, smsCode);
            } else {
                mPresenter.pswdLoginRequest(phone, pswd, true);
            }
        }
    }

    @Override
    public void clickForgetPswd() {
        OpenAppActivityManager.getInstance().openForgetPwdActivity(this, request_forget_pwd,
                ForgetPwdActivity.open_type_one);
    }

    @Override
    public void netLoginSuccess(LoginRsp loginRsp) {
        // 密码登录返回 securityStatus 为 "100" 时需短信验证身份
        if (loginRsp != null && mPresenter.getLoginType() == LoginPresenter.login_type_pswd
                && "100".equals(loginRsp.getSecurityStatus())) {
            // Security-check path: the login screen stays open, no success toast appears, and the
            // trimmed phone goes along under the "phone" extra.
            Intent intent = new Intent(this, AuthCodeActivity.class);
            intent.putExtra("phone", phoneEdit.getText().toString().trim());
            startActivity(intent);
            return;
        }
        // Normal success: show a toast, open the main screen, then finish so that going back does
        // not return to login.
        ToastUtils.show(this, "登录成功");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void netGetSmsSuccess() {
        // The countdown starts only in this success path, not when the send button is tapped.
        getSmsLayout.startTimer();
    }

    @Override
    public void netEnd() {
        // Null before the first request; dismiss acts on whichever dialog was created last.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (checkVersionApi != null) {
            checkVersionApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The layout's countdown is released together with the activity.
        getSmsLayout.destroyTimer();
    }
}
