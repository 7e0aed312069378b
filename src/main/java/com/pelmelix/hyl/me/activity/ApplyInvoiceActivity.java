/*
 * Shows an invoice form in one of two modes: applying for a new invoice, or a read-only view of an
 * earlier request. onCreate reads the intent extras and the user id, then initView binds the
 * title, radio group, form fields and submit button before initDetailsOrApply picks the mode. In
 * apply mode the button checks the required fields in a fixed order, sends an ApplyInvoiceReq, and
 * on success saves the recipient address for the user, posts an "invoiceOrder" EventBus event,
 * opens InvoiceHistoryActivity and finishes. In details mode the fields are made unfocusable and
 * filled from the ApplyInvoiceDetailsApi response fetched by invoiceId.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelmelix.hyl.api.me.ApplyInvoiceApi;
import com.pelmelix.hyl.api.me.ApplyInvoiceDetailsApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ConsigneeAddressBean;
import com.pelmelix.hyl.model.me.bean.InvoiceDetailBean;
import com.pelmelix.hyl.model.me.bean.InvoiceHistoryBean;
import com.pelmelix.hyl.model.me.req.ApplyInvoiceDetailsReq;
import com.pelmelix.hyl.model.me.req.ApplyInvoiceReq;
import com.pelmelix.hyl.model.me.rsp.ApplyInvoiceDetailsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:申请开票
 */


public class ApplyInvoiceActivity extends MVPBaseActivity {

    /**
     * Invoice type codes: "0" is sent when the rb_invoice_specil radio is checked and "1" when
     * rb_invoice_ordinary is; initDetailsData maps them back to the 增值税专票 and 增值税普票 labels.
     */
    private static final String specil_zero = "0";
    private static final String specil_one = "1";
    private LinearLayout detailsLayout;
    private LinearLayout applyLayout;
    private LinearLayout detailsTypeLayout;
    private TitleView titleView;
    /**
     * Filled only in apply mode from the intent's "invoiceLists", "money" and "orderIds" extras,
     * and sent unchanged in the request.
     */
    private ArrayList<InvoiceDetailBean> invoiceLists;
    private String money;
    private String orderIds;
    private ApplyInvoiceApi mApi;
    private Button applyBtn;
    private LoadingDialog loadingDialog;
    /**
     * Read in onCreate; the recipient address is saved under this id after a successful
     * submission.
     */
    private String userId;
    /**
     * Starts as "0" in initRadio and changes only through the radio listener, so "0" is submitted
     * if the user never changes the selection.
     */
    private String invoiceType;

    private PelmelixEditText beginEdit;
    private PelmelixEditText cardEdit;
    private PelmelixEditText companyAdressEdit;
    private PelmelixEditText companyPhoneEdit;
    private PelmelixEditText bankEdit;
    private PelmelixEditText bankNumEdit;
    private PelmelixEditText invoiceContentEdit;
    private EditText remarkEdit;
    private PelmelixEditText recipientsEdit;
    private PelmelixEditText recipientsPhoneEdit;
    private PelmelixEditText recipientsAdressEdit;
    private PelmelixEditText recipientsEmailEdit;

    private TextView statusText;
    private TextView orderText;
    private TextView moneyText;
    private TextView applyTimeText;
    private TextView speedText;

    /**
     * This field and the next three come from the optional "invoiceHistoryBean" extra and stay
     * null when it is absent; statusName and info are shown by initDetailsData, and invoiceId
     * drives the mode choice and the details request.
     */
    private String status;     //状态
    private String info;     //备注信息
    private ApplyInvoiceDetailsApi detailsApi;
    private String statusName;
    private String invoiceId;
    private TextView invoiceTypeText;
    /**
     * Optional "applyInvoiceRsp" extra; in apply mode it prefills the form with earlier data.
     */
    private ApplyInvoiceDetailsRsp applyInvoiceDetailsRsp;
    /**
     * When true, forces apply mode even if an invoiceId is present.
     */
    private boolean applyInvoice;

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        // The extras are read before initView because initDetailsOrApply decides the mode from
        // invoiceId and applyInvoice.
        InvoiceHistoryBean invoiceHistoryBean = (InvoiceHistoryBean) getIntent().getSerializableExtra("invoiceHistoryBean");
        applyInvoice = getIntent().getBooleanExtra("applyInvoice",false);
        applyInvoiceDetailsRsp = (ApplyInvoiceDetailsRsp) getIntent().getSerializableExtra("applyInvoiceRsp");

