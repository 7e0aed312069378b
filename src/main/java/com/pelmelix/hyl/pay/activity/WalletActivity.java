/*
 * Shows the wallet's usable balance from the stored user info and opens the recharge, bank card,
 * transaction list and security setting pages from four rows. The balance and auth status are
 * reread in onResume rather than onCreate, so each return to this page picks up whatever the
 * stored user info holds at that moment.
 */
package com.pelmelix.hyl.pay.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.AuthUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.R2;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * 钱包页面
 */
public class WalletActivity extends MVPBaseActivity{

    @BindView(R2.id.tv_money)
    public TextView moneyText;

    @BindView(R2.id.titleview)
    public TitleView titleView;

    private String authStatus; //认证状态
    private AuthUtil authUtil;

    @Override
    protected int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the page only reads locally stored data and starts other activities.
        return null;
    }

    @Override
    protected void onCreate() {
        initTitleView();
        authUtil = new AuthUtil();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just the first showing, so a balance changed
        // in the stored user info while another page was on top is displayed here.
        UserInfoRsp userInfoRsp = SharedPreferencesUtil.getUserInfo();
        double usableBalance = userInfoRsp.getUsableBalance();
        // String.valueOf on a double prints Java's default form, so 12.5 shows as "12.5" and 100
        // shows as "100.0".
        moneyText.setText(String.valueOf(usableBalance));
        authStatus = userInfoRsp.getAuthStatus();
    }

    private void initTitleView() {
        titleView.setMiddleTextView("钱包");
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

    //充值
    @OnClick(R2.id.rl_money)
    public void clickRecharge(){
        startActivity(new Intent(this, RechargeActivity.class));
    }

    //绑定银行卡
    @OnClick(R2.id.rl_binding_card)
    public void clickBindingCard(){
        startActivity(new Intent(this, BankListActivity.class));
    }

    //支付流水
    @OnClick(R2.id.rl_pay_list)
    public void clickPayList(){
        startActivity(new Intent(this, TransactionListActivity.class));
    }

    //安全设置
    @OnClick(R2.id.rl_setup)
    public void clickSetup(){
        startActivity(new Intent(this, SecuritySettingActivity.class));
    }


}
