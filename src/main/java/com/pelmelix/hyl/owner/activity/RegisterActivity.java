/*
 * Runs the registration screen. It collects phone, company name, password, SMS code and agreement
 * consent, asks the presenter to send an SMS code and to register, and opens MainActivity when
 * registration succeeds. onCreate first clears the stored user and login info. Each network
 * request shows a LoadingDialog, which netEnd dismisses. The SMS countdown starts only on
 * netGetSmsSuccess and is destroyed in onDestroy.
 */
package com.pelmelix.hyl.owner.activity;

import android.content.Intent;
import android.text.InputType;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.view.AgreementLayout;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.owner.IView.IRegisterView;
import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.owner.presenter.RegisterPresenter;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

public class RegisterActivity extends MVPBaseActivity<IRegisterView, RegisterPresenter> implements IRegisterView {

    @BindView(R.id.et_phone)
    public PelmelixEditText phoneEdit;
    @BindView(R.id.et_forget_company)
    public PelmelixEditText compayEdit;
    @BindView(R.id.et_pswd)
    public PelmelixEditText pswdEdit;
    @BindView(R.id.ll_get_sms)
    public GetSmsLayout getSmsLayout;
    @BindView(R.id.titleview)
    public TitleView titleView;
    @BindView(R.id.ll_agreement)
    public AgreementLayout agreementLayout;
    /**
     * Holds only the most recent dialog; each request replaces the reference, and netEnd dismisses
     * that one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void onCreate() {
        // Stored user and login info are cleared before the presenter starts.
        SharedPreferencesUtil.setUserInfo(null);
        SharedPreferencesUtil.setLoginInfo(null);
        mPresenter.onMvpCreate();
    }

    @Override
    public void initViewTitle() {
        titleView.setMiddleTextView("注册");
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
    public void initViewInputEdit() {
        phoneEdit.setHint("请输入手机号");
        // The phone field accepts digits only, up to 11 characters.
        phoneEdit.setMaxLength(11);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        compayEdit.setHint("请输入公司名称");
        pswdEdit.setHint("请输入6-14位密码");
        // Combining the text class with the password variation masks the input. The 6-14 length
        // appears only in the hint and is not checked in this class.
        pswdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void displaySendSms() {
        // The SMS layout is given the phone field's EditText.
        getSmsLayout.sendMsg(phoneEdit.getEditText());

        getSmsLayout.setSendMsgClickListener(new GetSmsLayout.SendMsgClickListener() {
            @Override
            public void onSendClick(String mobile) {
                // A loading dialog is shown before the code request; netEnd later dismisses it.
                loadingDialog = new LoadingDialog(RegisterActivity.this);
                loadingDialog.show();
                mPresenter.getSmsCode(mobile);
            }
        });
    }

    @Override
    public void setContractMsg() {
        agreementLayout.setMsg(1);
    }

    @OnClick(R.id.btn_ok)
    @Override
    public void clickRegister() {
        boolean clickAgreement = agreementLayout.isChecked();
        String smsCode = getSmsLayout.getSmsCode();
        // Only the phone number is trimmed; company and password are passed as read.
        String phone = phoneEdit.getText().toString().trim();
        String compay = compayEdit.getText();
        String pswd = pswdEdit.getText();
        // The presenter's clickRegister decides whether to go on. The loading dialog and the
        // register request happen only when it returns true.
        if (mPresenter.clickRegister(clickAgreement, compay, phone, smsCode, pswd)) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            mPresenter.register(compay, phone, smsCode, pswd);
        }
    }


    @Override
    public void netGetSmsSuccess() {
        // The countdown starts only after the server accepts the SMS request, so a failed request
        // does not lock the send button.
        getSmsLayout.startTimer();
    }

    @Override
    public void netRegisterSuccess(LoginRsp loginRsp) {
        ToastUtils.show(this, loginRsp.getMsg(), true);
        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
        // Finishing here removes the registration screen from the back stack, so pressing back in
        // MainActivity does not return to it.
        finish();
    }

    @Override
    public void netEnd() {
        // netEnd can run before any request has created a dialog, so the dialog may still be null.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS countdown so it does not keep running after the activity is destroyed.
        getSmsLayout.destroyTimer();
    }
}
