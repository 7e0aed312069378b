/*
 * Shows the user's contract in three parts: the main contract, the power-of-attorney holder and
 * any supplementary agreements. onCreate fetches all of it once through GetMyContractApi. The view
 * fields are filled by MyContractActivity_ViewBinding. display passes the response to three fill
 * steps. Each step returns early when its part is missing, and the later steps still run. The
 * scroll view is revealed in onEnd, after the request finishes. The right title button opens
 * ContractActivity.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmelix.hyl.api.me.GetMyContractApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.R2;
import com.pelmelix.hyl.model.me.bean.MyContractBean;
import com.pelmelix.hyl.model.me.bean.PowerAttorneyBean;
import com.pelmelix.hyl.model.me.rsp.MyContractRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

/**
 * 合同页面
 */
public class MyContractActivity extends MVPBaseActivity {

    /**
     * These fields are non-private so that MyContractActivity_ViewBinding can assign them.
     */
    @BindView(R2.id.tv_status) public TextView statusText;
    @BindView(R2.id.tv_company_name) public TextView companyNameText;
    @BindView(R2.id.tv_code) public TextView codeText;
    @BindView(R2.id.tv_begin_time) public TextView beginTimeText;
    @BindView(R2.id.tv_end_time) public TextView endTimeText;
    @BindView(R2.id.tv_sale) public TextView saleMsgText;
    @BindView(R2.id.tv_name) public TextView nameText;
    @BindView(R2.id.tv_phone) public TextView phoneText;
    @BindView(R2.id.tv_id_number) public TextView IdNumberText;
    @BindView(R2.id.ll_supplementary_agreement) public LinearLayout agreementLayout;
    @BindView(R2.id.scrollView) public ScrollView scrollView;
    @BindView(R2.id.titleview) public TitleView titleView;

    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_contract;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initTitle();
        // The contract is requested right after the title is set up, with a loading dialog shown
        // until onEnd.
        getContract();
    }

    private void initTitle() {
        titleView.setMiddleTextView("合同");
        titleView.setRightTextView("合同管理");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                startActivity(new Intent(MyContractActivity.this, ContractActivity.class));
            }
        });
    }

    private void getContract() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        new GetMyContractApi().request(new INetRequestCallBack<MyContractRsp>() {
            @Override
            public void onSuccess(MyContractRsp rsp) {
                display(rsp);
            }

            @Override
            public void onEnd() {
                // The scroll view becomes visible here, once the request has ended.
                loadingDialog.dismiss();
                scrollView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void display(MyContractRsp rsp) {
        // A null response shows "failed to get contract info" and fills no fields.
        if (rsp == null) {
            ToastUtils.show(this, "合同信息获取失败");
            return;
        }
        initContract(rsp);
        initAuth(rsp);
        initSupplements(rsp);
    }

    /**
     * 基础合同信息
     * @param rsp
     */
    private void initContract(MyContractRsp rsp) {
        // The company name comes from locally stored user info, not from the response.
        UserInfoRsp userInfoRsp = SharedPreferencesUtil.getUserInfo();
        String companyName = userInfoRsp.getCompanyName();
        MyContractBean myContract = rsp.getMyContract();
        // A missing main contract leaves those fields untouched, while display still goes on to
        // the authorization and supplement sections.
        if (myContract == null) return;
        String contractNo = myContract.getContractNo();
        long contractBeginTime = myContract.getContractBeginTime();
        long contractEndTime = myContract.getContractEndTime();
        boolean enabled = myContract.isEnabled();
        String saleUserName = myContract.getSaleUserName();
        String saleUserPhone = myContract.getSaleUserPhone();
        // A null name or phone becomes "" so that the concatenation never shows "null". For
        // example, name "Li" with a null phone shows as "Li  ".
        if (saleUserName == null) {
            saleUserName = "";
        }
        if (saleUserPhone == null) {
            saleUserPhone = "";
        }

        // Both timestamps are longs formatted by TimeDisplayHelper.getTimeYearMonthDay3.
        beginTimeText.setText(TimeDisplayHelper.getTimeYearMonthDay3(contractBeginTime));
        endTimeText.setText(TimeDisplayHelper.getTimeYearMonthDay3(contractEndTime));
        companyNameText.setText(companyName);
        codeText.setText(contractNo);
        saleMsgText.setText(saleUserName + "  " + saleUserPhone);
        // true shows "in force" and false shows "expired".
        if (enabled) {
            statusText.setText("执行中");
        } else {
            statusText.setText("已失效");
        }
    }

    /**
     * 授权信息
     * @param rsp
     */
    private void initAuth(MyContractRsp rsp) {
        PowerAttorneyBean powerAttorney = rsp.getPowerAttorney();
        // With no power of attorney, the name, phone and ID fields keep their layout defaults.
        if (powerAttorney == null) return;
        String authAccountName = powerAttorney.getAuthAccountName();
        String authPhone = powerAttorney.getAuthPhone();
        String authIdCardNo = powerAttorney.getAuthIdCardNo();
        nameText.setText(authAccountName);
        phoneText.setText(authPhone);
        IdNumberText.setText(authIdCardNo);
    }

    /**
     * 补充协议信息
     */
    private void initSupplements(MyContractRsp rsp) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        ArrayList<MyContractBean> list = rsp.getSupplements();
        // A null or empty list leaves agreementLayout unchanged.
        if (list == null || list.size() <= 0) return;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MyContractBean myContractBean = list.get(i);
            String contractNo = myContractBean.getContractNo();
            long contractBeginTime = myContractBean.getContractBeginTime();
            long contractEndTime = myContractBean.getContractEndTime();
            String status = myContractBean.getStatus();
            // One row is inflated per agreement with no parent, then appended. The layout is not
            // cleared first, and display runs once per onCreate.
            View view = layoutInflater.inflate(R.layout.my_contract_inflater, null);
            // These locals shadow the bound fields of the same names, so the lookups are made on
            // the inflated row, not on the activity layout.
            TextView codeText = (TextView) view.findViewById(R.id.tv_code);
            TextView beginText = (TextView) view.findViewById(R.id.tv_begin_time);
            TextView endText = (TextView) view.findViewById(R.id.tv_end_time);
            TextView statusText = (TextView) view.findViewById(R.id.tv_status);
            agreementLayout.addView(view);

            codeText.setText(contractNo);
            beginText.setText(TimeDisplayHelper.getTimeYearMonthDay3(contractBeginTime));
            endText.setText(TimeDisplayHelper.getTimeYearMonthDay3(contractEndTime));
            // "0" shows expired and "1" shows in force. Any other status leaves the row's status
            // text as the inflated layout set it.
            if ("0".equals(status)) {
                statusText.setText("已失效");
            }
            if ("1".equals(status)) {
                statusText.setText("执行中");
            }
        }
    }
}
