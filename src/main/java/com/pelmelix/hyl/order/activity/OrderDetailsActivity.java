/*
 * Shows one order's details and offers only the actions its state allows: pay, mark loaded, sign,
 * mark unloaded, comment or view the comment, cancel, and order again. getIntentData reads the
 * order id, status and prepay flag from the launching Intent and passes the id to the presenter.
 * netDisplayOrderDetails stores the fetched OrderInfoRsp, replaces status with the server's value
 * and fills the views. displayViewByStatus and the button handlers then read that stored order and
 * the status field. Network actions show a LoadingDialog that netEnd dismisses, and "comment" or
 * "paySuccess" EventBus events fetch the order again.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.openActivity.manager.OpenPayActivityManager;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.view.CancelOrderDialog;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.model.order.bean.OrderAddressBean;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.model.order.rsp.UseCarBean;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.order.IView.IOrderDetailsView;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.R2;
import com.pelmelix.hyl.order.presenter.OrderDetailsPresenter;
import com.pelmelix.hyl.order.view.OrderDetailsMsgView;
import com.pelmelix.hyl.order.view.OrderDetailsPriceView;
import com.pelmelix.hyl.order.view.OrderDetailsTopView;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * View half of the MVP pair: createPresenter supplies the presenter, onCreate starts it and
 * onDestroy stops it.
 */
public class OrderDetailsActivity extends MVPBaseActivity<IOrderDetailsView, OrderDetailsPresenter> implements IOrderDetailsView {

    @BindView(R2.id.titleview)
    public TitleView titleView;

    @BindView(R2.id.scrollView)
    public ScrollView scrollView;

    @BindView(R2.id.ll_bottom)
    public LinearLayout bottomLayout;

    @BindView(R2.id.ll_top_view)
    public OrderDetailsTopView topView;

    @BindView(R2.id.ll_msg_view)
    public OrderDetailsMsgView msgView;

    @BindView(R2.id.ll_coupon_view)
    public OrderDetailsPriceView couponView;

    @BindView(R2.id.tv_total)
    public TextView totalText;

    @BindView(R2.id.ll_bottom_msg)
    public LinearLayout msgLayout;

    @BindView(R2.id.ll_money)
    public LinearLayout moneyLayout;

    @BindView(R2.id.tv_pay_btn)
    public TextView payText;

    @BindView(R2.id.tv_first_btn)
    public TextView firstBtnText;

    @BindView(R2.id.ll_bottom_over)
    public LinearLayout overLayout;

    /**
     * Null until netDisplayOrderDetails runs, and set back to null if that callback gets a null
     * response; most click handlers read it directly.
     */
    private OrderInfoRsp orderInfoRsp;
    private String orderId;
    /**
     * Starts as the Intent's "status" extra and is replaced by the fetched order's status. The
     * code compares it against codes such as "New", "WaitStart", "UnLoading" and "UnLoaded".
     */
    private String status;
    /**
     * Read from the Intent and false when the extra is absent; with status "New" it enables
     * cancelling, and it is also needed for paying a "New" order.
     */
    private boolean needPrepay; //是否需要预付款
    /**
     * Kept as a field so the alert's right-click listener can dismiss the same builder.
     */
    private HylAlertDialog.Builder dialog;
    /**
     * Replaced each time a network action starts; netEnd dismisses only the most recent one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected void onCreate() {
        mPresenter.onMvpCreate();

    }

    @Override
    public void getIntentData() {
        // Missing extras give null for orderId and status and false for needPrepay.
        orderId = getIntent().getStringExtra("orderId");
        status = getIntent().getStringExtra("status");
        needPrepay = getIntent().getBooleanExtra("needPrepay", false);
        // The presenter needs the id before it can fetch or act on the order.
        mPresenter.setOrderId(orderId);
    }

    @Override
    public void initViewTitle() {
        titleView.setMiddleTextView("订单详情");

        // Uses whatever status holds when this runs, so the "cancel order" text depends on the
        // Intent value or on a fetch that has already happened.
        if (needPrepay || "New".equals(status)) {
            titleView.setRightTextView("取消订单");
        }

        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // The condition is checked again at click time, so the status current at the click
                // decides whether cancelling goes ahead.
                if (needPrepay || "New".equals(status)) {
                    CancelOrder();
                }
            }
        });

    }

    /**
     * 取消订单
     */
    private void CancelOrder() {
        // Nothing is sent until the dialog reports a reason through okClick; only then is the
        // loading dialog shown and the reason passed to the presenter.
        new CancelOrderDialog(new CancelOrderDialog.CancelOrderListener() {
            @Override
            public void okClick(String reason) {
                loadingDialog = new LoadingDialog(OrderDetailsActivity.this);
                loadingDialog.show();
                mPresenter.cancelOrderNet(OrderDetailsActivity.this, reason);
            }
        }).show();
    }

