/*
 * Collects a one-tap vehicle booking (route, load and unload addresses, arrival and departure
 * times, cargo, vehicle type and length, an optional receipt and a remark), builds a UseCarReq
 * from it and passes it to UseCarPresenter.submit. onCreate only delegates to the presenter's
 * onMvpCreate, and the IUseCarView methods here are the entry points the presenter, built with
 * this activity, works through. Cargo and vehicle choices come back from picker screens through
 * onActivityResult and are kept in fields that both calPrice and clickCreateOrder read. Changing
 * the route clears the addresses and the cost, while adding or deleting an address or picking a
 * vehicle reruns calPrice.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.view.AgreementLayout;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.model.order.bean.CargoBean;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.model.order.bean.ReceiptInfoBean;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.model.order.rsp.GetActivityByOptRsp;
import com.pelmelix.hyl.model.order.rsp.UseCarRsp;
import com.pelmelix.hyl.order.IView.IUseCarView;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.R2;
import com.pelmelix.hyl.order.presenter.UseCarPresenter;
import com.pelmelix.hyl.order.view.UseCarADView;
import com.pelmelix.hyl.order.view.UseCarCostView;
import com.pelmelix.hyl.order.view.UseCarLineSelectView;
import com.pelmelix.hyl.order.view.UseCarLoadUnLoadView;
import com.pelmelix.hyl.order.view.UseCarPopupWindow;
import com.pelmelix.hyl.order.view.UseCarReceiptView;
import com.pelmelix.hyl.order.view.UseCarTimeView;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 一键用车
 */
public class UseCarActivity extends MVPBaseActivity<IUseCarView, UseCarPresenter> implements IUseCarView {
    @BindView(R2.id.titleview)
    public TitleView titleView;
    @BindView(R2.id.ll_ad)
    public UseCarADView adView;
    @BindView(R2.id.ll_line_select)
    public UseCarLineSelectView selectLineView;
    @BindView(R2.id.ll_load_view)
    public UseCarLoadUnLoadView loadView;
    @BindView(R2.id.ll_unload_view)
    public UseCarLoadUnLoadView unLoadView;
    @BindView(R2.id.ll_come)
    public UseCarTimeView comeTimeView;
    @BindView(R2.id.ll_get_out)
    public UseCarTimeView getOutTimeView;
    @BindView(R2.id.ll_cost)
    public UseCarCostView costView;
    @BindView(R2.id.ll_receipt)
    public UseCarReceiptView receiptView;
    @BindView(R2.id.et_remark)
    public EditText remarkEdit;
    @BindView(R2.id.cb_receipt)
    public CheckBox receiptChcek;
    @BindView(R2.id.ll_goods)
    public PelmelixEditText goodsTypeEdit;
    @BindView(R2.id.ll_car_length_type)
    public PelmelixEditText carLengthTypeEdit;
    @BindView(R2.id.ll_agreement)
    public AgreementLayout agreementLayout;
    /**
     * Cargo selection made in CarGoodsInfoSelectActivity or copied from a past order; the three
     * values are sent back to that picker as extras each time it opens.
     */
    private CargoBean typeCargo;
    private String weightCargo;
    private String volume;
    /**
     * Chosen vehicle type and length; null means none is chosen, which makes calPrice return
     * early, and toRoute resets it to null.
     */
    private OrderRouteBean carTypeLengthBean;
    /**
     * Request codes for the two picker screens; they must stay distinct from the other codes
     * switched on in onActivityResult (1000, 1001, 9998, 9997).
     */
    private static final int request_code_car_length_type = 0x115C;
    private static final int request_code_goods_msg = 0X1A0A;
    /**
     * Routes from the "orderRouteBeanRsp" extra; displayHistoryView refuses to fill the form when
     * this is null or empty.
     */
    private ArrayList<OrderRouteBean> routeLists;
    /**
     * Tags for getHistoryData: 1 is sent by the "复制" title button, 2 by displayView when no past
     * order came in with the intent.
     */
    public static final int msg_what_1 = 1;
    public static final int msg_what_2 = 2;
    /**
     * Created anew for each submit and dismissed in netEnd; it stays null until the first submit,
     * hence the null check there.
     */
    private LoadingDialog loadingDialog;
    /**
     * Past order from the "useCarReq" extra; when present, displayView prices it instead of
     * requesting history.
     */
    private UseCarReq historyUseCar;

    @Override
    protected int getContentView() {
        return R.layout.activity_use_car;
    }

    @Override
    protected UseCarPresenter createPresenter() {
        return new UseCarPresenter(this);
    }

