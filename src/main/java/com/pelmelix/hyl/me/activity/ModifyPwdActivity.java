/*
 * Lets the user change either the payment password or the login password; the int extra
 * "openModify" picks the mode when onCreate runs. initView wires the submit button. It checks that
 * both fields are non-empty and that the trimmed new password is 6 to 14 characters long, then
 * shows a loading dialog and sends the request. Mode 2 sends the raw old and new values through
 * ModifyPayPasswordApi and closes on success. Any other mode sends MD5 digests plus the stored
 * user id to the modifyPass endpoint and logs the user out on success. Both paths dismiss the
 * shared dialog in onEnd.
 */
package com.pelmelix.hyl.me.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.api.ModifyPayPasswordApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;
import com.pelmelix.hyl.model.req.ModifyPwdReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends MVPBaseActivity {

    private TitleView titleView;
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private int openType; // 2 修改支付密码，其他为修改登录密码
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the network calls are made directly from the click handler.
        return null;
    }

    @Override
    protected void onCreate() {

        // When the extra is absent the default is -1, which falls into the login-password path.
        openType = getIntent().getIntExtra("openModify", -1);

        initView();
    }

    private void initView() {
        initTitleView();
        oldPwdEdit = (EditText) findViewById(R.id.old_login_pass_et);
        newPwdEdit = (EditText) findViewById(R.id.new_login_pass_et);

        findViewById(R.id.btn_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means leading and trailing spaces neither count toward the length check
                // nor get sent.
                String oldPwd = oldPwdEdit.getText().toString().trim();
                String newPwd = newPwdEdit.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.show(ModifyPwdActivity.this, "请填写原密码");
                } else if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.show(ModifyPwdActivity.this, "请填写新密码");
                } else {
                    int length = newPwd.length();
                    // For example "12345" (5 chars) is rejected and "123456" passes. In payment
                    // mode the 6-char LengthFilter caps input, so only exactly 6 digits get
                    // through.
                    if (length < 6 || length > 14) {
                        ToastUtils.show(ModifyPwdActivity.this, "请输入6-14位密码");
                    } else {
                        // A new dialog is created on each submit, and the field holds the latest
                        // one so that onEnd dismisses it.
                        loadingDialog = new LoadingDialog(ModifyPwdActivity.this);
                        loadingDialog.show();
                        if (2 == openType) {
                            new ModifyPayPasswordApi().request(oldPwd, newPwd, new INetRequestCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    ToastUtils.show(ModifyPwdActivity.this, "修改成功");
                                    finish();
                                }

                                @Override
                                public void onEnd() {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            // Arguments go new-then-old, matching modifyUserPswd's parameter
                            // order.
                            modifyUserPswd(newPwd, oldPwd);
                        }
                    }
                }
            }
        });
        // Runs after the listener is set, and only in payment mode. Both fields are limited to
        // numeric password input of at most 6 characters and share one filters array.
        if (2 == openType) {
            newPwdEdit.setHint("请输入新的6位数字密码");
            newPwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            newPwdEdit.setFilters(
                    filters);

            oldPwdEdit.setHint("请输入6位数字密码");
            oldPwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            oldPwdEdit.setFilters(
                    filters);
        }
    }

    private void initTitleView() {
        titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("修改密码");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                // Hides the soft keyboard before the screen closes.
                PelmelixUtil.hideKeyboard(ModifyPwdActivity.this);

                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * Both passwords are sent as MD5Utils.Md5 digests, with the user id taken from stored user
     * info. The request is posted to "consignorApi/modifyPass.do", and the reply is parsed as
     * ValidateBindPayRsp.
     */
    private void modifyUserPswd(String newPsw, String mOldPassword) {
        ModifyPwdReq modifyPwdReq = new ModifyPwdReq();
        modifyPwdReq.setNewPassword(MD5Utils.Md5(newPsw));
        modifyPwdReq.setOldPassword(MD5Utils.Md5(mOldPassword));
        modifyPwdReq.setUserId(SharedPreferencesUtil.getUserInfo().getUserId());
        new BaseApi().mRequest.post(new PelmelixRequest.NetRsponseListener<ValidateBindPayRsp>() {
            @Override
            public void onSuccessful(ValidateBindPayRsp validateBindPayRsp) {
                ToastUtils.show(ModifyPwdActivity.this, "修改成功");
                // On success it calls OwnerUtil.logout instead of finish, unlike the payment path.
                OwnerUtil.logout(ModifyPwdActivity.this);
            }

            @Override
            public void onErrorStatus(String statusCode, String msg) {

            }

            @Override
            public void onEnd() {
                // This is the only place the login-path dialog is dismissed.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, modifyPwdReq, ValidateBindPayRsp.class, "consignorApi/modifyPass.do");
    }
}
