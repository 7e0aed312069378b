/*
 * Lets the user top up a balance from a bound debit card in two network rounds. Preset amounts are
 * read from local base info on a worker thread and come back through handle to fill the grid. The
 * amount field and the grid stay in step through gridMoney. clickRecharge checks the card, the
 * amount and the pay-password state, then asks the presenter to recharge. netRechargeSuccess opens
 * SetPswdBankDialog for the password and SMS code, its callback calls secondConfirm, and
 * netValidateBindPayRsp reports the final result, while each network call shows a LoadingDialog
 * that netEnd dismisses.
 */
package com.pelmelix.hyl.pay.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelmelix.hyl.base.dbService.BaseInfoService;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.openActivity.manager.OpenAppActivityManager;
import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.model.pay.bean.RechargeType;
import com.pelmelix.hyl.model.pay.rsp.RechargeRsp;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.pay.IView.IRechargeView;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.R2;
import com.pelmelix.hyl.pay.adapter.RechargeAdapter;
import com.pelmelix.hyl.pay.presenter.RechargePresenter;
import com.pelmelix.hyl.pay.view.SetPswdBankDialog;
import com.pelmelix.hyl.utils.DensityUtils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

/**
 * 充值界面
 */
public class RechargeActivity extends MVPBaseActivity<IRechargeView, RechargePresenter> implements IRechargeView {

    @BindView(R2.id.titleview)
    public TitleView titleView;
    @BindView(R2.id.tv_select_bank)
    public TextView selectBankText;
    @BindView(R2.id.gridview)
    public GridView gridView;
    @BindView(R2.id.et_card_num)
    public EditText moneyEdit;


    /**
     * Preset amount options from base info, null until handle receives them; the same objects
     * carry the checked flag the adapter draws.
     */
    private ArrayList<RechargeType> rechargeTypes;
    //可选择的储蓄卡
    private ArrayList<MyBankBean> bankBeens;
    /**
     * Created on first use in ShowDialog and reused for later confirmations.
     */
    private SetPswdBankDialog setPswdBankDialog;
    /**
     * Built on the first bank tap and cached, so the card list it offers is fixed from then on.
     */
    private OptionsPickerView bankOptions;
    private RechargeAdapter mAdapter;
    /**
     * Card used for the recharge: it defaults to the first debit card and changes through the
     * picker, and clickRecharge stops while it is null.
     */
    private MyBankBean selectBankBean;
    // gridView显示的金额
    private String gridMoney;
    // loading
    private LoadingDialog loadingDialog;
    /**
     * Cached user info, read for the card list and for the pay-password flag, where "1" counts as
     * set; onActivityResult reloads it.
     */
    private UserInfoRsp userInfoRsp;
    /**
     * Request code used when opening the password screen from displaySetPswd, so onActivityResult
     * can recognise that return.
     */
    private int mRequestCode = 9999;
    //两个按钮的弹框
    private HylAlertDialog.Builder hylDialog;

    @Override
    protected void handle(Message msg) {
        // Receives on the UI thread the list posted by getRechargeTypes' worker thread; a null or
        // empty list leaves the grid without an adapter, and mAdapter stays null.
        super.handle(msg);
        rechargeTypes = (ArrayList<RechargeType>) msg.obj;
        if (rechargeTypes != null && rechargeTypes.size() > 0) {
            int showWidth = getShowWidth();
            mAdapter = new RechargeAdapter(RechargeActivity.this, showWidth, rechargeTypes, new RechargeAdapter.OnCheckListener() {
                @Override
                public void onCheck(int position) {
                    // A tapped cell is passed on to displayCheckRecharge by its index.
                    displayCheckRecharge(position);
                }
            });
            gridView.setAdapter(mAdapter);
        }
    }

