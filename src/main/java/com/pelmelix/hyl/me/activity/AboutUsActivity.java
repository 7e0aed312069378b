/*
 * Shows the about-us screen. On creation it displays the installed version without its last dot
 * segment, and compares that with the last app version stored in shared preferences to say whether
 * an update exists. Tapping the version row shows a loading dialog and starts a version check,
 * whose results also arrive through onActivityResult. Each other row opens WebViewActivity on an
 * H5 page under OwnerApplication.H5_URL. AboutUsActivity_ViewBinding attaches these click methods
 * by mapping each row id to one of them.
 */
package com.pelmelix.hyl.me.activity;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.OnClick;

import com.pelmelix.hyl.api.CheckVersionApi;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.presenter.SettingPresenter;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.model.CheckVersionRsp;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

public class AboutUsActivity extends MVPBaseActivity {
    private TextView versionMsgText;
    private SettingPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Set only by clickVersion, so it stays null until the first tap; onActivityResult checks for
     * that.
     */
    private CheckVersionApi checkVersionApi;
    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        //  版本信息
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        String versionName = PelmelixUtil.getVersionName((Application) OwnerApplication.context);
        if(!TextUtils.isEmpty(versionName)) {
            // Drops the last dot-separated segment, so "2.3.1" becomes "2.3". The shortened string
            // is both shown and compared with the stored version below.
            versionName = versionName.substring(0, versionName.lastIndexOf("."));
        }
        tvVersion.setText("V "+versionName);

        presenter= new SettingPresenter(this);
        versionMsgText = (TextView) findViewById(R.id.tv_version_msg);
        String lastAppVersion = SharedPreferencesUtil.getVersion().getLastAppVersion();
        // An empty stored version counts as up to date. Otherwise the shortened version must match
        // it exactly: "2.3" against a stored "2.4" shows the update text with "2.4".
        if (TextUtils.isEmpty(lastAppVersion) || versionName.equals(lastAppVersion)){
            versionMsgText.setText("已是最新版本");
        }else{
            versionMsgText.setText("可更新至"+lastAppVersion);
        }
        initView();
    }
    protected void initView(){
        TitleView title= (TitleView) findViewById(R.id.titleview);
        title.setMiddleTextView("关于我们");
        title.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    /**
     * AboutUsActivity_ViewBinding binds rel_version_update to this method.
     */
    @OnClick
    public void clickVersion(){
        // Each tap makes a new dialog, and the field keeps the latest one so that onEnd dismisses
        // it.
        loadingDialog = new LoadingDialog(this, "正在检查最新版本");
        loadingDialog.show();
        checkVersionApi = new CheckVersionApi(new INetRequestCallBack<CheckVersionRsp>() {
            @Override
            public void onSuccess(CheckVersionRsp checkVersionRsp) {

            }

            @Override
            public void onEnd() {
                // onSuccess does nothing, so this is the only step that closes the dialog opened
                // by clickVersion.
                loadingDialog.dismiss();
            }
        }, this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach CheckVersionApi only after a version check has been started; before that
        // they go only to the superclass.
        if (checkVersionApi!=null) {
            checkVersionApi.onActivityResult(requestCode, resultCode, data);
        }
    }
    @OnClick
    public void clickService(){
        Intent intent = new Intent(this, WebViewActivity.class);
        // Each page row follows the same steps: getWebIntent wraps a title and a URL relative to
        // OwnerApplication.H5_URL, and the result is passed as the extra named "webIntentBean".
        WebIntentBean webIntentBean = getWebIntent("优挂货主注册协议", OwnerApplication.H5_URL+"register.html");
        intent.putExtra("webIntentBean", webIntentBean);
        startActivity(intent);
    }
    @OnClick
    public void clickAboutUs(){
        Intent intent = new Intent(this, WebViewActivity.class);
        WebIntentBean webIntentBean = getWebIntent("关于我们", OwnerApplication.H5_URL+"commonProtocol/about-us.html");
        intent.putExtra("webIntentBean", webIntentBean);
        startActivity(intent);
    }
    @OnClick
    public void clickGoods(){
        Intent intent = new Intent(this, WebViewActivity.class);
        WebIntentBean webIntentBean = getWebIntent("货物运输规则", OwnerApplication.H5_URL+"utrailer/transit-agreement.html");
        intent.putExtra("webIntentBean", webIntentBean);
        startActivity(intent);
    }

    @OnClick
    public void clickGoodsOrder(){
        Intent intent = new Intent(this, WebViewActivity.class);
        WebIntentBean webIntentBean = getWebIntent("货物运输订单", OwnerApplication.H5_URL+"utrailer/order-agreement.html");
        intent.putExtra("webIntentBean", webIntentBean);
        startActivity(intent);
    }
    @OnClick
    public void clickPersonal(){
        Intent intent = new Intent(this, WebViewActivity.class);
        WebIntentBean webIntentBean = getWebIntent("个人认证协议", OwnerApplication.H5_URL+"utrailer/auth-agreement.html");
        intent.putExtra("webIntentBean", webIntentBean);
        startActivity(intent);
    }

    /**
     * Builds a new bean holding only the URL and the title.
     */
    private WebIntentBean getWebIntent(String title,String url){
        WebIntentBean webIntentBean = new WebIntentBean();
        webIntentBean.setUrl(url);
        webIntentBean.setTitle(title);
        return webIntentBean;
    }
}