    @Override
    protected void onCreate() {
        mPresenter.onMvpCreate();
    }

    /**
     * The right-hand "复制" button requests past orders with msg_what_1, so its reply can be told
     * apart from the startup request in displayView, which uses msg_what_2.
     */
    @Override
    public void initViewTitle() {
        titleView.setMiddleTextView("一键用车");
        titleView.setRightTextView("复制");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                mPresenter.getHistoryData(msg_what_1);
            }
        });
    }

    /**
     * A missing extra leaves the field null; the casts are unchecked, so an extra of another type
     * fails with a ClassCastException here.
     */
    @Override
    public void getIntentData() {
        routeLists = (ArrayList<OrderRouteBean>) getIntent().getSerializableExtra("orderRouteBeanRsp");
        historyUseCar = (UseCarReq) getIntent().getSerializableExtra("useCarReq");
    }

    @Override
    public void clickCarType() {

    }

    /**
     * The receipt panel is shown only while the box is checked; since setChecked in
     * displayHistoryView fires this listener when the state changes, copying an order with a
     * receipt also reveals the panel.
     */
    @Override
    public void checkReceipt() {
        receiptChcek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    receiptView.setVisibility(View.VISIBLE);
                } else {
                    receiptView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Deleting an address from either list reprices, so the cost follows the current lists.
     */
    @Override
    public void clickLoadUnLoadDelete() {
        loadView.setDeleteListener(new UseCarLoadUnLoadView.LoadUnLoadDeleteListener() {
            @Override
            public void delete() {
                calPrice();
            }
        });
        unLoadView.setDeleteListener(new UseCarLoadUnLoadView.LoadUnLoadDeleteListener() {
            @Override
            public void delete() {
                calPrice();
            }
        });
    }

    /**
     * The picker is blocked until both route ends have names; the current cargo values go along
     * with openType 0 and the result returns to goodsType via request_code_goods_msg.
     */
    @Override
    public void displayGoodsType() {
        goodsTypeEdit.setHint("请选择货物类型/种类/体积");
        goodsTypeEdit.setFocusableInTouchMode(false);
        goodsTypeEdit.setOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectLineView.getFromName()) || TextUtils.isEmpty(selectLineView.getToName())) {
                    ToastUtils.show(UseCarActivity.this, "请选择线路");
                    return;
                }
                Intent intent = new Intent(UseCarActivity.this, CarGoodsInfoSelectActivity.class);
                intent.putExtra("openType", 0);
                intent.putExtra("typeCargo", typeCargo);
                intent.putExtra("weightCargo", weightCargo);
                intent.putExtra("volume", volume);
                startActivityForResult(intent, request_code_goods_msg);
            }
        });
    }

    /**
     * Needs both route ends and a selected route bean, which is handed to the picker; the choice
     * returns to vehicleCargo via request_code_car_length_type.
     */
    @Override
    public void displayCarLengthType() {
        carLengthTypeEdit.setHint("请选择车型/车长");
        carLengthTypeEdit.setFocusableInTouchMode(false);
        carLengthTypeEdit.setOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selectLineView.getFromName()) || TextUtils.isEmpty(selectLineView.getToName())) {
                    ToastUtils.show(UseCarActivity.this, "请选择线路");
                    return;
                }
                OrderRouteBean orderRouteBean = selectLineView.getSelectRouteBean();
                if (orderRouteBean == null) {
                    ToastUtils.show(UseCarActivity.this, "数据有误");
                    return;
                }
                Intent intent = new Intent(UseCarActivity.this, CarTypeLenghtSelectActivity.class);
                intent.putExtra("orderRouteBean", selectLineView.getSelectRouteBean());
                startActivityForResult(intent, request_code_car_length_type);
            }
        });
    }

    /**
     * The load and unload views get types 1 and 2 and request codes 1000 and 1001, which
     * onActivityResult routes to addLoad and addUnLoad; the two time views get types 1 and 2.
     */
    @Override
    public void displayView() {
        agreementLayout.setMsg(3);
        selectLineView.setData(routeLists, mPresenter);
        loadView.setClickType(selectLineView, 1, 1000);
        unLoadView.setClickType(selectLineView, 2, 1001);
        comeTimeView.setData(mPresenter, 1);
        getOutTimeView.setData(mPresenter, 2);
        // Filled only once the views above have their data: one load and one unload address fill
        // the form at once.
        if (historyUseCar == null) {
            //请求历史订单
            mPresenter.getHistoryData(msg_what_2);
        } else {
            mPresenter.calLoadUnLoadPrice(historyUseCar);
        }
    }

    @Override
    public void displayAD() {
        // Without this extra the ad view is left untouched.
        GetActivityByOptRsp activityByOptRsp = (GetActivityByOptRsp) getIntent().getSerializableExtra("getActivityByOptRsp");
        if (activityByOptRsp != null) {
            adView.showCoupon(activityByOptRsp);
        }
    }

    //无历史订单显示
    @Override
    public void displayNoHistoryView(ArrayList<UseCarReq> lists) {
        // The list argument is ignored; the route falls back to its default and both times are
        // reset.
        selectLineView.setDefaultData();
        comeTimeView.setShowTime();
        getOutTimeView.setShowTime();
    }


    //复制历史订单
    @Override
    public void displayCopyView(ArrayList<UseCarReq> showLists) {
        // Both a null and an empty list give the same "nothing to copy" toast.
        if (showLists == null || showLists.size() == 0) {
            ToastUtils.show(this, "没有找到可复制的订单");
        } else {
            showPop(showLists);
        }
    }

    private void showPop(final ArrayList<UseCarReq> showLists) {
        // The popup sits at the bottom of ll_parent; showLists is final so a clicked position
        // indexes the same list that was shown.
        UseCarPopupWindow window = new UseCarPopupWindow(this);
        window.showAtLocation(((View) findViewById(R.id.ll_parent)), Gravity.BOTTOM, 0, 0);
        window.setData(showLists);
        window.setRecyclerItemClick(new UseCarPopupWindow.RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // A chosen order is priced through calLoadUnLoadPrice and its remark copied; a
                // null entry only toasts and changes nothing.
                UseCarReq data = showLists.get(position);
                if (data == null) {
                    ToastUtils.show(UseCarActivity.this, "数据有误，请重新填写");
                } else {
                    mPresenter.calLoadUnLoadPrice(data);
                    //填充装卸货备注
                    remarkEdit.setText(data.getRequireRemark());
                }
            }
        });
    }

    @Override
    public void displayHistoryView(UseCarReq data) {
        // Without routes the copied contract ids cannot be matched to a route, so nothing is
        // filled.
        if (routeLists == null || routeLists.size() == 0) {
            ToastUtils.show(UseCarActivity.this, "线路出错,请退出后重新进入");
            return;
        }
        //线路、车型车长的展示
        selectLineView.calLineAndCarTypeLengthBean(data.getContractId(), data.getContractLinesRelId());
        // Must follow calLineAndCarTypeLengthBean, which uses the copied contract id and line
        // relation id to select the bean read here.
        carTypeLengthBean = selectLineView.getCarTypeLengthBean();//车型车长
        selectLineView.setFromName(data.getFromCity());
        selectLineView.setToName(data.getToCity());

        //用车时间
        comeTimeView.setShowTime();
        getOutTimeView.setShowTime();
        //装卸货显示
        ArrayList<AddNetAddressReq> loadLists = data.getLoadLists();
        ArrayList<AddNetAddressReq> unLoadLists = data.getUnLoadLists();
        // An empty or null list from the past order leaves the current addresses in place instead
        // of clearing them.
        if (loadLists != null && loadLists.size() > 0) {
            loadView.setAdatper(loadLists, 1);
        }
        if (unLoadLists != null && unLoadLists.size() > 0) {
            unLoadView.setAdatper(unLoadLists, 2);
        }
        //货物的展示
        displayGoodsMsgWithCopy(data);
        //车型车长展示
        displayCarLengthTypeWithCopy(data);
        //票填充
        ReceiptInfoBean receiptInfoBean = data.getReceiptInfo();
        // No receipt info unchecks the box, which through checkReceipt also hides the panel.
        if (receiptInfoBean == null) {
            receiptChcek.setChecked(false);
        } else {
            receiptChcek.setChecked(true);
            receiptView.setReceipt(receiptInfoBean);
        }
    }

    @Override
    public void displayLoadPrice(double price) {
        loadView.setLoadPrice(price);
    }

    @Override
    public void displayUnLoadPrice(double price) {
        unLoadView.setUnloadPrice(price);
    }

    private void displayCarLengthTypeWithCopy(UseCarReq data) {
        // Text is "typeName/lengthStr"; a null part is shown as the word "null" by string
        // concatenation.
        carLengthTypeEdit.setText(data.getVehicleTypeName() + "/" + data.getVehicleLengthStr());
    }

    private void displayGoodsMsgWithCopy(UseCarReq data) {
        // A CargoBean is rebuilt from the copied id and name so goodsType, the goods picker and
        // clickCreateOrder see the same fields as after a real pick; e.g. name "A", weight "5",
        // volume "10" shows "A/5/10".
        typeCargo = new CargoBean();
        typeCargo.setId(data.getCargoType());
        typeCargo.setName(data.getCargoNameType());
        weightCargo = data.getCargoWeightStr();
        volume = data.getCargoCubage();
        goodsTypeEdit.setText(typeCargo.getName() + "/" + weightCargo + "/" + volume);
    }

    /**
     * The presenter validates first and returns true to block; typeCargo and carTypeLengthBean are
     * only dereferenced after it returns false. Both address lists must be non-null, since size()
     * is called before validation.
     */
    @Override
    @OnClick(R2.id.btn_create)
    public void clickCreateOrder() {
        ArrayList<AddNetAddressReq> uploadLoadLists = loadView.getLoadUnLoadLists();
        ArrayList<AddNetAddressReq> uploadUnLoadLists = unLoadView.getLoadUnLoadLists();
        String comeTime = comeTimeView.getShowTime();
        String getOutTime = getOutTimeView.getShowTime();
        boolean agreement = agreementLayout.isChecked();
        int loadCount = uploadLoadLists.size();
        int unloadCount = uploadUnLoadLists.size();
        if (!mPresenter.clickCreateOrder(typeCargo, weightCargo, carTypeLengthBean, volume, comeTime, getOutTime, agreement, uploadLoadLists, uploadUnLoadLists)) {
            //生成上传的信息
            String loadAndUnloadType = mPresenter.loadAndUnloadType(loadCount, unloadCount);
            UseCarReq data = new UseCarReq();
            // Route id is the MD5 string of the vehicle type name followed by the contract id and
            // line relation id.
            data.setRouteId(MD5Utils.getDefaultMd5String(carTypeLengthBean.getVehicleTypeName()) + carTypeLengthBean.getContractId() + carTypeLengthBean.getContractLinesRelId());
            data.setLoadUnloadType(loadAndUnloadType);
            // Address ids are collected in list order and joined with "," for the request.
            ArrayList<String> loadLists = new ArrayList<>();
            for (AddNetAddressReq addNetAddressReq : uploadLoadLists) {
                loadLists.add(addNetAddressReq.getId());
            }
            ArrayList<String> unLoadLists = new ArrayList<>();
            for (AddNetAddressReq addNetAddressReq : uploadUnLoadLists) {
                unLoadLists.add(addNetAddressReq.getId());
            }
            data.setLoadPlaceIds(PelmelixUtil.listToStr(loadLists, ","));
            data.setUnloadPlaceIds(PelmelixUtil.listToStr(unLoadLists, ","));
            data.setBeginLoadTime(comeTime);
            data.setBeginStartTime(getOutTime);

            data.setCargoType(typeCargo.getId());
            data.setCargoNameType(typeCargo.getName());
            data.setCargoWeightStr(weightCargo);
            // The weight string is stored in both weight fields.
            data.setCargoNameWeight(weightCargo);
            data.setVehicleLength(carTypeLengthBean.getVehicleLength());
            data.setVehicleType(carTypeLengthBean.getVehicleType());
            data.setVehicleTypeName(carTypeLengthBean.getVehicleTypeName());

            data.setCargoCubage(volume);
            data.setVehicleLengthStr(carTypeLengthBean.getVehicleLengthStr());

            data.setRequireRemark(remarkEdit.getText().toString().trim());
            data.setCouponId(costView.getCouponId());//优惠券
            data.setLoadUnloadPrice(costView.getLoadUnLoadBig());//装卸货尾款
            data.setContractId(carTypeLengthBean.getContractId());
            data.setContractLinesRelId(carTypeLengthBean.getContractLinesRelId());
            // Cities come from the vehicle bean, not from the names shown in the route selector.
            data.setFromCity(carTypeLengthBean.getStartCityName());
            data.setToCity(carTypeLengthBean.getEndCityName());
            if (receiptChcek.isChecked()) {
                data.setNeedReceipt("1");
                ReceiptInfoBean receiptInfo = receiptView.getReceipInfo();
                // With the box checked but no receipt info, this returns before the loading dialog
                // is shown, so nothing is submitted.
                if (receiptInfo == null) {
                    return;
                }
                data.setReceiptInfo(receiptInfo);
            } else {
                data.setNeedReceipt("0");
            }
            // The dialog is shown just before submit; netEnd dismisses it.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The creation time is stamped at submit time; the full address objects are attached
            // besides the id strings.
            data.setCreateTime(TimeDisplayHelper.getTimeFormat(System.currentTimeMillis()));
            data.setLoadLists(uploadLoadLists);
            data.setUnLoadLists(uploadUnLoadLists);
            mPresenter.submit(data);
        }

    }

    @Override
    public void netSubmitSuccess(UseCarRsp useCarRsp) {
        // When the response asks to go to payment, nothing happens here and the screen stays open;
        // otherwise a "home" event is posted, RESULT_OK set and the screen closed.
        if (!useCarRsp.isJumpToPay()) {
            EventBusBean eventBusBean = new EventBusBean();
            eventBusBean.setType("home");
            EventBus.getDefault().post(eventBusBean);
            ToastUtils.show(UseCarActivity.this, "订单创建成功");
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void netEnd() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored; resultCode is never checked, so a result
        // carrying data is used whatever its code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case request_code_car_length_type:
                vehicleCargo(data);
                break;
            case request_code_goods_msg:
                goodsType(data);
                break;
            case 1000:
                addLoad(data);
                break;
            case 1001:
                addUnLoad(data);
                break;
            case 9998:
                fromRoute(data);
                break;
            case 9997:
                toRoute(data);
                break;
        }
    }

    /**
     * Addresses are cleared before the route selector takes the result, which it gets together
     * with costView; unlike toRoute, the chosen vehicle is kept.
     */
    private void fromRoute(Intent data) {
        loadView.cleanData();
        unLoadView.cleanData();
        selectLineView.fromResult(data, costView);
        costView.cleanData();
    }

    /**
     * The vehicle choice is cleared too, so calPrice stays idle until a new vehicle is picked.
     */
    private void toRoute(Intent data) {
        selectLineView.toResult(data);
        loadView.cleanData();
        unLoadView.cleanData();
        carTypeLengthBean = null;
        carLengthTypeEdit.setText("");
        costView.cleanData();
    }

    /**
     * Each added address reprices at once; calPrice itself decides whether enough is set.
     */
    private void addLoad(Intent data) {
        loadView.addLoadUnLoadAdress(data);
        calPrice();

    }

    private void addUnLoad(Intent data) {
        unLoadView.addLoadUnLoadAdress(data);
        calPrice();
    }

    /**
     * Builds the comma-joined id strings of both lists and asks costView for a price only when a
     * vehicle is chosen and each list has at least one address; e.g. two load addresses and no
     * unload address give no price call.
     */
    private void calPrice() {
        ArrayList<AddNetAddressReq> loadLists = loadView.getLoadUnLoadLists();
        ArrayList<AddNetAddressReq> unLoadLists = unLoadView.getLoadUnLoadLists();
        ArrayList<String> loadLi = new ArrayList<>();
        for (AddNetAddressReq addNetAddressReq : loadLists) {
            loadLi.add(addNetAddressReq.getId());
        }
        ArrayList<String> unLoadLi = new ArrayList<>();
        for (AddNetAddressReq addNetAddressReq : unLoadLists) {
            unLoadLi.add(addNetAddressReq.getId());
        }
        selectLineView.getSelectRouteBean();
        if (carTypeLengthBean == null) {
            return;
        }
        if (loadLists.size() == 0 || unLoadLists.size() == 0) {
            return;
        }
        String loadStr = PelmelixUtil.listToStr(loadLi, ",");
        String unLoadStr = PelmelixUtil.listToStr(unLoadLi, ",");
        costView.displayPrice(carTypeLengthBean.getContractId(), loadStr, unLoadStr, carTypeLengthBean.getContractLinesRelId());

    }

    private void goodsType(Intent data) {
        // All three fields are overwritten even when the result lacks them, which can null out an
        // earlier choice.
        typeCargo = (CargoBean) data.getSerializableExtra("typeCargo");
        weightCargo = data.getStringExtra("weightCargo");
        volume = data.getStringExtra("volume");
        // Text is updated only when cargo and weight are present; a missing volume shows as
        // "null".
        if (typeCargo != null && weightCargo != null) {
            goodsTypeEdit.setText(typeCargo.getName() + "/" + weightCargo + "/" + volume);
        }
    }

    private void vehicleCargo(Intent data) {
        carTypeLengthBean = (OrderRouteBean) data.getSerializableExtra("carTypeLengthBean");
        // A result without a bean keeps the old text, but carTypeLengthBean is now null, so
        // calPrice returns early.
        if (carTypeLengthBean != null) {
            carLengthTypeEdit.setText(carTypeLengthBean.getVehicleTypeName() + "/" + carTypeLengthBean.getVehicleLengthStr());
        }
        //进行价格的修改
        calPrice();
    }
}
