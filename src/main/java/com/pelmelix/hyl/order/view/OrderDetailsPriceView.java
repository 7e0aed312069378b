/*
 * Shows an order's payment state and freight amounts in a compound view, and opens
 * CostListActivity with a cost breakdown when the abnormal-freight row or the contact row is
 * tapped. The constructors inflate the layout and cache its views. setData then fills those views
 * from an OrderInfoRsp and wires the click handlers. setData must therefore follow construction,
 * and the hosting Context must be an Activity.
 */
package com.pelmelix.hyl.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.activity.CostListActivity;
import com.pelmelix.hyl.utils.PelmelixUtil;

import java.util.ArrayList;

public class OrderDetailsPriceView extends LinearLayout {
    private TextView payText, priceText, otherText, loadUnLoadText, compenText, excptionText;
    private LinearLayout payLayout, otherLayout, loadUnLoadLayout, compensationLayout, excptionLayout, contactLayou;
    /**
     * Holds the hosting Activity, which the click handlers use to start CostListActivity and to
     * set its fade transition.
     */
    private android.app.Activity mContext;

    public OrderDetailsPriceView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailsPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailsPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Runs from every constructor. The cast to Activity throws ClassCastException if the view is
     * inflated with any other Context. Inflating with attachToRoot false and then calling addView
     * nests the layout's root LinearLayout inside this one.
     */
    private void initView(Context context) {
        mContext = (android.app.Activity) context;
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout
                .view_order_details_coupon, this, false);
        addView(linearLayout);
        payLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_pay);
        priceText = (TextView) linearLayout.findViewById(R.id.tv_price);
        loadUnLoadText = (TextView) linearLayout.findViewById(R.id.tv_load_unload_price);
        loadUnLoadLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_load_unload);
        otherLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_other);
        compensationLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_compensation);
        compenText = (TextView) linearLayout.findViewById(R.id.tv_compensation_price);
        otherText = (TextView) linearLayout.findViewById(R.id.tv_other_price);
        payText = (TextView) linearLayout.findViewById(R.id.tv_status);
        excptionLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_excption);
        excptionText = (TextView) linearLayout.findViewById(R.id.tv_excption);
        contactLayou = (LinearLayout) linearLayout.findViewById(R.id.ll_contact);
    }

    /**
     * The two listeners capture the lists as they stand during this call. A later call replaces
     * the contact listener, and it replaces the abnormal-freight listener only when that call's
     * abnormal price is non-zero.
     */
    public void setData(OrderInfoRsp bean) {
        String payFlag = bean.getPayFlag();
        final double contractPrice = bean.getContractPrice();
        double otherPrice = bean.getOtherPrice();
        double extraLoadOrUnloadPrice = bean.getExtraLoadOrUnloadPrice();
        double compensationPrice = bean.getCompensationPrice();
        double abnormalPrice = bean.getAbnormalPrice();
        final ArrayList<ExcptionBean> excptionList = bean.getAbnormalPriceList();
        // Maps the pay flag to a label: "0" unpaid, "1" paid, "3" partly paid, "2" paying. Any
        // other value, including null, leaves the text as it was.
        if ("0".equals(payFlag)) {
            payText.setText("未付款");
        } else if ("1".equals(payFlag)) {
            payText.setText("已付款");
        } else if ("3".equals(payFlag)) {
            payText.setText("部分付款");
        } else if ("2".equals(payFlag)) {
            payText.setText("支付中");
        }

        // The contract price is always shown. It is formatted by PelmelixUtil.scale and prefixed
        // with the yuan sign.
        priceText.setText("¥" + PelmelixUtil.scale(contractPrice));

        // The abnormal-freight row is only ever made visible here, so at zero it keeps whatever
        // visibility the layout gives it. Its click handler is likewise attached only in this
        // branch.
        if (abnormalPrice != 0) {
            excptionLayout.setVisibility(VISIBLE);
            excptionText.setText("¥" + PelmelixUtil.scale(abnormalPrice));
            excptionLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CostListActivity.class);
                    // The ArrayList goes through putExtra's Serializable overload, so every
                    // ExcptionBean in it must be serializable for the Intent to be delivered.
                    intent.putExtra("excptionList", excptionList);
                    intent.putExtra("title", "异常运费");
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
        }

        // Builds a one-item list so the contact row can reuse CostListActivity, which takes a list
        // under the same "excptionList" key. Each amount is stored as String.valueOf of the
        // double, for example 1000.0 becomes "1000.0".
        final ArrayList<ExcptionBean> contactLists = new ArrayList<>();
        ExcptionBean excptionBean = new ExcptionBean();
        excptionBean.setContractPrice(String.valueOf(contractPrice));                                   // 合同价格
        excptionBean.setExtraLoadOrUnloadPrice(String.valueOf(extraLoadOrUnloadPrice));                 // 装卸价格
        excptionBean.setCompensationPrice(String.valueOf(compensationPrice));                           // 赔偿费用
        excptionBean.setOtherPrice(String.valueOf(otherPrice));                                         // 其他费用
        // Compensation is subtracted and the other charges are added. For example, contract 1000,
        // load/unload 50, compensation 30 and other 20 give 1000 + 50 - 30 + 20 = 1040.
        excptionBean.setSumPrice(contractPrice + extraLoadOrUnloadPrice - compensationPrice + otherPrice);  // 总价格
        contactLists.add(excptionBean);

        // Unlike the abnormal row, this handler is attached on every setData call, whatever the
        // amounts.
        contactLayou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CostListActivity.class);
                intent.putExtra("excptionList", contactLists);
                intent.putExtra("title", "运费");
                mContext.startActivity(intent);
                mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }
}
