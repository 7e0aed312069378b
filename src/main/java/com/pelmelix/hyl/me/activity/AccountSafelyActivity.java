/*
 * Shows the account-and-security screen, with one row that opens password change and one that
 * starts account cancellation. Tapping the cancellation row first asks the server whether a
 * request was already filed. Status 1 shows an "accepted" alert that can exit the app. Any other
 * status builds a CancleAccountDialog whose callbacks route to getSms and submit. Both of those
 * network calls share the loadingDialog field, showing a new dialog before sending and dismissing
 * it in onEnd.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.view.View;

import com.pelmelix.hyl.api.GetSmsCodeApi;
import com.pelmelix.hyl.api.me.UnRegisterApi;
import com.pelmelix.hyl.api.me.UnRegisterCheckApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.view.CancleAccountDialog;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.req.UnRegisterReq;
import com.pelmelix.hyl.model.me.rsp.UnRegisterCheckRsp;
import com.pelmelix.hyl.model.rsp.GetSmsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ActivityManager;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

/**
 * 注销流程：
 * 如果已申请过注销,则直接弹窗告知，“您的申请已被受理，我们会在7个自然日内处理完毕，处理结果会以电话的方式告知。”
 * 否则弹出注销申请窗口。
 */
public class AccountSafelyActivity extends MVPBaseActivity implements View.OnClickListener {

    /**
     * Read only in onDestroy, where a non-null layout has its countdown timer destroyed.
     */
    private GetSmsLayout getSmsLayout;

    /**
     * Replaced by a new instance on every submit or getSms call; each onEnd dismisses whatever
     * instance the field holds when it runs.
     */
    private LoadingDialog loadingDialog;
    //注销申请受理之后弹窗样式
    private HylAlertDialog.Builder hylDialog;
    /**
     * Built only when the check reports no pending request; its submit and send-SMS clicks are
     * forwarded to submit and getSms.
     */
    private CancleAccountDialog cancleAccountDialog;
    //注销之前检查是否申请过注销
    private UnRegisterCheckApi checkApi;

    @Override
    protected int getContentView() {
        return R.layout.activity_account_safely;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        // Both rows share this activity as listener, and onClick tells them apart by view id.
        findViewById(R.id.rel_pwd).setOnClickListener(this);

        findViewById(R.id.rl_cancle).setOnClickListener(this);

        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("账户与安全");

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
    public void onClick(View v) {
        if (v.getId() == R.id.rel_pwd) {
            Intent it = new Intent(this, ModifyPwdActivity.class);
            startActivity(it);
        }
        // A fresh UnRegisterCheckApi is created and sent on every tap, so the status is always
        // re-read from the server rather than cached.
        if (v.getId() == R.id.rl_cancle) {
            /**
             * 注销之前检查是否提交过注销申请
             */
            checkApi = new UnRegisterCheckApi();
            checkApi.request(new INetRequestCallBack<UnRegisterCheckRsp>() {
                @Override
                public void onSuccess(UnRegisterCheckRsp result) {
                    // Only the value 1 counts as already applied; 0 or any other value falls
                    // through to the cancellation dialog.
                    int status = result.getUnregisterStatus();   //1 已申请注销
                    if (status == 1) {
                        hylDialog = new HylAlertDialog.Builder(AccountSafelyActivity.this);
                        hylDialog.setContent("您的申请已被受理，我们会再7个自然日内处理完毕，处理结果会以电话的方式告知");
                        hylDialog.setTitle("申请成功");
                        hylDialog.setLeftContent("退出账号");
                        hylDialog.setRightContent("继续使用");
                        hylDialog.setClickListner(new HylAlertDialog.DialogClickListner() {
                            @Override
                            public void onLeftClick() {
                                // The "退出账号" button destroys every activity held by the
                                // ActivityManager, while "继续使用" does nothing.
                                ActivityManager.getScreenManager().destroyAllActivity();
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                        hylDialog.build();
                    } else {
                        /**
                         * 未申请过，提示流程
                         */
                        cancleAccountDialog = new CancleAccountDialog(AccountSafelyActivity.this);
                        cancleAccountDialog.setClickListener(new CancleAccountDialog.ClickListener() {
                            @Override
                            public void submitClick(String smsCode, String pwd) {
                                // The code and password come from the cancellation dialog's own
                                // inputs, not from any field of this activity.
                                submit(smsCode, pwd);
                            }

                            @Override
                            public void sendSmsClick(String phone, GetSmsLayout sms) {
                                // The dialog passes its own GetSmsLayout, so the countdown started
                                // in getSms runs on the dialog's layout.
                                getSms(phone, sms);
                            }
                        });
                    }
                }

                // No loading dialog is shown for the status check, so there is nothing to dismiss
                // here.
                @Override
                public void onEnd() {

                }
            });

        }
    }

    /**
     * 提交注销申请
     *
     * @param smsCode
     * @param pwd
     */
    private void submit(String smsCode, String pwd) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        UnRegisterReq req = new UnRegisterReq();
        // The password is sent as its MD5 hash from MD5Utils, while the SMS code is sent exactly
        // as entered.
        req.setPassword(MD5Utils.Md5(pwd));
        req.setValidateCode(smsCode);
        UnRegisterApi api = new UnRegisterApi();
        api.request(req, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }


    private void getSms(String phone, GetSmsLayout sms) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        GetSmsCodeApi api = new GetSmsCodeApi();
        // The second argument is "0" here, whereas the sub-account screen passes "3" to the same
        // API.
        api.request(phone, "0", new INetRequestCallBack<GetSmsRsp>() {
            @Override
            public void onSuccess(GetSmsRsp result) {
                // The countdown starts only in onSuccess, so a failed send leaves the layout
                // without a running timer.
                sms.startTimer();   //开始倒计时
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped when the screen is destroyed, so the countdown does not keep
        // running after the activity is gone.
        if (getSmsLayout != null) {
            getSmsLayout.destroyTimer();
        }
    }
}
