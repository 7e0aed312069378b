/*
 * Collects the remaining card details for binding a bank card, then performs the bind in two
 * network steps. The card number, holder name and card lookup result arrive through the launching
 * Intent. Together with the stored ID card number, they seed one shared SMS request object. The
 * phone, CVV2 and expiry are copied into it later, when the user picks a date or asks the SMS
 * layout for a code. Binding sends the SMS code with the bind id held by the SMS layout; on
 * success it refreshes the stored card list, posts a card-bound event and closes the page.
 */
package com.pelmelix.hyl.pay.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelmelix.hyl.api.pay.BindingCardApi;
import com.pelmelix.hyl.api.pay.QueryMyBankListApi;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.view.AgreementLayout;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.model.pay.req.BindingCardReq;
import com.pelmelix.hyl.model.pay.req.BindingCardSendSmsReq;
import com.pelmelix.hyl.model.pay.rsp.BankListRsp;
import com.pelmelix.hyl.model.pay.rsp.QueryBankCardInfoRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.R2;
import com.pelmelix.hyl.pay.helper.WriteBankHelper;
import com.pelmelix.hyl.pay.view.BindCardGetMsgLayout;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写银行卡信息
 */
public class WriteBankMsgActivity extends MVPBaseActivity{

    @BindView(R2.id.ll_get_sms)
    public BindCardGetMsgLayout smsLayout;  //获取短信验证码

    @BindView(R2.id.et_phone)
    public EditText phoneEdit;

    @BindView(R2.id.tv_card_type)
    public TextView cardTypeText;  //卡类型

    @BindView(R2.id.et_time)
    public EditText timeEdit;  //有效日期

    @BindView(R2.id.ll_credit)
    public LinearLayout creditLayout;  //信用卡信息，储蓄卡时隐藏

    @BindView(R2.id.et_num)
    public EditText ccv2Edit;  //cvv2

    @BindView(R2.id.ll_agreement)
    public AgreementLayout agreementLayout;  //是否同意协议

    @BindView(R2.id.titleview)
    public TitleView titleView;

