/*
 * Shows a freight price block, with rows for the load/unload fee and a coupon, inside this
 * LinearLayout. displayPrice checks four ids, shows a LoadingDialog, sends a
 * GetCostByContractIdApi request and writes the returned price into the price text; if any id is
 * missing it clears the texts instead. Two private helpers decide from a CouponBean whether to
 * show the coupon row and store couponId, which the host reads back through getCouponId.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.api.order.GetCostByContractIdApi;
import com.pelmelix.hyl.model.order.bean.CouponBean;
import com.pelmelix.hyl.model.order.req.GetCostByContractIdReq;
import com.pelmelix.hyl.model.order.rsp.GetCostByLocRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.math.BigDecimal;

public class UseCarCostView extends LinearLayout{
    private Context context;
    private LinearLayout parentLayout;
    private TextView priceText;
    private LinearLayout loadUnloadLayout;
    private TextView loadUnloadText;
    private LinearLayout couponLayout;
    private TextView couponText;
    /**
     * Id of the coupon currently shown. Each helper sets it to null whenever it hides the coupon
     * row.
     */
    private String couponId;
    private BigDecimal loadUnLoadBig;
    private String routeID;

    public UseCarCostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UseCarCostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UseCarCostView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        parentLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.activity_use_car_cost, this, false);
        addView(parentLayout);

        priceText = (TextView) parentLayout.findViewById(R.id.tv_price);
        loadUnloadLayout = (LinearLayout)parentLayout.findViewById(R.id.ll_load_unload);
        loadUnloadText = (TextView)parentLayout.findViewById(R.id.tv_load_unload_price);
        couponLayout = (LinearLayout) parentLayout.findViewById(R.id.ll_coupon);
        couponText = (TextView)parentLayout.findViewById(R.id.tv_coupon);
    }

    /**
     * All four ids must be non-empty. If any id is null or empty, the texts are cleared and no
     * request is sent; for example, contractId "c1" with an empty contractLinesRelId clears the
     * texts and returns.
     */
    public void displayPrice(String contractId, String loadPlaceIds, String unLoadPlaceIds, String contractLinesRelId){
        if(TextUtils.isEmpty(contractId) || TextUtils.isEmpty(loadPlaceIds) || TextUtils.isEmpty(unLoadPlaceIds)
                || TextUtils.isEmpty(contractLinesRelId)){
            cleanData();
            return;
        }
        // A new dialog is created on every call and dismissed only in onEnd.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        GetCostByContractIdReq costByContractIdReq = new GetCostByContractIdReq();
        costByContractIdReq.setContractId(contractId);
        costByContractIdReq.setLoadPlaceIds(loadPlaceIds);
        costByContractIdReq.setUnLoadPlaceIds(unLoadPlaceIds);
        costByContractIdReq.setContractLinesRelId(contractLinesRelId);

        final GetCostByContractIdApi costByContractIdApi = new GetCostByContractIdApi();
        costByContractIdApi.request(costByContractIdReq, new INetRequestCallBack<GetCostByLocRsp>() {
            @Override
            public void onSuccess(GetCostByLocRsp content) {
                // A null response leaves the previous price text unchanged.
                if(null != content){
                    priceText.setText(String.valueOf(content.getPrice()));
                }
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * couponBean.getStandard() is parsed as a BigDecimal, and the row shows the coupon amount when
     * freightPrice is greater than or equal to it. For example, a price of 300 with a standard of
     * 300 shows the row, because compareTo ignores scale, while 299.99 hides it and clears
     * couponId. A standard that is not numeric makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private boolean showFullCut(BigDecimal freightPrice, CouponBean couponBean){
        boolean isCoupon = false;
        BigDecimal fullBig = new BigDecimal(couponBean.getStandard());
        if(freightPrice.compareTo(fullBig) == 0 || freightPrice.compareTo(fullBig) == 1){
            couponLayout.setVisibility(View.VISIBLE);
            couponText.setText("-￥" + couponBean.getAmount());
            couponId = couponBean.getId();
            isCoupon = true;
        }else{
            couponId = null;
            couponLayout.setVisibility(View.GONE);
        }
        return isCoupon;
    }

    /**
     * The discount is freightPrice times the discount rate, truncated to a whole number with
     * ROUND_DOWN, and it is shown only when strictly greater than fullBig. For example, 257 × 0.1
     * = 25.7 becomes 25; with fullBig 20 the row shows ￥25 and couponId is set, while with fullBig
     * 25 the row is hidden.
     */
    private void showCoupon(BigDecimal freightPrice, CouponBean couponBean, BigDecimal fullBig){
        BigDecimal rateBig = new BigDecimal(couponBean.getDiscountRate());
        BigDecimal couponBigDecimal = freightPrice.multiply(rateBig).setScale(0, BigDecimal.ROUND_DOWN);
        if(couponBigDecimal.compareTo(fullBig) == 1){//优惠金额大于起抵价， 显示优惠
            couponLayout.setVisibility(View.VISIBLE);
            couponText.setText("￥" + couponBigDecimal.toString());
            couponId = couponBean.getId();
        }else{
            couponId = null;
            couponLayout.setVisibility(View.GONE);
        }
    }

    public String getRouteID() {
        return routeID;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Returns an empty string rather than null when no load/unload amount is stored.
     */
    public String getLoadUnLoadBig() {
        return loadUnLoadBig != null ? loadUnLoadBig.toString() : "";
    }

    /**
     * Clears only the three texts; couponId and the visibility of the coupon row keep their last
     * values.
     */
    public void cleanData(){
        couponText.setText("");
        loadUnloadText.setText("");
        priceText.setText("");
    }
}
