/*
 * Shows the user's account score and the personal-authentication task, using user info read from
 * shared preferences in onCreate. When perAuthStatus is "1", the task is drawn greyed with a done
 * marker. Otherwise tapping it calls AuthUtil.personalAuth. Its unAuth callback fetches a ticket
 * for page "8" and opens that page through UserCenterFactory. onActivityResult passes results on
 * to the same factory.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmelix.hyl.api.GetPageTicketApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.AuthUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.utils.UserCenterFactory;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.rsp.GetPageTicketRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

/**
 * 我的积分
 */

public class MyScoreActivity extends MVPBaseActivity {

    /**
     * Read once in onCreate; initView depends on it being set first.
     */
    private UserInfoRsp userInfoRsp;
    private LoadingDialog loadingDialog;
    private AuthUtil authUtil;
    private UserCenterFactory userCenterFactory;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_score;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        authUtil = new AuthUtil();
        initView();
        // This is created after initView. That still works because it is only used from click
        // callbacks and onActivityResult, which run after onCreate returns.
        userCenterFactory = new UserCenterFactory();
        // The registered callback does nothing with the returned tag.
        userCenterFactory.setRealPersonCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String tag) {

            }
        });
    }

    protected void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("我的积分");
        titleView.setRightTextView("积分记录");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                startActivity(new Intent(MyScoreActivity.this, ScroeListActivity.class));
            }
        });
        final TextView perAuthScoreText = (TextView) findViewById(R.id.tv_per_auth_scroe);
        TextView companyAuthScoreText = (TextView) findViewById(R.id.tv_company_auth_scroe);
        ImageView perReadyImage = (ImageView) findViewById(R.id.iv_scroe_ready_per);
        ImageView companyReadyImage = (ImageView) findViewById(R.id.iv_scroe_ready_company);
        TextView scoreText = (TextView) findViewById(R.id.tv_scroe);

        // Declared final so that the anonymous click listener can capture it and hand it to
        // personalAuth.
        final String perAuthStatus = userInfoRsp.getPerAuthStatus();
        scoreText.setText(userInfoRsp.getAccountScore());
        // Only "1" counts as authenticated. Any other value, including null, gets the clickable
        // not-done style.
        if ("1".equals(perAuthStatus)) {
            perAuthScoreText.setBackgroundResource(R.drawable.shape_my_score_new_task_ready);
            perAuthScoreText.setTextColor(getResources().getColor(R.color.color_cccccc));
            perReadyImage.setVisibility(View.VISIBLE);
        } else {
            perAuthScoreText.setBackgroundResource(R.drawable.shape_my_score_new_task_un_ready);
            perAuthScoreText.setTextColor(getResources().getColor(R.color.color_333333));
            perAuthScoreText.setOnClickListener(new View.OnClickListener() {
                /**
                 * 未认证时发起个人认证
                 */
                @Override
                public void onClick(View v) {
                    authUtil.personalAuth(perAuthStatus, MyScoreActivity.this, new AuthUtil.UnAuthCallBack() {
                        @Override
                        public void unAuth() {
                            // Page "8" with the title "my profile" is passed through to
                            // startSDKPage.
                            getPageTicket("8","我的资料");
                        }
                    });
                }
            });
        }

    }
    /**
     * Shows a dialog and requests a ticket for pageNum. On success it passes the ticket, title and
     * pageNum to startSDKPage, and the dialog is dismissed in onEnd.
     */
    private void getPageTicket(final String pageNum, final String title) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        new GetPageTicketApi().request(pageNum, new INetRequestCallBack<GetPageTicketRsp>() {
            @Override
            public void onSuccess(GetPageTicketRsp getPageTicketRsp) {
                String ticket = getPageTicketRsp.getTicket();
                userCenterFactory.startSDKPage(MyScoreActivity.this,ticket,title,pageNum);
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * SDK回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check covers results that arrive while the factory field is still unset.
        if (userCenterFactory!=null){
            userCenterFactory.onActivityResult(requestCode, resultCode, data);
        }
    }
}
