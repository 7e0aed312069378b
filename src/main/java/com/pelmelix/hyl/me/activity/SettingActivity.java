/*
 * A settings screen with ButterKnife-bound views that shows the stored H5 and interface URLs and
 * the image cache size, and hides the auth row for users whose type is not "OwnerOfCargo". Most
 * clicks open sub-screens. Clearing the cache runs on a ThreadFactory worker and reports back
 * through myHandler with message 1. The version check uses CheckVersionApi, which receives
 * forwarded onActivityResult calls, and logout goes through the presenter, which answers via
 * netLogoutSuccess and netEnd. The version check and cache clearing share loadingDialog, while
 * logout uses its own exitLoading.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.pelmelix.hyl.me.R2;
import butterknife.OnClick;

import com.pelmelix.hyl.api.CheckVersionApi;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.IView.ISettingView;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.presenter.SettingPresenter;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.model.CheckVersionRsp;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.io.File;

public class SettingActivity extends MVPBaseActivity<ISettingView, SettingPresenter> implements ISettingView {

    /**
     * Replaced by each version check or cache clear. It is dismissed by handle, by the API's onEnd
     * or by checkVersionEnd, whichever applies.
     */
    private LoadingDialog loadingDialog;
    @BindView(R2.id.tv_size)
    public TextView sizeText;
    @BindView(R2.id.rel_auth)
    public RelativeLayout authLayout;
    @BindView(R2.id.et_url_h5)
    public EditText h5Edit;
    @BindView(R2.id.et_url_interface)
    public EditText interfaceEdit;

    private CheckVersionApi checkVersionApi;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initViewTitle() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("系统设置");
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
    protected void onCreate() {
        // The presenter is told first, before the views are filled.
        mPresenter.onMvpCreate();
        // Both URLs come from preferences into editable fields; nothing here writes them back.
        String h5Url = SharedPreferencesUtil.getH5Url();
        String interUrl = SharedPreferencesUtil.getinterUrl();
        h5Edit.setText(h5Url);
        interfaceEdit.setText(interUrl);


        // Size is measured under IMAGE_CACHE_PATH, the folder that clearing empties; the label is
        // set only for a positive size, leaving the layout default otherwise.
        double folderSize = PelmelixUtil.getFolderSize(new File(Constants.IMAGE_CACHE_PATH));
        if (folderSize > 0) {
            String formatSize = PelmelixUtil.getFormatSize(folderSize);
            sizeText.setText(String.valueOf(formatSize));
        }
        // The auth-account row stays visible only for the "OwnerOfCargo" user type.
        if (!"OwnerOfCargo".equals(SharedPreferencesUtil.getUserInfo().getUserType())) {
            authLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handle(Message msg) {
        super.handle(msg);
        // Only message 1, posted by clickClean after the delete finishes, is handled. It sets the
        // label to a fixed "0.0MB" instead of measuring the folder again.
        if (msg.what == 1) {
            sizeText.setText("0.0MB");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.show(SettingActivity.this, "清除成功");
        }
    }

    @Override
    @OnClick
    public void clickRestPswd() {
        startActivity(new Intent(this, ModifyPwdActivity.class));
    }

    @Override
    @OnClick
    public void clickFeedBack() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    @OnClick
    public void clickHelpAndFeed() {
        startActivity(new Intent(this, HelpAndFeedActivity.class));
    }

    @Override
    @OnClick
    public void clickAuthAccount() {
        startActivity(new Intent(this, AuthAccountListActivity.class));
    }

    @Override
    @OnClick
    public void clickAboutUs() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @Override
    @OnClick
    public void clickUpdateVersion() {
        // A new dialog replaces any earlier one. The API object is kept so onActivityResult can
        // reach it, and a "0" status toasts that no update exists.
        loadingDialog = new LoadingDialog(this, "正在检查有无新版本");
        loadingDialog.show();
        checkVersionApi = new CheckVersionApi(new INetRequestCallBack<CheckVersionRsp>() {
            @Override
            public void onSuccess(CheckVersionRsp checkVersionRsp) {
                if ("0".equals(checkVersionRsp.getStatus())) {
                    ToastUtils.show(SettingActivity.this, "暂无最新版本");
                }
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        }, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null until the first version check, so results that arrive before then are not
        // forwarded.
        if (checkVersionApi != null) {
            checkVersionApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick
    public void clickClean() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // The delete runs off the calling thread; the worker touches no views and only posts
        // message 1.
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                // Deletes under the cache path with the flag false, then signals completion.
                PelmelixUtil.deleteFolderFile(Constants.IMAGE_CACHE_PATH,false);
                Message message = new Message();
                message.what = 1;
                myHandler.sendMessage(message);
            }
        });
    }

    private LoadingDialog exitLoading;

    @Override
    @OnClick
    public void clickLogout() {
        // Kept apart from loadingDialog so a version check or cache clear cannot replace it before
        // netEnd dismisses it.
        exitLoading = new LoadingDialog(this, "正在退出,请稍等...");
        exitLoading.show();
        mPresenter.logout();
    }

    @Override
    @OnClick
    public void clickSafely() {
        startActivity(new Intent(this, AccountSafelyActivity.class));
    }

    @Override
    public void checkVersionEnd() {
        // The null check covers the case where no dialog has been created yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void checkVersionSuccessful(CheckVersionRsp data) {
        ToastUtils.show(this, "暂无最新版本");
    }

    @Override
    public void installApk(String saveFile) {
        // Hands the saved file path from the presenter to PelmelixUtil for installing.
        PelmelixUtil.installApk(new File(saveFile), this);
    }

    @Override
    public void downNotification() {
        mPresenter.notification(this);
    }

    @Override
    public void netLogoutSuccess() {
        // Local sign-out is left to OwnerUtil once the server call succeeds.
        OwnerUtil.logout(this);
    }

    @Override
    public void netEnd() {
        if (exitLoading != null) {
            exitLoading.dismiss();
        }

    }
}