    @Override
    public void netDisplayOrderDetails(OrderInfoRsp orderInfoRsp) {
        this.orderInfoRsp = orderInfoRsp;
        // A null response changes no views but still clears the stored order.
        if (this.orderInfoRsp != null) {
            // The server's status wins over the Intent's from here on, so later button choices
            // follow the fetched order.
            status = orderInfoRsp.getStatus();
            scrollView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            //顶部运单状态
            topView.setData(orderInfoRsp);
            //联系人信息
            msgView.setData(orderInfoRsp);
            //优惠券信息
            couponView.setData(orderInfoRsp);
            //总价格
            totalText.setText("¥" + PelmelixUtil.scale(orderInfoRsp.getUnPaidPrice()));
            //已支付时隐藏金额栏
            if (orderInfoRsp.getPayFlag().equals("1")) {

                // INVISIBLE keeps the row's space in the layout. No branch makes the row visible
                // again, so once hidden it stays hidden after a later refresh.
                moneyLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void displayViewByStatus() {
        // Reads the order stored by netDisplayOrderDetails, so that callback must have stored a
        // non-null order first.
        String payFlag = orderInfoRsp.getPayFlag();
        String signFlag = orderInfoRsp.getSignFlag();
        String commentFlag = orderInfoRsp.getCommentFlag();
        // The pay button and the first button are chosen independently from the same flags.
        displayPayText(payFlag);
        displayFirstBtn(payFlag, signFlag, commentFlag);
    }

    /**
     * 根据状态决定第一按钮显示与否
     *
     * @param payFlag
     * @param signFlag
     * @param commentFlag
     */
    private void displayFirstBtn(String payFlag, String signFlag, String commentFlag) {
        // The two cancelled statuses hide the button. "WaitStart" offers "loading finished", the
        // unloading statuses choose from the sign and comment flags, and every other status hides
        // it.
        if ("DispatchCancel".equals(status) || "ShipperCancel".equals(status)) {
            //无法进行任何操作,只剩查看订单
            firstBtnText.setVisibility(View.GONE);

        } else if ("WaitStart".equals(status)) {
            firstBtnText.setVisibility(View.VISIBLE);
            firstBtnText.setText("装货完毕");

        } else if ("UnLoading".equals(status) || "UnLoaded".equals(status)) {
            // Sign state is checked before comment state. For example, status "UnLoaded" with
            // signFlag "1" and commentFlag "0" skips the first two branches and shows "comment".
            // Status "UnLoading" with signFlag "1" shows "unloading finished" whatever commentFlag
            // is.
            if ("0".equals(signFlag)) {  //未签收
                firstBtnText.setVisibility(View.VISIBLE);
                firstBtnText.setText("签收");

            } else if ("1".equals(signFlag) && "UnLoading".equals(status)) { //已签收
                firstBtnText.setVisibility(View.VISIBLE);
                firstBtnText.setText("卸货完毕");

            } else if ("0".equals(commentFlag)) {  //未评价
                firstBtnText.setVisibility(View.VISIBLE);
                firstBtnText.setText("评价");

            } else if ("1".equals(commentFlag)) {  //已评价
                // Once the order is both commented and paid ("1"), the bottom message strip is
                // swapped for overLayout.
                firstBtnText.setVisibility(View.VISIBLE);
                firstBtnText.setText("查看评价");
                //评价完成需要刷整个布局
                if ("1".equals(payFlag)) {
                    msgLayout.setVisibility(View.GONE);
                    overLayout.setVisibility(View.VISIBLE);
                }
            } else {
                firstBtnText.setVisibility(View.GONE);
            }
        } else {
            firstBtnText.setVisibility(View.GONE);
        }

    }

    /**
     * 根据状态决定是否显示支付按钮
     *
     * @param payFlag
     */
    private void displayPayText(String payFlag) {
        // Cancelled orders hide the pay button. A "New" order shows it only when prepay is needed
        // and payFlag is "0". Transport statuses show it for payFlag "0" (unpaid) or "3" (partly
        // paid). For example, "Moving" with "3" shows it, while "New" without prepay hides it.
        if ("DispatchCancel".equals(status) || "ShipperCancel".equals(status)) {
            //无法进行任何操作,只剩查看订单
            payText.setVisibility(View.GONE);
        } else if ("New".equals(status) && needPrepay
                    //订单需要支付预付款
                    && "0".equals(payFlag)) {  //未支付
            //显示去支付按钮
            payText.setVisibility(View.VISIBLE);

        } else if ("Accepted".equals(status) || "Assigned".equals(status)
                || "WaitStart".equals(status) || "LoadComplete".equals(status)
                || "Moving".equals(status) || "UnLoading".equals(status)
                || "UnLoaded".equals(status)) {
            //订单运输阶段才显示付款
            if ("0".equals(payFlag) //未支付
                    || "3".equals(payFlag)//部分支付
                    ) {
                // 显示去支付按钮
                payText.setVisibility(View.VISIBLE);
            } else {
                //不显示去支付按钮
                payText.setVisibility(View.GONE);
            }
        } else {
            //不显示去支付按钮
            payText.setVisibility(View.GONE);
        }
    }

    /**
     * The click wiring for these handlers lives in OrderDetailsActivity_ViewBinding: tv_first_btn
     * calls this one.
     */
    @Override
    @OnClick
    public void clickFirstBtn() {
        firstBtnClick();
    }

    /**
     * Bound to tv_pay_btn.
     */
    @Override
    @OnClick
    public void clickOpenPayment() {
        openPaymentCenter();
    }

    /**
     * Bound to tv_look.
     */
    @Override
    @OnClick
    public void clickLookComment() {
        //点击查看评价按钮和点击评价按钮逻辑一样
        firstBtnClick();
    }


    /**
     * Bound to tv_agin.
     */
    @Override
    @OnClick
    public void clickAgin() {
        agin();
    }

    /**
     * 第一个按钮被点击
     */
    private void firstBtnClick() {
        // Reads the stored order, so it relies on a completed fetch.
        String signFlag = orderInfoRsp.getSignFlag();
        String commentFlag = orderInfoRsp.getCommentFlag();

        // Mirrors displayFirstBtn: "WaitStart" marks the order loaded behind a loading dialog, the
        // unloading statuses go to loading(), and any other status does nothing, since the button
        // is hidden then.
        if ("WaitStart".equals(status)) {  //运单状态为待装车
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            mPresenter.loadComplete();

        } else if ("UnLoading".equals(status)
                || "UnLoaded".equals(status)) { //卸货中 //已卸货
            loading(signFlag, commentFlag);

        }
    }

    /**
     * 卸货阶段,点击的事情有多个，所以单独写一个方法
     *
     * @param signFlag    签收标记
     * @param commentFlag 评论标记
     */
    private void loading(String signFlag, String commentFlag) {

        // Branches follow the same order as displayFirstBtn, so the action always matches the
        // label shown. Sign and unload go straight to the presenter without a loading dialog.
        if ("0".equals(signFlag)) {  //未签收,点击签收
            mPresenter.signOrder(orderInfoRsp.getSwapRequireId());

        } else if ("1".equals(signFlag) && "UnLoading".equals
                (status)) {  //已签收但是未卸货,点击卸货完毕
            mPresenter.unLoadComplete();

        } else if ("0".equals(commentFlag)) {  //未评价,点击评价
            if (orderInfoRsp == null) {
                ToastUtils.show(this, "数据有误");
                return;
            }
            // The comment screen is keyed by swapRequireId, not by orderId.
            Intent intent = new Intent(this, CommentDetailsActivity.class);
            intent.putExtra("swapRequireId", orderInfoRsp.getSwapRequireId());
            startActivity(intent);

        } else if ("1".equals(commentFlag)) {  //已经评价,点击看评价
            if (orderInfoRsp == null) {
                ToastUtils.show(this, "数据有误");
                return;
            }
            // The extra "commentDetails" is true here, and the swapRequireId selects which comment
            // is shown.
            Intent intent = new Intent(this, LookCommentDetailsActivity.class);
            intent.putExtra("commentDetails", true);
            intent.putExtra("swapRequireId", orderInfoRsp.getSwapRequireId());
            startActivity(intent);

        }
    }

    /**
     * 开启支付中心
     */
    private void openPaymentCenter() {

        // The request is created even without a stored order; in that case it reaches the payment
        // center with no fields set.
        PayOrderReq order = new PayOrderReq();
        if (orderInfoRsp != null) {
            // Coupon fields are filled first, then the ids and amounts, then the surcharge ids.
            getCouponList(order);
            order.setOrderId(orderInfoRsp.getOrderId());
            order.setSwapRequireId(orderInfoRsp.getSwapRequireId());
            // amount is what remains unpaid, while totalAmount and abnormalPrice carry the full
            // price and surcharge.
            order.setAmount(String.valueOf(orderInfoRsp.getUnPaidPrice()));  //未支付的这个钱
            order.setTotalAmount(String.valueOf(orderInfoRsp.getTotalPrice()));
            order.setAbnormalPrice(String.valueOf(orderInfoRsp.getAbnormalPrice()));
            setExcptionID(order);
        }

        // A later "paySuccess" EventBus event, handled in messageEvent, reloads the order so the
        // buttons reflect the payment.
        OpenPayActivityManager.getInstance().openPaymentCenterActivity(this, order);
    }

    /**
     * 设置异常费ID
     *
     * @param order
     */
    private void setExcptionID(PayOrderReq order) {
        // A null or empty list leaves abnormalId unset. Otherwise the ids are joined by
        // PelmelixUtil.listToStr with "," as the separator.
        ArrayList<ExcptionBean> abnormalPriceList = orderInfoRsp.getAbnormalPriceList();
        if (abnormalPriceList != null && abnormalPriceList.size() > 0) {
            ArrayList<String> ids = new ArrayList<>();
            for (ExcptionBean excptionBean : abnormalPriceList) {
                ids.add(excptionBean.getId());
            }
            order.setAbnormalId(PelmelixUtil.listToStr(ids, ","));
        }
    }

    /**
     * 设置所选的优惠券
     *
     * @param order
     */
    private void getCouponList(PayOrderReq order) {
        ArrayList<CouponRecordBean> couponList = orderInfoRsp.getCouponList();
        if (couponList != null && couponList.size() > 0) {
            // Takes the first usable coupon in list order and returns at once. For example,
            // [unusable A, usable B, usable C] sends B. With no usable coupon, or a null or empty
            // list, the coupon fields stay unset.
            Iterator<CouponRecordBean> iterator = couponList.iterator();
            while (iterator.hasNext()) {
                CouponRecordBean recordBean = iterator.next();
                if (recordBean.isUsable()) {
                    String standard = recordBean.getStandard();
                    String couponAmount = recordBean.getAmount();
                    recordBean.getAmount();
                    order.setStandard(standard);  //优惠券标准
                    order.setCouponAmount(couponAmount);  //优惠券价格
                    order.setRecordId(recordBean.getId());  //优惠券ID
                    return;
                }
            }
        }
    }

    /**
     * 再来一单
     */
    private void agin() {
        // Reordering is allowed only when the cached UseCarBean says so; otherwise its info text
        // goes into an alert whose right button dismisses it.
        UseCarBean useCar = SharedPreferencesUtil.getUseCar();
        if (useCar.isUseCar()) {
            setAginData();
        } else {
            String info = useCar.getInfo();
            dialog = new HylAlertDialog.Builder(this);
            dialog.setShowLeft(true)
                    .setContent(info)
                    .setClickListner(new HylAlertDialog.DialogClickListner() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                        }
                    }).build();
        }

    }

    /**
     * 设置再来一单数据
     */
    private void setAginData() {
        // With no stored order nothing happens. Otherwise the new request copies time, type,
        // remark, route, load/unload price and type, plus addresses, and the presenter fetches
        // routes with it.
        if (orderInfoRsp != null) {
            UseCarReq useCarReq = new UseCarReq();

            useCarReq.setCreateTime(orderInfoRsp.getCreateTime());
            useCarReq.setOrderType(orderInfoRsp.getOrderType());
            useCarReq.setRequireRemark(orderInfoRsp.getRemark());
            useCarReq.setRouteId(orderInfoRsp.getRouteId());
            useCarReq.setLoadUnloadPrice(String.valueOf(orderInfoRsp.getExtraLoadOrUnloadPrice()));
            useCarReq.setLoadUnloadType(orderInfoRsp.getLoadUnloadType());

            setLoadUnLoadAddress(useCarReq);

            mPresenter.getRouteLists(this, useCarReq);

        }
    }

    /**
     * 设置起始点，结束点
     *
     * @param useCarReq
     */
    private void setLoadUnLoadAddress(UseCarReq useCarReq) {
        // A null or empty address list leaves both lists unset on the request. Otherwise each
        // address goes to the load list (type "0") or the unload list (type "1") in list order,
        // and any other type is dropped. For example, types ["0","1","1"] give one load and two
        // unload entries.
        ArrayList<OrderAddressBean> orderAddresses = orderInfoRsp.getOrderAddresses();
        if (orderAddresses != null && orderAddresses.size() > 0) {
            ArrayList<AddNetAddressReq> loadLists = new ArrayList<>();
            ArrayList<AddNetAddressReq> unLoadLists = new ArrayList<>();
            //地址类型 {"0":"装货","1":"卸货"}
            for (OrderAddressBean orderAddressBean : orderAddresses) {
                String type = orderAddressBean.getType();
                // One request object per address; the contact and phone go into the first contact
                // slots.
                AddNetAddressReq loadAddress = new AddNetAddressReq();
                loadAddress.setAddress(orderAddressBean.getAddress());
                loadAddress.setAddressAlias(orderAddressBean.getAddressAlias());
                loadAddress.setContact1(orderAddressBean.getContact());
                loadAddress.setLatitude(String.valueOf(orderAddressBean.getLat()));
                loadAddress.setLongitude(String.valueOf(orderAddressBean.getLon()));
                loadAddress.setContactPhone1(orderAddressBean.getPhone());
                loadAddress.setId(orderAddressBean.getId());
                if ("0".equals(type)) {  //装车地址
                    loadLists.add(loadAddress);
                } else if ("1".equals(type)) {  //卸货地址
                    unLoadLists.add(loadAddress);
                }
            }
            useCarReq.setLoadLists(loadLists);
            useCarReq.setUnLoadLists(unLoadLists);
        }
    }


    @Override
    public void netEnd() {
        // Handles calls that never opened a dialog, such as sign or unload, by checking for null
        // first.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void messageEvent(EventBusBean eventBusBean) {
        // The base handling runs first. Both "comment" and "paySuccess" re-fetch the order, which
        // repaints the flags and buttons.
        super.messageEvent(eventBusBean);
        String type = eventBusBean.getType();
        if ("comment".equals(type)) {
            mPresenter.getOrderMsg();
        } else if ("paySuccess".equals(type)) {//支付成功之后
            mPresenter.getOrderMsg();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the base class tears the activity down.
        mPresenter.onMvpDestroy();
        super.onDestroy();
    }
}
