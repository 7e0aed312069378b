/*
 * Help and feedback menu screen. HelpAndFeedActivity_ViewBinding wires each menu row to one of the
 * click methods here: one opens the feedback form, four open help pages in WebViewActivity, and
 * one starts a phone call. Each help page is passed as a WebIntentBean under the extra key
 * "webIntentBean", with the title "详情" and a URL built from OwnerApplication.H5_URL plus a page
 * path.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.view.baseview.TitleView;

public class HelpAndFeedActivity extends MVPBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_help_feed;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    /**
     * Only the title bar is set up here; the binding class attaches the row clicks.
     */
    protected void initView() {
        TitleView mTitleView = (TitleView) findViewById(R.id.titleview);
        mTitleView.setMiddleTextView("帮助与反馈");
        mTitleView.setTitleClickListener(new TitleView.TitleClickListener() {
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
     * 意见反馈
     */
    @OnClick
    public void clickFeedBack() {
        // Opens the feedback form as its own screen, leaving this one on the back stack.
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * 如何进行个人认证
     */
    @OnClick
    public void clickPersonalAuth() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Every help page passes its bean under this key with the same title; only the page path
        // differs.
        intent.putExtra("webIntentBean", getWebIntent("详情", OwnerApplication.H5_URL + "utrailer/help-personal-auth.html"));
        startActivity(intent);
    }

    /**
     * 如何用车
     */
    @OnClick
    public void clickUseCar() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webIntentBean", getWebIntent("详情", OwnerApplication.H5_URL + "utrailer/help-place-order.html"));
        startActivity(intent);
    }

    /**
     * 子账号权限说明
     */
    @OnClick
    public void clickAccountAuth() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webIntentBean", getWebIntent("详情", OwnerApplication.H5_URL + "utrailer/help-child-account.html"));
        startActivity(intent);
    }

    /**
     * 申请电子回单
     */
    @OnClick
    public void clickApply() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webIntentBean", getWebIntent("详情", OwnerApplication.H5_URL + "utrailer/help-write-receipt.html"));
        startActivity(intent);
    }

    /**
     * 打电话
     */
    @OnClick
    public void clickCall() {
        // Dials a fixed number through PelmelixUtil.callPhone.
        PelmelixUtil.callPhone(this, "01000000000");
    }

    /**
     * Packs a title and a URL into the bean the web screen receives.
     */
    private WebIntentBean getWebIntent(String name, String url) {
        WebIntentBean webIntentBean = new WebIntentBean();
        webIntentBean.setUrl(url);
        webIntentBean.setTitle(name);
        return webIntentBean;
    }
}
