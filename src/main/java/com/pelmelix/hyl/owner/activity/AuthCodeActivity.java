/*
 * SMS-code login screen. The presenter drives setup through the view callbacks. displaySendSms
 * attaches the send-code control to the phone field, and displayPhoneEidt fills in the phone
 * number passed in the Intent. Both sending a code and logging in open a LoadingDialog before
 * calling the presenter. The presenter then reports back through netGetSmsSuccess (start the
 * countdown), netLoginSuccess (open MainActivity and finish) and netEnd (close the dialog).
 */
package com.pelmelix.hyl.owner.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.owner.IView.IAuthCodeView;
import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.owner.presenter.AuthCodePresenter;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

public class AuthCodeActivity extends MVPBaseActivity<IAuthCodeView, AuthCodePresenter> implements IAuthCodeView{

    @BindView(R.id.titleview)
    public TitleView titleView;
    @BindView(R.id.login_phone_et)
    public EditText phoneEdit;
    @BindView(R.id.ll_get_sms)
    public GetSmsLayout getSmsLayout;

    /**
     * Holds only the latest loading dialog; each request replaces it, and netEnd dismisses the one
     * that is current.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected int getContentView() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected AuthCodePresenter createPresenter() {
        return new AuthCodePresenter(this);
    }

    @Override
    protected void onCreate() {
        mPresenter.onMvpCreate();
    }

    @Override
    public void initViewTitle() {
        titleView.setMiddleTextView("验证身份");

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
        // Links the send control to the phone field; its click listener receives the phone to send
        // the code to.
        getSmsLayout.sendMsg(phoneEdit);
        getSmsLayout.setSendMsgClickListener(new GetSmsLayout.SendMsgClickListener() {
            @Override
            public void onSendClick(String phone) {
                loadingDialog = new LoadingDialog(AuthCodeActivity.this);
                loadingDialog.show();
                mPresenter.getSmsCode(phone);
            }
        });
    }

    @Override
    public void displayPhoneEidt() {
        // Reads the "phone" extra from the opening Intent and puts the cursor after the last
        // digit.
        String phone = getIntent().getStringExtra("phone");
        phoneEdit.setText(phone);
        phoneEdit.setSelection(phone.length());
    }

    @Override
    @OnClick
    public void clickLogin() {
        String phone = phoneEdit.getText().toString().trim();
        String smsCode = getSmsLayout.getSmsCode();

        // The phone and code go to the presenter as entered apart from trimming; any checks happen
        // there.
        loadingDialog = new LoadingDialog(AuthCodeActivity.this);
        loadingDialog.show();
        mPresenter.smsLoginRequest(phone, smsCode);
    }

    @Override
    public void netLoginSuccess(LoginRsp loginRsp) {
        ToastUtils.show(this, "登录成功");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void netGetSmsSuccess() {
        getSmsLayout.startTimer();
    }

    @Override
    public void netEnd() {
        // Null until the first request, so the check avoids a crash if netEnd comes first.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown so it does not keep running after the screen is gone.
        getSmsLayout.destroyTimer();
    }
}
