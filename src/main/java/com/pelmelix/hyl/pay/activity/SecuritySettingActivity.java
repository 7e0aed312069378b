/*
 * Security settings screen with two entries for the pay password. On creation it sets the title,
 * makes the back button finish, and labels the first entry as modify or set, depending on whether
 * the stored user info has the pay-password flag "1". The two click methods, wired by the view
 * binding, open the modify-password and forgot-password screens through the app's activity
 * managers.
 */
package com.pelmelix.hyl.pay.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.openActivity.manager.OpenAppActivityManager;
import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.R2;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * 安全设置界面
 */
public class SecuritySettingActivity extends MVPBaseActivity {
    @BindView(R2.id.titleview)
    public TitleView titleView;

    @Override
    protected int getContentView() {
        return R.layout.activity_security_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; the shown code here only routes to other screens.
        return null;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        titleView.setMiddleTextView("安全设置");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        TextView view = (TextView) findViewById(R.id.tv_lable);
        // The label is chosen once, at creation, from the stored user info.
        String setPayPassword = SharedPreferencesUtil.getUserInfo().getSetPayPassword();
        if ("1".equals(setPayPassword)) {
            view.setText("修改支付密码");
        } else {
            view.setText("设置支付密码");
        }
    }

    @OnClick()
    public void clickModify() {
        OpenMeActivityManager.getInstance().openModifyPwdActivity(this, 2);
    }

    @OnClick()
    public void clickForgetPwd() {
        OpenAppActivityManager.getInstance().openForgetPwdActivity(this, 0, 3);
    }
}
