/*
 * Runs the payment screen for one order. The presenter holds the payment request, the list of
 * payment options and the user's balance. This activity shows a header with amounts, coupon and
 * order numbers above that list. Tapping a row either sends the user to another screen or marks
 * the row as the chosen method and stores its type on the shared request. The pay button then
 * sends that type to a password dialog, a card-limit check or a direct order creation in the
 * presenter. Results come back through netPayOrderSuccess and event-bus messages, and a separate
 * activity handles coupon choice, which is applied on return.
 */
package com.pelmelix.hyl.pay.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.pelmelix.hyl.pay.R2;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.openActivity.manager.OpenAppActivityManager;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.model.order.rsp.GetCouponsByOrderIdRsp;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.model.pay.rsp.PayOrderRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.pay.IView.IPaymentCenterView;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.adapter.PayDetailAdapter;
import com.pelmelix.hyl.pay.presenter.PaymentCenterPresenter;
import com.pelmelix.hyl.pay.view.SetPswdBankDialog;
import com.pelmelix.hyl.pay.view.SetPswdDialog;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.DividerItemDecoration;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;

import java.util.ArrayList;

public class PaymentCenterActivity extends MVPBaseActivity<IPaymentCenterView, PaymentCenterPresenter>
        implements IPaymentCenterView {
    @BindView(R2.id.titleview)
    public TitleView titleView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Wrapped by headAdapter, so the header sits at adapter position 0 and every payment row sits
     * one position after its index in the presenter's list.
     */
    private PayDetailAdapter payAdapter;
    /**
     * Owns the RecyclerView's adapter slot, so data-change notifications go to this wrapper and
     * not to payAdapter.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headAdapter;
    private HylAlertDialog.Builder hylDialog;
    private SetPswdDialog setPswdDialog;
    private SetPswdBankDialog setPswdBankDialog;
    /**
     * True while the total breakdown rows are hidden; clickTotal flips it on each tap.
     */
    private boolean totalShow = true;
    /**
     * Response succeed code that counts as success for fastPayment and yeepay results.
     */
    private static final String pay_success = "0";
    /**
     * Set once the user asks for other payment types, so a list rebuild after card binding adds
     * the Alipay and WeChat options again.
     */
    private boolean showAlipayWechat;
    private static final int get_coupon_lists = 7777;
    private static final int request_code_set_pswd = 9997;
    /**
     * Filled by netGetCouponListSuccess and indexed by the position the coupon list screen
     * returns.
     */
    private ArrayList<CouponRecordBean> couponLists;
    private TextView priceText, couponText, orderText, actualText;
    /**
     * Last row chosen as payment method; stays null until a tap reaches the selection branch, and
     * clickPayment refuses to continue while it is null.
     */
    private MyBankBean selectBean;
    /**
     * Makes sure the first usable coupon is applied automatically only once per screen.
     */
    private boolean couponDefaultApplied;

    @Override
    protected int getContentView() {
        return R.layout.activity_payment_center;
    }

    @Override
    protected PaymentCenterPresenter createPresenter() {
        return new PaymentCenterPresenter(this);
    }

    @Override
    public void initViewTitle() {
        titleView.setMiddleTextView("支付中心");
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
    protected void onCreate() {
        mPresenter.onMvpCreate();
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    @Override
    public void displayRecyclerView() {
        // Built from the presenter's list, so rows appear in the order the presenter filled it.
        payAdapter = new PayDetailAdapter(this, R.layout.activity_pay_detail_item, mPresenter.getShowPayList());
        headAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(payAdapter);
        recyclerView.setAdapter(headAdapter);
    }

    @Override
    public void onItemClick() {
        // Must run after displayRecyclerView, since payAdapter is null before that.
        payAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder u, int i) {
                PayOrderReq payOrderReq = mPresenter.getPayOrderReq();
                double usableBalance = mPresenter.getUsableBalance();
                String perAuthStatus = mPresenter.getPerAuthStatus();
                ArrayList<MyBankBean> showPayList = mPresenter.getShowPayList();
                //数组的下标和Item的position差值是1
                MyBankBean clickBean = showPayList.get(i - 1);
                String payType = clickBean.getPaymentType();
                //优惠券金额
                double couponAmount = Double.parseDouble(payOrderReq.getCouponAmount());
                //支付总金额
                double total = Double.parseDouble(payOrderReq.getAmount());
                //支付金额 = 总金额-优惠券
                double payAmount = PelmelixUtil.toRounding(total - couponAmount);
                //可用余额不足
                if ("yeepay".equals(payType) && usableBalance + couponAmount - total < 0) {
                    selectUsableBalance(perAuthStatus);
                } else if ("addBank".equals(payType)) {
                    selectBank(perAuthStatus);
                } else {
                    // Only this branch records a selection; the recharge and add-card branches
                    // leave selectBean and the request's paymentType unchanged.
                    selectBean = clickBean;
                    payOrderReq.setPaymentType(payType);
                    freshView(i, showPayList);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder u, int i) {
                return false;
            }
        });
    }

    @Override
    public void initHeadView() {
        // Inflated without a parent, so layout params are set explicitly to fill the width.
        LinearLayout head = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_pay_head, null);
        head.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headAdapter.addHeaderView(head);
        // displayOrderMsg must run first: it assigns orderText and the amount labels that
        // displayOrderList and later refreshes write to.
        displayOrderMsg(head);
        displayTotalPrice(head);
        displayOrderList(head);
        clickCoupon(head);
    }

    @Override
    public void clickOtherPaymentType() {
        // Tapping the other-payment entry adds the Alipay and WeChat options and remembers that
        // they were requested.
        payAdapter.setOtherPayListener(new PayDetailAdapter.OtherPayListener() {
            @Override
            public void click() {
                showAlipayWechat = true;
                mPresenter.addAliWechatPayment();
                headAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    @OnClick
    public void clickPayment() {
        PayOrderReq payOrderReq = mPresenter.getPayOrderReq();
        double usableBalance = mPresenter.getUsableBalance();

        // The type was stored on the request by the row click, and it matches selectBean's type.
        String payType = payOrderReq.getPaymentType();

        if (selectBean == null) {
            ToastUtils.show(this, "请选择支付类型");
        } else {
            //优惠券金额
            double couponAmount = Double.parseDouble(payOrderReq.getCouponAmount());
            //支付总金额
            double total = Double.parseDouble(payOrderReq.getAmount());
            //支付金额 = 总金额-优惠券
            double payAmount = PelmelixUtil.toRounding(total - couponAmount);
            // A coupon that covers the whole order, such as total 30 with coupon 30, still goes
            // through the password dialog, with amount 0 and whatever type was chosen.
            if (payAmount <= 0) {
                payMoney(payType, 0, true);
                return;
            }
            // Wallet payment: with payAmount 80 and balance 50, the password dialog submits 50
            // with uploadingPayId false; with balance 100 it submits the full 80 with true.
            if ("yeepay".equals(payType)) {
                if (payAmount > usableBalance) {
                    payMoney(payType, usableBalance, false);
                } else {
                    payMoney(payType, payAmount, true);
                }
            } else if (!"fastPayment".equals(payType) || !payBank(payOrderReq, payType, payAmount)) {
                mPresenter.createOrder(payType, payAmount, true);
            }
        }
    }

    @Override
    public void netGetCouponListSuccess(GetCouponsByOrderIdRsp getCouponsByOrderIdRsp) {
        // The list opens right after loading, so the first usable coupon is applied before the
        // user sees it.
        couponLists = getCouponsByOrderIdRsp.getData();
        openCouponList();
    }

    @Override
    public void netPayOrderSuccess(PayOrderRsp payOrderRsp, String payType, double payAmount) {
        // A zero amount counts as paid without checking the response code.
        if (payAmount <= 0) {
            String message = "支付成功";
            mPresenter.paySuccess(message);
            return;
        }
        // The code is only examined for fastPayment and yeepay; WeChat and Alipay responses go to
        // the presenter's SDK flows.
        String code = payOrderRsp.getSucceed();
        if ("wechat".equals(payType)) {
            mPresenter.wechatPay(payOrderRsp);
        } else if ("alipay".equals(payType)) {
            mPresenter.alipay(payOrderRsp);
        } else {
            PayOrderReq payOrderReq = mPresenter.getPayOrderReq();
            if ("fastPayment".equals(payType)) {
                //快捷支付
                if (pay_success.equals(code)) {
                    // selectBean is non-null here, because clickPayment only reaches createOrder
                    // after a row was selected.
                    String bankAccountType = selectBean.getBankAccountType();
                    String deductFlag = payOrderReq.getDeductFlag();
                    String smsCon = payOrderRsp.getSmsConfirm();
                    // Debit card: deductFlag "1" (set by payBank when the amount is below the
                    // no-password limit) means the charge went through. Otherwise smsConfirm "1"
                    // opens the SMS dialog, and any other value counts as success.
                    if ("DEBIT".equals(bankAccountType)) {
                        if ("1".equals(deductFlag)) {
                            //扣款成功 不需要验证码
                            String message = "支付成功";
                            mPresenter.paySuccess(message);
                        } else if ("1".equals(smsCon)) {
                            //需要验证码
                            payCredit(payOrderRsp);
                        } else {
                            String message = "支付成功";
                            mPresenter.paySuccess(message);
                        }
                    }
                    // Credit card: only smsConfirm decides; a card of neither type gets no
                    // follow-up here.
                    if ("CREDIT".equals(bankAccountType)) {
                        if ("1".equals(smsCon)) {
                            payCredit(payOrderRsp);
                        } else {
                            String message = "支付成功";
                            mPresenter.paySuccess(message);
                        }
                    }
                } else {
                    ToastUtils.show(this, payOrderRsp.getMsg());
                }
            } else if ("yeepay".equals(payType)) {
                if (pay_success.equals(code)) {
                    double usableBalance = mPresenter.getUsableBalance();
                    // The local balance is lowered by the amount paid and rounded, e.g. 120.5 - 80
                    // = 40.5. It is written to the presenter's user info and persisted.
                    double surBalance = PelmelixUtil.toRounding(usableBalance - payAmount);
                    UserInfoRsp userInfoRsp = mPresenter.getUserInfoRsp();
                    userInfoRsp.setUsableBalance(surBalance);
                    SharedPreferencesUtil.setUserInfo(userInfoRsp);
                    String message = "支付成功";
                    mPresenter.paySuccess(message);
                } else {
                    ToastUtils.show(this, payOrderRsp.getMsg());
                }
            }
        }
    }

    /**
     * 将当前要支付的订单号及金额显示出来
     */
    private void displayOrderMsg(LinearLayout layout) {
        // Kept in fields so displayCouponAndPrice can refresh them after coupon changes.
        priceText = layout.findViewById(R.id.tv_payment);
        couponText = layout.findViewById(R.id.tv_coupon);
        orderText = layout.findViewById(R.id.tv_order_id);
        // Looked up on the activity, not the header, so this label lives in the activity layout.
        actualText = findViewById(R.id.tv_money);
        displayCouponAndPrice();
    }

    /**
     * 显示总金额（可点击查看）
     */
    private void displayTotalPrice(LinearLayout layout) {
        PayOrderReq payOrderReq = mPresenter.getPayOrderReq();
        LinearLayout llTotal = layout.findViewById(R.id.ll_total);
        LinearLayout llException = layout.findViewById(R.id.ll_exctption);
        LinearLayout llContact = layout.findViewById(R.id.ll_contact);
        ImageView imgLable = layout.findViewById(R.id.iv_lable);
        TextView contactPrice = layout.findViewById(R.id.tv_contact);
        TextView exctptionPrice = layout.findViewById(R.id.tv_exctption);
        // Breakdown rows show the total amount and the abnormal price separately; both fields must
        // be numeric strings.
        contactPrice.setText("¥" + PelmelixUtil.scale(Double.parseDouble(payOrderReq.getTotalAmount())));
        exctptionPrice.setText("¥" + PelmelixUtil.scale(Double.parseDouble(payOrderReq.getAbnormalPrice())));
        clickTotal(llTotal, llException, llContact, imgLable);
    }

    /**
     * 显示订单号列表
     */
    private void displayOrderList(LinearLayout layout) {
        PayOrderReq payOrderReq = mPresenter.getPayOrderReq();
        LinearLayout showLinearLayout = layout.findViewById(R.id.lv_orders);
        LinearLayout llOrder = layout.findViewById(R.id.ll_order);
        ImageView imgLable = layout.findViewById(R.id.iv_order);
        ArrayList<String> swapIds = payOrderReq.getSwapIds();
        // With ids [A, B, C], A goes to the main order row and B and C are inflated into the
        // expandable list; with a single id nothing is inflated and no arrow is shown.
        if (swapIds != null && swapIds.size() > 0) {
            String firstId = swapIds.get(0);
            orderText.setText(firstId);

            if (swapIds.size() > 1) {
                //去掉第一个
                swapIds = new ArrayList<>(swapIds.subList(1, swapIds.size()));

                imgLable.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(this);
                for (String temp : swapIds) {
                    LinearLayout orderLayout = (LinearLayout) inflater.inflate(R.layout.activity_payment_orders_item, null);
                    TextView textView = orderLayout.findViewById(R.id.tv_order_id);
                    textView.setText(temp);
                    showLinearLayout.addView(orderLayout);
                }
                imgLable.setImageResource(R.mipmap.icon_down);
                // Only wired when there are extra ids to expand.
                clickOrderIds(showLinearLayout, llOrder, imgLable);
            }
        }
    }

    /**
     * 优惠券
     */
    private void clickCoupon(LinearLayout head) {
        head.findViewById(R.id.ll_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCouponList();
            }
        });
    }

    /**
     * 将优惠券和金额（刷新）显示
     */
    private void displayCouponAndPrice() {
        PayOrderReq payOrderReq = mPresenter.getPayOrderReq();
        //支付金额 = 总金额-优惠券
        double balance = Double.parseDouble(payOrderReq.getAmount());
        double couponAmount = Double.parseDouble(payOrderReq.getCouponAmount());
        double actual = PelmelixUtil.toRounding(balance - couponAmount);
        double priceAmount = Double.parseDouble(payOrderReq.getTotalAmount());
        double exctptionPriceAmount = Double.parseDouble(payOrderReq.getAbnormalPrice());

        //显示金额 = 总额+异常
        priceText.setText("¥" + PelmelixUtil.scale(priceAmount + exctptionPriceAmount));
        if (couponAmount > 0) {
            couponText.setText("-¥" + PelmelixUtil.scale(couponAmount));
        } else {
            couponText.setText("无可用");
        }
        if (actual <= 0) {
            actualText.setText("¥0");
        } else {
            actualText.setText("¥" + PelmelixUtil.scale(actual));
        }

        // Each refresh writes the swap require id into orderText, replacing the first swap id that
        // displayOrderList set.
        String orderno = payOrderReq.getSwapRequireId();

        orderText.setText(orderno);
    }

    /**
     * 点击金额显示总额及异常额
     */
    private void clickTotal(LinearLayout layout, final LinearLayout exptionLayout, final LinearLayout contactLayout, final ImageView iconView) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // totalShow true means collapsed, so the first tap expands the breakdown and
                // switches the arrow to up.
                if (totalShow) {
                    totalShow = false;
                    contactLayout.setVisibility(View.VISIBLE);
                    exptionLayout.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.icon_up);
                } else {
                    totalShow = true;
                    contactLayout.setVisibility(View.GONE);
                    exptionLayout.setVisibility(View.GONE);
                    iconView.setImageResource(R.mipmap.icon_down);
                }
            }
        });
    }

    /**
     * 点击展开或收起其余订单号
     */
    private void clickOrderIds(final LinearLayout orderLayou, LinearLayout orderLayout, final ImageView iconView) {
        // The first parameter is the expandable id list and the second is the tappable row; the
        // toggle follows the list's current visibility.
        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderLayou.getVisibility() == View.VISIBLE) {
                    orderLayou.setVisibility(View.GONE);
                    iconView.setImageResource(R.mipmap.icon_down);
                } else {
                    orderLayou.setVisibility(View.VISIBLE);
                    iconView.setImageResource(R.mipmap.icon_up);
                }
            }
        });
    }

    /**
     * 点击优惠券
     */
    private void openCouponList() {
        // couponLists stays null until the coupon request succeeds, so a tap before then only
        // shows the none-available label.
        if (couponLists != null && couponLists.size() > 0) {
            for (CouponRecordBean temp : couponLists) {
                boolean usable = temp.isUsable();
                // Only the first usable coupon is applied, and only on the first call; later calls
                // just open the list.
                if (usable && !couponDefaultApplied) {
                    //初始化默认第一张可用
                    couponDefaultApplied = true;
                    mPresenter.setPayReq(temp, usable);
                    displayCouponAndPrice();
                    break;
                }
            }

            Intent intent = new Intent(this, UnPayCouponListActivity.class);
            // The list is passed as a Serializable extra, so CouponRecordBean must be
            // serializable.
            intent.putExtra("showLists", couponLists);
            startActivityForResult(intent, get_coupon_lists);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            couponText.setText("无可用");
        }
    }

    private void selectUsableBalance(String perAuthStatus) {
        // Opens the recharge screen when the wallet can't cover the order.
        startActivity(new Intent(PaymentCenterActivity.this, RechargeActivity.class));
    }


    private void selectBank(String perAuthStatus) {
        //认证状态
        if ("1".equals(perAuthStatus)) {
            String setPayPasswd = mPresenter.getUserInfoRsp().getSetPayPassword();
            //是否设置交易密码
            if (!"1".equals(setPayPasswd)) {
                hylDialog = new HylAlertDialog.Builder(this);
                hylDialog.setContent("您还没设置消费密码,立即设置?").setShowLeft(true).setClickListner(new HylAlertDialog.DialogClickListner() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Result comes back to onActivityResult under request_code_set_pswd, which
                        // reloads the user info so the next tap sees the new password flag.
                        OpenAppActivityManager.getInstance().openForgetPwdActivity(PaymentCenterActivity.this, request_code_set_pswd, 2);

                    }
                }).build();
                return;
            }
            // After a card is bound, a "bandingCard" event in messageEvent rebuilds the payment
            // list.
            startActivity(new Intent(PaymentCenterActivity.this, BindingBankCardActivity.class));
        }
    }

    private void freshView(int position, ArrayList<MyBankBean> showPayList) {
        // Exactly one row is checked: the one at adapter position - 1. Every other row is
        // unchecked.
        for (int i = 0; i < showPayList.size(); i++) {
            MyBankBean temp = showPayList.get(i);
            if (i == position - 1) {
                temp.setChecked(true);
            } else {
                temp.setChecked(false);
            }
        }
        headAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when it handled the payment, either with the over-limit dialog or by starting
     * the payment. Before returning it always sets the bind id, card type and deduct flag on the
     * request.
     */
    private boolean payBank(PayOrderReq payOrderReq, String payType, double payAmount) {
        //单笔限额
        double limit = selectBean.getLimitPerTime();
        //免密限额
        double nopasswdLimit = selectBean.getDeductLimitPerTime();
        //卡类型
        String bankAccountType = selectBean.getBankAccountType();
        payOrderReq.setBindId(selectBean.getBindId());
        payOrderReq.setBankAccountType(selectBean.getBankAccountType());
        double finalLimit;
        // Strict comparison: with a no-password limit of 500, paying 300 sets flag "1" and limit
        // 500. Paying 500 sets flag "0" and falls back to the per-transaction limit.
        if (nopasswdLimit > payAmount) {
            payOrderReq.setDeductFlag("1");
            finalLimit = nopasswdLimit;
        } else {
            finalLimit = limit;
            payOrderReq.setDeductFlag("0");
        }

        // Returning true after the dialog stops clickPayment from creating the order.
        if (payAmount > finalLimit) {
            hylDialog = new HylAlertDialog.Builder(this);
            hylDialog.setRightContent("知道了").setContent("交易额已超出单笔限额,请换张卡试试或使用钱包支付!").setClickListner(new HylAlertDialog.DialogClickListner() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {

                }
            }).build();
            return true;
        } else {
            if ("DEBIT".equals(bankAccountType)) {
                // A debit card whose no-password limit is at least its per-transaction limit asks
                // for the password. Otherwise (e.g. limit 5000, no-password limit 1000) the order
                // is created directly.
                if (nopasswdLimit >= limit) {
                    payMoney(payType, payAmount, true);
                } else {
                    mPresenter.createOrder(payType, payAmount, true);
                }
                return true;
            }
            if ("CREDIT".equals(bankAccountType)) {
                mPresenter.createOrder(payType, payAmount, true);
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a new dialog each call. On input it hides the keyboard, stores the MD5 of the entered
     * code on the request, and only then creates the order, so the password goes with that
     * request.
     */
    private void payMoney(final String payType, final double payAmount, final boolean uploadingPayId) {
        setPswdDialog = new SetPswdDialog();
        setPswdDialog.initDialog(this, new SetPswdDialog.InputFinishCallBack() {
            @Override
            public void onFinish(String code) {
                PelmelixUtil.hideKeyboard(PaymentCenterActivity.this);
                setPswdDialog.dismiss();
                mPresenter.getPayOrderReq().setPayPassword(MD5Utils.Md5(code)); //交易密码
                mPresenter.createOrder(payType, payAmount, uploadingPayId);
            }
        });
        setPswdDialog.show();
    }

    private void payCredit(final PayOrderRsp payOrderRsp) {
        // Reused across calls; nothing is shown if no row was selected.
        if (setPswdBankDialog == null) {
            setPswdBankDialog = new SetPswdBankDialog();
        }
        if (selectBean != null) {

            setPswdBankDialog.setReqData(payOrderRsp.getOrderNo(), selectBean.getBindId());
            setPswdBankDialog.initDialog(this, selectBean.getBankAccountType(), new SetPswdBankDialog.InputFinishCallBack() {
                @Override
                public void onFinish(String bindId, String payOrderId, String code) {
                    // The code entered in the SMS dialog finishes the payment through the
                    // presenter's second confirmation.
                    mPresenter.secondConfirm(selectBean, payOrderRsp.getOrderNo(), bindId, code, payOrderId);
                }

                @Override
                public void onCancle() {
                    // Cancelling the SMS step reports a failed payment.
                    mPresenter.payFailed(false);
                }
            });
            setPswdBankDialog.setReqData(payOrderRsp.getOrderNo(), payOrderRsp.getBindId());
            setPswdBankDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null data is handled.
        if (data != null) {
            if (requestCode == get_coupon_lists) {
                // A missing position extra defaults to 0, the first coupon, and -1 means no
                // coupon.
                int position = data.getIntExtra("position", 0);
                if (position == -1) {
                    couponText.setText("不使用");
                    mPresenter.setPayReq(null, false);
                    displayCouponAndPrice();
                } else {
                    // This local is a coupon and not the selectBean field.
                    CouponRecordBean selectBean = couponLists.get(position);
                    boolean usable = selectBean.isUsable();
                    mPresenter.setPayReq(selectBean, usable);
                    displayCouponAndPrice();
                }
            } else if (request_code_set_pswd == requestCode) {
                UserInfoRsp userInfoRsp = SharedPreferencesUtil.getUserInfo();
                mPresenter.setUserInfoRsp(userInfoRsp);
            }
        }
    }

    @Override
    protected void messageEvent(EventBusBean event) {
        super.messageEvent(event);
        if (event != null) {
            String type = event.getType();
            // Rebuilds the payment options in place: clears the list, reloads user info, adds the
            // payment types again and, if requested earlier, Alipay and WeChat.
            if ("bandingCard".equals(type)) {
                //请求支付列表
                ArrayList<MyBankBean> showPayList = mPresenter.getShowPayList();
                if(showPayList == null) {
                    showPayList = new ArrayList<>();
                }
                showPayList.clear();
                mPresenter.getUserInfo();
                mPresenter.addPaymentType();
                if (showAlipayWechat) {
                    mPresenter.addAliWechatPayment();
                }
                headAdapter.notifyDataSetChanged();
            } else if ("wechat".equals(type)) {
                // Params must be a String here; any value other than "success" counts as a failed
                // WeChat payment.
                String result = (String) event.getParams();
                if ("success".equals(result)) {
                    String message = "支付成功";
                    mPresenter.paySuccess(message);
                } else {
                    mPresenter.payFailed(true);
                }
            }
        }
    }
}