    /**
     * Built in onCreate before initData, because setSmsReq, the date picker and the SMS listener
     * all write into this one object.
     */
    public BindingCardSendSmsReq sendSmsReq;  //获取短信验证码实体
    /**
     * Built on first use in timeSelect and reused afterwards, so the year and month lists are
     * loaded only once.
     */
    private OptionsPickerView timeOptions;  //时间选择器
    private WriteBankHelper helper;
    /**
     * A new dialog is created for each binding attempt, and the network callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_msg;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        sendSmsReq = new BindingCardSendSmsReq();
        initTitleView();
        initData();
    }

    private void initTitleView() {
        titleView.setMiddleTextView("填写银行卡信息");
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

    private void initData() {
        UserInfoRsp userInfoRsp = SharedPreferencesUtil.getUserInfo();
        String idCardNo = userInfoRsp.getIdCardNo();
        // Any of the three extras may be absent; the request is filled only when the card lookup
        // result is present.
        QueryBankCardInfoRsp bankCardInfoRsp = (QueryBankCardInfoRsp) getIntent().getSerializableExtra("queryBankCardInfoRsp");
        String bankNo = getIntent().getStringExtra("bankNo");
        String realName = getIntent().getStringExtra("realName");
        setSmsReq(idCardNo, bankCardInfoRsp, bankNo, realName);
        agreementLayout.setMsg(5);
        // Registers the SMS listener last, once the request already holds the card fields.
        clickSms();
    }

    private void setSmsReq(String idCardNo, QueryBankCardInfoRsp bankCardInfoRsp, String bankNo, String realName) {
        if(bankCardInfoRsp != null){
            String cardType = bankCardInfoRsp.getCardType();  //1-储蓄账户  2-信用账户
            String bankName = bankCardInfoRsp.getBankName();
            String bankCode = bankCardInfoRsp.getBankCode();
            // Only a debit card hides the credit block, so CVV2 and expiry stay available for
            // credit cards. A type other than "1" or "2" leaves the label and account type unset,
            // but the remaining fields are still filled.
            if("1".equals(cardType)){
                creditLayout.setVisibility(View.GONE);
                cardTypeText.setText(bankName + "  储蓄卡");
                sendSmsReq.setBankAccountType("DEBIT");
            }else if("2".equals(cardType)){
                cardTypeText.setText(bankName + "  信用卡");
                sendSmsReq.setBankAccountType("CREDIT");
            }

            sendSmsReq.setBankAccountNo(bankNo);
            sendSmsReq.setBankCode(bankCode);
            sendSmsReq.setBankName(bankName);
            sendSmsReq.setIdCardNo(idCardNo);
            sendSmsReq.setBankUserName(realName);
            sendSmsReq.setTerminalId(OwnerApplication.IMEI);
        }
    }

    //点击获取短信验证码
    private void clickSms() {
        smsLayout.setPhoneEdit(phoneEdit);
        smsLayout.setClick(new BindCardGetMsgLayout.SendSmsListener() {
            @Override
            public void onClick() {
                // Phone and CVV2 are read at click time, so the text present when the code is
                // requested is what gets sent.
                String bankPhone = phoneEdit.getText().toString().trim();
                String ccv2 = ccv2Edit.getText().toString().trim();
                sendSmsReq.setBankCardPhone(bankPhone);
                sendSmsReq.setCvv2(ccv2);
                smsLayout.getSmsCode(sendSmsReq);
            }
        });
    }

    //点击选择时间
    @OnClick(R2.id.et_time)
    public void clickTime(){
        timeSelect();
    }

    //点击绑定
    @OnClick(R2.id.btn_next)
    public void clickBinding(){
        binding();
    }

    /**
     * 选择时间
     */
    private void timeSelect() {
        // The keyboard is hidden first so that it does not cover the picker.
        PelmelixUtil.hideKeyboard(this);
        if(timeOptions == null){
            helper = new WriteBankHelper();
            ArrayList<String> years = helper.getYearData();
            ArrayList<ArrayList<String>> months = helper.getMonthData();
            timeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String year = years.get(options1);
                    // Months come from the list for the chosen year, so each year can offer its
                    // own months.
                    String month = months.get(options1).get(options2);
                    if(!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)){
                        // Drops the first two and the last character of the year, and the last
                        // character of the month. A year such as "2030x" with one trailing
                        // character gives "30" and a month "07x" gives "07", so the field shows
                        // 07/30 and the request gets validthru 0730.
                        String yearDate = year.substring(2, year.length() - 1);
                        String monthDate = month.substring(0, month.length() - 1);
                        timeEdit.setText(monthDate + "/" + yearDate);
                        sendSmsReq.setValidthru(monthDate + yearDate);
                    }
                }
            }).build();
            timeOptions.setPicker(years, months);
        }
        timeOptions.show();
    }

    /**
     * 点击同意后进行绑定
     */
    private void binding() {
            // Checks run in order, so a missing code is reported before an unchecked agreement,
            // and no request is sent unless both checks pass.
            String smsCode = smsLayout.getSmsCode();
            if(TextUtils.isEmpty(smsCode)){
                ToastUtils.show(this, "请填写验证码");
            }else if(!agreementLayout.isChecked()){
                ToastUtils.show(this, "请同意协议");
            }else{
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                BindingCardReq req = new BindingCardReq();
                // The bind id is whatever the SMS layout holds when the button is pressed.
                req.setBindId(smsLayout.getBindId());
                req.setSmsCode(smsCode);
                BindingCardApi api = new BindingCardApi();
                api.request(req, new INetRequestCallBack<String>() {
                    // Set on success so that this request's onEnd leaves the dialog open. The
                    // follow-up card list request then dismisses it in its own onEnd, keeping the
                    // spinner up across both calls.
                    private boolean bound;

                    @Override
                    public void onSuccess(String rsp) {
                        bound = true;
                        final QueryMyBankListApi listApi = new QueryMyBankListApi();
                        listApi.request(new PelmelixRequest.NetRsponseListener<BankListRsp>() {
                            @Override
                            public void onSuccessful(BankListRsp listRsp) {
                                if(listRsp != null){
                                    ArrayList<MyBankBean> bankList = listRsp.getData();
                                    UserInfoRsp userInfo = SharedPreferencesUtil.getUserInfo();
                                    userInfo.setMyCardList(bankList);
                                    SharedPreferencesUtil.setUserInfo(userInfo);

                                    EventBusBean eventBusBean = new EventBusBean();
                                    // Subscribers on the default EventBus are told, through the
                                    // "bandingCard" type, that a card was bound.
                                    eventBusBean.setType("bandingCard");
                                    EventBus.getDefault().post(eventBusBean);
                                    ToastUtils.show(WriteBankMsgActivity.this, "绑定成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onErrorStatus(String code, String error) {
                                EventBusBean eventBusBean = new EventBusBean();
                                eventBusBean.setType("bandingCard");
                                EventBus.getDefault().post(eventBusBean);
                                ToastUtils.show(WriteBankMsgActivity.this, "绑定成功");
                                finish();
                            }

                            @Override
                            public void onEnd() {

                                loadingDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onEnd() {
                        // On a failed bind the dialog closes here and the page stays open for
                        // another attempt.
                        if(!bound){
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
    }
}
