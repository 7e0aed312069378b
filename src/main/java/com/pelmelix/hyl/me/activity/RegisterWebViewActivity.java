/*
 * Shows the user agreement in a WebViewFragment and makes the user either agree or leave the app.
 * initFragment passes the "webIntentBean" extra to the fragment unchanged. Agreeing with no stored
 * token only marks the first launch as done, fires EventUtils.registeContract and closes the
 * screen. With a token, acceptance is first sent through PrivacyAgreementApi, and the same steps
 * run only when that request succeeds. Disagreeing, or pressing back, opens a dialog whose confirm
 * button destroys every activity held by ActivityManager.
 */
package com.pelmelix.hyl.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.pelmelix.hyl.api.me.PrivacyAgreementApi;
import com.pelmelix.hyl.base.fragment.WebViewFragment;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.EventUtils;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ActivityManager;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

public class RegisterWebViewActivity extends MVPBaseActivity {
    /**
     * Held in a field so the dialog's right-button listener can dismiss the dialog it belongs to.
     */
    private HylAlertDialog.Builder hylDialog;
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view_register;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initClick();
        initFragment();
    }

    private void initClick() {

        findViewById(R.id.tv_un_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入首页登录过,进入首页没有登录过
                String token = SharedPreferencesUtil.getLoginInfo().getToken();
                // An empty token means no login, so there is nothing to report to the server and
                // the screen closes at once.
                if (TextUtils.isEmpty(token)) {
                    SharedPreferencesUtil.setFirst(false);
                    EventUtils.registeContract();
                    finish();
                } else {
                    // A new loading dialog is made on each tap that reaches this branch.
                    loadingDialog=new LoadingDialog(RegisterWebViewActivity.this);
                    loadingDialog.show();
                    new PrivacyAgreementApi().request(new INetRequestCallBack<String>() {



                        @Override
                        public void onSuccess(String s) {
                            // The first-launch flag is cleared only on success; on failure onEnd
                            // still hides the loading dialog and the user stays here to try again.
                            SharedPreferencesUtil.setFirst(false);
                            EventUtils.registeContract();
                            finish();
                        }

                        @Override
                        public void onEnd() {
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only to the first down event, not to key repeats. Back events are consumed here,
        // so default back handling does not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                showDialog();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void showDialog() {
        // A new builder is made on each call. The left button, 确定, confirms leaving and the right
        // button, 取消, only dismisses.
        hylDialog = new HylAlertDialog.Builder(RegisterWebViewActivity.this)
                .setRightContent("取消")
                .setContent("不同意用户协议将无法使用《优挂货主》确定退出？")
                .setLeftContent("确定")
                .setShowLeft(true).setClickListner(new HylAlertDialog.DialogClickListner() {
                    @Override
                    public void onLeftClick() {
                        // Destroys all activities in ActivityManager, not only this one, so the
                        // user leaves the app.
                        ActivityManager.getScreenManager().destroyAllActivity();
                    }

                    @Override
                    public void onRightClick() {
                        hylDialog.dismiss();
                    }
                })
                .build();
    }


    private void initFragment() {
        // The extra is passed on without a check, so a missing extra reaches the fragment as null.
        WebIntentBean intentBean = (WebIntentBean) getIntent().getSerializableExtra("webIntentBean");
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("webIntentBean", intentBean);
        fragment.setArguments(bundle);
        // The container id comes from the base module's R, where the fragment's frameLayout is
        // defined.
        getSupportFragmentManager()
                .beginTransaction()
                .add(com.pelmelix.hyl.base.R.id.frameLayout, fragment)
                .show(fragment)
                .commit();
    }
}
