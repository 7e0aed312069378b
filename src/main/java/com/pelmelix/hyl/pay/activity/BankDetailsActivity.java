/*
 * Shows one bound bank card and lets the user unbind it. The card comes from the serializable
 * "myBankBean" extra, and its fields fill the title, masked number, limits and bank icon. The
 * unbind button sends the card's bindId through UnBindCardApi while a loading dialog is shown. On
 * success the screen returns RESULT_OK with that bindId and finishes, which the card list uses to
 * drop the card.
 */
package com.pelmelix.hyl.pay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.api.pay.UnBindCardApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

/**
 * 都用于存放已绑定的银行卡信息，并且提供了解绑的方法
 *
 */
public class BankDetailsActivity extends MVPBaseActivity {
    private LoadingDialog loadingDialog;
    /**
     * Taken from the extra in initView; it is both the unbind request's argument and the value
     * returned to the caller.
     */
    private String bindId;

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen calls UnBindCardApi itself.
        return null;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    protected void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("银行卡详情");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        TextView tvSingle = (TextView) findViewById(R.id.tv_single);
        TextView tvDay = (TextView) findViewById(R.id.tv_day);
        TextView tvMonth = (TextView) findViewById(R.id.tv_month);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvCardNum = (TextView) findViewById(R.id.tv_card_num);
        ImageView ivBank = (ImageView) findViewById(R.id.iv_bank);
        Intent intent = getIntent();
        MyBankBean myBankBean = (MyBankBean) intent.getSerializableExtra("myBankBean");
        if (myBankBean != null) {
            String bankName = myBankBean.getBankName();
            double limitPerTime = myBankBean.getLimitPerTime();
            double limitPerDay = myBankBean.getLimitPerDay();
            double limitPerMonth = myBankBean.getLimitPerMonth();
            bindId = myBankBean.getBindId();
            String partBankAccountNo = myBankBean.getPartBankAccountNo();
            // Only the stored tail of the number is shown, behind four masked groups: "1234"
            // becomes "****  ****  ****  ****  1234".
            if (!TextUtils.isEmpty(partBankAccountNo)) {
                tvCardNum.setText("****  ****  ****  ****  " + partBankAccountNo);
            }
            // Limits are doubles concatenated as text, so 5000 shows as "￥5000.0".
            tvSingle.setText("￥" + limitPerTime);
            tvDay.setText("￥" + limitPerDay);
            tvMonth.setText("￥" + limitPerMonth);
            tvName.setText(bankName);
            Glide.with(this).load(myBankBean.getBankIcon()).into(ivBank);
        }
        findViewById(R.id.btn_unbinding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first click and reused on later ones.
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(BankDetailsActivity.this);
                }
                loadingDialog.show();
                new UnBindCardApi().request(bindId, new INetRequestCallBack<String>() {

                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.show(BankDetailsActivity.this, "解除成功");
                        Intent intent1 = new Intent();
                        intent1.putExtra("bindId", bindId);
                        // The result intent carries the bindId so the list screen can remove the
                        // matching card from its list and cache.
                        setResult(RESULT_OK,intent1);
                        finish();
                    }

                    @Override
                    public void onEnd() {
                        // The dialog is closed in onEnd, not in onSuccess.
                        loadingDialog.dismiss();
                    }
                });
            }
        });
    }
}