        if (null != invoiceHistoryBean) {
            invoiceId = invoiceHistoryBean.getInvoiceId();
            status = invoiceHistoryBean.getStatus();
            statusName = invoiceHistoryBean.getStatusName();
            info = invoiceHistoryBean.getExtraInfo();
        }
        // getUserInfo() is used directly, so a logged-in user is expected here.
        userId = SharedPreferencesUtil.getUserInfo().getUserId();

        initView();
    }

    /**
     * The order of calls matters: initInvoiceDetail and initAdress bind the fields, and initApply
     * binds applyBtn, before initDetailsOrApply reaches them through setVisibility, setFocusable
     * and initDetailsData; run in another order, those calls would hit null views.
     */
    protected void initView() {


        titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        initRadio();
        initInvoiceDetail();
        initAdress();
        initApply();
        initDetailsOrApply();
    }

    private void initRadio() {
        // The default is set here rather than read from the group, so it does not depend on which
        // radio the layout checks first.
        invoiceType = specil_zero;
        RadioGroup rg_group = (RadioGroup) findViewById(R.id.rg_group);
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_invoice_ordinary) {
                    invoiceType = specil_one;
                }
                if (checkedId == R.id.rb_invoice_specil) {
                    invoiceType = specil_zero;
                }
            }
        });
    }

    private void initInvoiceDetail() {
        beginEdit = (PelmelixEditText) findViewById(R.id.et_invoice_begin);
        beginEdit.setHint("请输入发票抬头");
        cardEdit = (PelmelixEditText) findViewById(R.id.et_invoice_card);
        cardEdit.setHint("请输入纳税人识别码");
        companyAdressEdit = (PelmelixEditText) findViewById(R.id.et_company_address);
        companyAdressEdit.setHint("请输入公司地址");
        companyPhoneEdit = (PelmelixEditText) findViewById(R.id.et_company_phone);
        companyPhoneEdit.setHint("请输入公司电话");
        // Company phone input is capped at 30 characters; the recipient phone below is capped at
        // 15.
        companyPhoneEdit.setMaxLength(30);
        bankEdit = (PelmelixEditText) findViewById(R.id.et_bank);
        bankEdit.setHint("请输入开户行");
        bankNumEdit = (PelmelixEditText) findViewById(R.id.et_bank_num);
        bankNumEdit.setHint("请输入银行卡号");
        invoiceContentEdit = (PelmelixEditText) findViewById(R.id.et_invoice_content);
        invoiceContentEdit.setHint("请输入发票内容");
        remarkEdit = (EditText) findViewById(R.id.et_remark);

        moneyText = (TextView) findViewById(R.id.tv_invoice_money);
        orderText = (TextView) findViewById(R.id.tv_invoice_order);
        statusText = (TextView) findViewById(R.id.tv_detail_status);
        applyTimeText = (TextView) findViewById(R.id.tv_detail_time);
        speedText = (TextView) findViewById(R.id.tv_speed);
        invoiceTypeText = (TextView) findViewById(R.id.tv_details_type);
    }

    private void initAdress() {
        recipientsEdit = (PelmelixEditText) findViewById(R.id.et_consignee);
        recipientsEdit.setHint("请输入收件人姓名");
        recipientsPhoneEdit = (PelmelixEditText) findViewById(R.id.et_recipients_phone);
        recipientsPhoneEdit.setHint("请输入联系电话");
        recipientsPhoneEdit.setMaxLength(15);
        recipientsAdressEdit = (PelmelixEditText) findViewById(R.id.et_recipients_address);
        recipientsAdressEdit.setHint("请输入邮件地址");
        recipientsEmailEdit = (PelmelixEditText) findViewById(R.id.et_recipients_email);
        // The hint marks email as optional, which matches the submit checks: email is never
        // required.
        recipientsEmailEdit.setHint("请输入电子邮件(选填)");
    }

    private void initDetailsOrApply() {
        detailsLayout = (LinearLayout) findViewById(R.id.ll_details);
        applyLayout = (LinearLayout) findViewById(R.id.ll_apply);
        detailsTypeLayout = (LinearLayout) findViewById(R.id.ll_details_type);
        // Apply mode is chosen when there is no invoice id or the caller set applyInvoice. For
        // example, a history bean with an id and applyInvoice false leads to details mode; no
        // history bean leads to apply mode.
        if (TextUtils.isEmpty(invoiceId) || applyInvoice) {
            titleView.setMiddleTextView("申请开票");
            money = getIntent().getStringExtra("money");    //申请开票总金额
            invoiceLists = (ArrayList<InvoiceDetailBean>) getIntent().getSerializableExtra("invoiceLists");
            orderIds = getIntent().getStringExtra("orderIds");
            orderText.setText(orderIds);
            moneyText.setText(money);

            detailsLayout.setVisibility(View.GONE);
            applyLayout.setVisibility(View.VISIBLE);
            applyBtn.setVisibility(View.VISIBLE);
            /**
             * 有申请结果返回时加载之前填写的数据
             */
            if(applyInvoiceDetailsRsp!=null){
                // isApply is true so the order numbers and amount just taken from the intent are
                // kept instead of the saved response's values.
                initDetailsData(applyInvoiceDetailsRsp,true);
            }
        } else {
            detailsLayout.setVisibility(View.VISIBLE);
            applyLayout.setVisibility(View.GONE);
            applyBtn.setVisibility(View.GONE);
            // The invoice type row is made visible only in details mode, since initDetailsData
            // sets its label.
            detailsTypeLayout.setVisibility(View.VISIBLE);
            // Fields are locked before the asynchronous request starts; the response fills them
            // later while they stay read-only.
            setFocusable();
            getDetails();
            titleView.setMiddleTextView("开票详情");
        }

    }

    private void initApply() {
        applyBtn = (Button) findViewById(R.id.btn_apply);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created on the first click and reused for later submissions.
                if (mApi == null) {
                    mApi = new ApplyInvoiceApi();
                }
                // Every input is trimmed, so a field holding only spaces counts as empty and fails
                // the checks below.
                final String invoiceTitle = beginEdit.getText().toString().trim();
                final String taxpayerNo = cardEdit.getText().toString().trim();
                final String companyAddress = companyAdressEdit.getText().toString().trim();
                final String contactPhone = companyPhoneEdit.getText().toString().trim();
                final String depositBank = bankEdit.getText().toString().trim();
                final String bankAccount = bankNumEdit.getText().toString().trim();

                final String invoiceContent = invoiceContentEdit.getText().toString().trim();
                String remark = remarkEdit.getText().toString().trim();

                final String recipients = recipientsEdit.getText().toString().trim();
                final String recipientsPhone = recipientsPhoneEdit.getText().toString().trim();
                final String recipientsAdress = recipientsAdressEdit.getText().toString().trim();
                final String recipientsEmail = recipientsEmailEdit.getText().toString().trim();

                // Checks run top to bottom, and only the first empty field gets a toast; nothing
                // is sent until all ten required fields are filled. Remark and email may be empty.
                if (TextUtils.isEmpty(invoiceTitle)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写发票抬头");
                } else if (TextUtils.isEmpty(taxpayerNo)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写纳税人识别码");
                } else if (TextUtils.isEmpty(companyAddress)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写公司地址");
                } else if (TextUtils.isEmpty(contactPhone)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写公司电话");
                } else if (TextUtils.isEmpty(depositBank)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写开户行");
                } else if (TextUtils.isEmpty(bankAccount)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写银行卡号");
                } else if (TextUtils.isEmpty(invoiceContent)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写发票内容");
                } else if (TextUtils.isEmpty(recipients)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写收件人");
                } else if (TextUtils.isEmpty(recipientsPhone)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写收件人电话");
                } else if (TextUtils.isEmpty(recipientsAdress)) {
                    ToastUtils.show(ApplyInvoiceActivity.this, "请填写邮寄地址");
                } else {
                    // A new dialog is created for each submission and stored in the field so onEnd
                    // can dismiss it.
                    loadingDialog = new LoadingDialog(ApplyInvoiceActivity.this);
                    loadingDialog.show();

                    ApplyInvoiceReq req = new ApplyInvoiceReq();
                    req.setInvoiceType(invoiceType);
                    req.setInvoiceTitle(invoiceTitle);
                    req.setTaxpayerNo(taxpayerNo);
                    req.setCompanyAddress(companyAddress);
                    req.setContactPhone(contactPhone);
                    req.setDepositBank(depositBank);
                    req.setBankAccount(bankAccount);
                    req.setInvoiceContent(invoiceContent);
                    // The amount and order numbers are sent exactly as the intent supplied them.
                    req.setPrice(money);
                    req.setOrderNos(orderIds);
                    req.setRemark(remark);
                    req.setInvoiceDetailList(invoiceLists);
                    req.setRecipients(recipients);
                    req.setRecipientsPhone(recipientsPhone);
                    req.setRecipientsEmail(recipientsEmail);
                    req.setDeliveryAddress(recipientsAdress);

                    // onSuccess handles the success path; onEnd is where the loading dialog
                    // closes.
                    mApi.request(req, new INetRequestCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.show(ApplyInvoiceActivity.this, "提交成功");

                            ConsigneeAddressBean address = new ConsigneeAddressBean();

                            address.setDeliveryAddress(recipientsAdress);
                            address.setRecipients(recipients);
                            address.setRecipientsEmail(recipientsEmail);
                            address.setRecipientsPhone(recipientsPhone);
                            // The address is saved per user id, keyed by the userId read in
                            // onCreate.
                            SharedPreferencesUtil.setAddress(userId, address);

                            EventBusBean eventBusBean = new EventBusBean();
                            eventBusBean.setType("invoiceOrder");
                            // The "invoiceOrder" event lets any EventBus subscriber react to the
                            // new request.
                            EventBus.getDefault().post(eventBusBean);

                            // The screen finishes after opening the history, so Back does not
                            // return to the form that was just submitted.
                            Intent intent = new Intent(ApplyInvoiceActivity.this, InvoiceHistoryActivity.class);
                            startActivity(intent);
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


    /**
     * Fetches one invoice by invoiceId and fills the form only when the response is non-null; no
     * loading dialog is shown and onEnd does nothing.
     */
    private void getDetails() {
        if (null == detailsApi) {
            detailsApi = new ApplyInvoiceDetailsApi();
        }
        ApplyInvoiceDetailsReq req = new ApplyInvoiceDetailsReq();
        req.setInvoiceId(invoiceId);
        detailsApi.request(req, new INetRequestCallBack<ApplyInvoiceDetailsRsp>() {
            @Override
            public void onSuccess(ApplyInvoiceDetailsRsp rsp) {
                if (rsp != null) {
                    initDetailsData(rsp, false);
                }
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * Makes every input read-only for details mode; the views still show text set later by
     * initDetailsData.
     */
    private void setFocusable() {
        beginEdit.setFocusable(false);
        cardEdit.setFocusable(false);
        companyAdressEdit.setFocusable(false);
        companyPhoneEdit.setFocusable(false);
        bankEdit.setFocusable(false);
        bankNumEdit.setFocusable(false);
        invoiceContentEdit.setFocusable(false);
        remarkEdit.setFocusable(false);
        recipientsEdit.setFocusable(false);
        recipientsPhoneEdit.setFocusable(false);
        recipientsAdressEdit.setFocusable(false);
        recipientsEmailEdit.setFocusable(false);
    }

    /**
     * Shared by both modes: details mode passes false to show the server's order numbers and
     * amount, and apply-mode prefill passes true to keep the intent's values.
     */
    private void initDetailsData(ApplyInvoiceDetailsRsp rsp, boolean isApply) {

        String invoiceTitle = rsp.getInvoiceTitle();
        String taxpayerNo = rsp.getTaxpayerNo();
        String companyAddress = rsp.getCompanyAddress();
        String contactPhone = rsp.getContactPhone();
        String depositBank = rsp.getDepositBank();
        String bankAccount = rsp.getBankAccount();
        String price = rsp.getPrice();
        String orderNos = rsp.getOrderNos();
        String remark = rsp.getRemark();
        String recipients = rsp.getRecipients();
        String recipientsPhone = rsp.getRecipientsPhone();
        String deliveryAddress = rsp.getDeliveryAddress();
        String recipientsEmail = rsp.getRecipientsEmail();
        String invoiceContent = rsp.getInvoiceContent();
        String applyTime = rsp.getApplyTime();
        String invoiceType = rsp.getInvoiceType();


        beginEdit.setText(invoiceTitle);
        cardEdit.setText(taxpayerNo);
        companyAdressEdit.setText(companyAddress);
        companyPhoneEdit.setText(contactPhone);
        bankEdit.setText(depositBank);
        bankNumEdit.setText(bankAccount);

        invoiceContentEdit.setText(invoiceContent);
        remarkEdit.setText(remark);

        recipientsEdit.setText(recipients);
        recipientsPhoneEdit.setText(recipientsPhone);
        recipientsAdressEdit.setText(deliveryAddress);
        recipientsEmailEdit.setText(recipientsEmail);

        // In apply mode orderText and moneyText were already set from the intent and must not be replaced.
        if(!isApply){
            orderText.setText(orderNos);
            moneyText.setText(price);
        }

        // statusName and info come from the history bean, not from rsp, so they stay null when
        // that extra was missing.
        statusText.setText(statusName);
        applyTimeText.setText(applyTime);
        speedText.setText(info);
        // Any other type value leaves the label as it was.
        if(specil_zero.equals(invoiceType)){
            invoiceTypeText.setText("增值税专票");
        }else if(specil_one.equals(invoiceType)){
            invoiceTypeText.setText("增值税普票");
        }
        // Hints are cleared so optional fields left empty show nothing instead of a prompt.
        remarkEdit.setHint("");
        recipientsEmailEdit.setHint("");
    }



}