    @Override
    public void initViewTitle() {
        titleView.setMiddleTextView("充值");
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
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected void onCreate() {
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        bankBeens = new ArrayList<MyBankBean>();

        mPresenter.onMvpCreate();

    }

    @Override
    public void displayBankCard() {
        // With no cards at all, or with cards but none of them debit, a different prompt is shown;
        // otherwise the first debit card is preselected and displayed as bank name plus account
        // number.
        ArrayList<MyBankBean> myCardList = userInfoRsp.getMyCardList();
        if (myCardList == null || myCardList.size() == 0) {
            selectBankText.setText("您还未绑卡,请先去绑卡");
        } else {
            for (MyBankBean bean : myCardList) {
                if ("DEBIT".equals(bean.getBankAccountType())) {
                    bankBeens.add(bean);
                }
            }
            if (bankBeens == null || bankBeens.size() == 0) {
                selectBankText.setText("请先绑定储蓄卡,充值");
            } else {
                selectBankBean = bankBeens.get(0);
                String bankName = selectBankBean.getBankName();
                String bankAccountNo = selectBankBean.getBankAccountNo();
                selectBankText.setText(PelmelixUtil.showBank(bankName, bankAccountNo));
            }
        }
    }

    @Override
    public void displayInputMoney() {
        // The watcher limits the amount to two decimals and drops a grid selection once the user
        // types a different amount.
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int index = content.indexOf(".");
                // Removes a third decimal digit. For "12.345" the point is at 2 and 6-2-1=3 digits
                // follow it, so delete(5,6) leaves "12.34"; a point at position 0 is not checked.
                if (index > 0 && (content.length() - index - 1) > 2) {
                    s.delete(index + 3, index + 4);
                }
                // 输入输入框时取消之前的选择
                if (rechargeTypes != null && !TextUtils.isEmpty(content) && !content.equals(gridMoney)) {
                    for (RechargeType type : rechargeTypes) {
                        type.setCheck(false);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void getRechargeTypes() {
        // Reads base info off the UI thread and hands the list to handle through myHandler,
        // because Android views such as the grid may only be touched on the UI thread.
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                BaseInfoService baseInfoService = new BaseInfoService(RechargeActivity.this);
                ArrayList<RechargeType> rechargeTypes = baseInfoService.getBaseInfo().getRechargeType();
                Message message = new Message();
                message.obj = rechargeTypes;
                myHandler.sendMessage(message);
            }
        });
    }

    @Override
    @OnClick()
    public void clickSelectBank() {
        // With no debit card, the tap redirects: to setting a pay password when the flag is not
        // "1", otherwise to BindingBankCardActivity.
        if (bankBeens == null || bankBeens.size() == 0) {
            if (!"1".equals(userInfoRsp.getSetPayPassword())) {
                displaySetPswd();
                return;
            }
            Intent intent = new Intent(this, BindingBankCardActivity.class);
            startActivity(intent);
            return;
        }
        // showLists and showBeans are filled in the same order, so the picked index options1
        // selects both the matching text and the matching card.
        if (bankOptions == null) {
            final ArrayList<String> showLists = new ArrayList<>();
            final ArrayList<MyBankBean> showBeans = new ArrayList<>();
            if (bankBeens != null) {
                for (MyBankBean bean : bankBeens) {
                    String bankName = bean.getBankName();
                    String bankAccountNo = bean.getBankAccountNo();
                    // Cards whose account number has four characters or fewer are left out of the
                    // picker.
                    if (bankAccountNo.length() > 4) {
                        showLists.add(OwnerUtil.showBank(bankName, bankAccountNo));
                        showBeans.add(bean);
                    }
                }
            }
            bankOptions = new OptionsPickerView.Builder(RechargeActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    selectBankText.setText(showLists.get(options1));
                    selectBankBean = showBeans.get(options1);
                }
            }).build();
            bankOptions.setPicker(showLists);
        }
        bankOptions.show();
    }

    @Override
    @OnClick()
    public void clickRecharge() {
        // Checks run in order: a debit card exists, the amount is not empty, a card is selected,
        // and a pay password is set. The first check that fails shows its message and stops.
        if (bankBeens == null || bankBeens.size() == 0) {
            ToastUtils.show(RechargeActivity.this, "请先绑定银行卡");
            return;
        }
        String money = moneyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show(RechargeActivity.this, "请选择充值金额");
            return;
        }
        if (selectBankBean == null) {
            ToastUtils.show(RechargeActivity.this, "请选择银行卡");
            return;
        }
        if (!"1".equals(userInfoRsp.getSetPayPassword())) {
            displaySetPswd();
            return;
        }
        // netEnd dismisses this dialog.
        loadingDialog = new LoadingDialog(RechargeActivity.this);
        loadingDialog.show();
        mPresenter.recharge(money, selectBankBean.getBindId());
    }

    @Override
    public void netEnd() {
        // loadingDialog stays null until a request has started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void netRechargeSuccess(final RechargeRsp rsp) {
        // The first step succeeded, so the card's account type and the amount now in the field are
        // passed on with the response for the confirmation dialog and secondConfirm.
        String bankAccountType = selectBankBean.getBankAccountType();

        String money = moneyEdit.getText().toString().trim();// 金额
        ShowDialog(rsp, bankAccountType, money);
    }

    @Override
    public void netValidateBindPayRsp(ValidateBindPayRsp rsp) {
        // Final result of secondConfirm. A null response does nothing. Success shows a dialog
        // whose right button closes the screen; failure shows the server message, or a generic
        // failure text when that message is empty.
        if (rsp != null) {
            final String money = moneyEdit.getText().toString().trim();
            if (rsp.isSuccess()) {
                hylDialog = new HylAlertDialog.Builder(this);
                hylDialog.setTitle("充值成功")
                        .setContent("充值金额:" + money + "元,资金将在两小时内到账,请稍等")
                        .setClickListner(new HylAlertDialog.DialogClickListner() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                finish();
                            }
                        }).build();
            } else {
                String errMsg = rsp.getErrMsg();
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.show(this, errMsg);
                } else {
                    ToastUtils.show(this, "充值失败");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads user info only when the screen opened with mRequestCode returns data, so the
        // next click sees a newly set pay password.
        if (data != null && mRequestCode == requestCode) {
            userInfoRsp = SharedPreferencesUtil.getUserInfo();
        }
    }

    private int getShowWidth() {
        // Cell width for three columns is the screen width minus 40dp, split in three: on a 1080px
        // screen where 40dp is 120px, (1080-120)/3 = 320px.
        int padding = DensityUtils.dp2px(this, 40);
        int width = PelmelixUtil.getPhoneWidth(this);
        return (width - padding) / 3;
    }

    // 切换选中充值方式
    private void displayCheckRecharge(int position) {
        // Tapping a checked cell unchecks it and sets gridMoney to an empty string; tapping any
        // other cell checks only that one, so at most one cell is checked.
        int size = rechargeTypes.size();
        RechargeType rechargeType = rechargeTypes.get(position);
        boolean isCheck = rechargeType.isCheck();
        gridMoney = rechargeType.getCodeName();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                if (isCheck) {
                    gridMoney = "";
                }
                rechargeTypes.get(i).setCheck(!isCheck);
            } else {
                rechargeTypes.get(i).setCheck(false);
            }
        }
        // Writing gridMoney into the field runs the watcher, which keeps the check because the
        // text equals gridMoney; the cursor is then moved to the end.
        moneyEdit.setText(gridMoney);
        moneyEdit.setSelection(gridMoney.length());
        mAdapter.notifyDataSetChanged();
    }


    private void displaySetPswd() {
        // Confirming opens the password screen with mRequestCode so onActivityResult reloads the
        // flag afterwards. The builder is stored in hylDialog, the same field the success dialog
        // uses.
        hylDialog = new HylAlertDialog.Builder(this);
        hylDialog.setContent("您还没设置消费密码,立即设置?")
                .setShowLeft(true)
                .setClickListner(new HylAlertDialog.DialogClickListner() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        OpenAppActivityManager.getInstance().openForgetPwdActivity(RechargeActivity.this, mRequestCode, 2);
                    }
                }).build();
    }

    // 第一次接口调用成功,弹框确认按钮的功能
    private void ShowDialog(final RechargeRsp rsp, final String bankAccountType, final String money) {
        if (setPswdBankDialog == null)
            setPswdBankDialog = new SetPswdBankDialog();
        // bindId is captured here, so a later picker change cannot alter the card sent to
        // secondConfirm. setReqData passes the first response's order number and this bindId
        // before initDialog and show.
        final String bindId = selectBankBean.getBindId();
        setPswdBankDialog.setReqData(rsp.getOrderNo(), bindId);
        setPswdBankDialog.initDialog(this, bankAccountType, new SetPswdBankDialog.InputFinishCallBack() {
            @Override
            public void onFinish(String payPassword, String payShortMessge, String orderNo) {
                // The second call gets its own loading dialog. secondConfirm receives the
                // password, SMS code and order number together with the first response, account
                // type and amount.
                loadingDialog = new LoadingDialog(RechargeActivity.this);
                loadingDialog.show();
                mPresenter.secondConfirm(payPassword, orderNo, payShortMessge, rsp, bankAccountType, money, bindId);
            }

            @Override
            public void onCancle() {

            }
        });
        setPswdBankDialog.show();
    }

}
