/*
 * Filter bar with route, date and status tabs above an order list. setData stores the three option
 * lists from an OrderFilterBean and puts a "全部" entry at the front of each. Tapping a tab
 * highlights it and launches OrderSelectActivity for a result, passing that tab's list and type.
 * The host Activity receives the choice under request_code. It can then update the tab labels with
 * setRouteName, setDateName and setStatusName, and clear the highlight with activityDismiss.
 */
package com.pelmelix.hyl.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmelix.hyl.model.bean.DateFilterBean;
import com.pelmelix.hyl.model.me.bean.RouteFilterBean;
import com.pelmelix.hyl.model.me.bean.StatusFilterBean;
import com.pelmelix.hyl.model.order.bean.OrderFilterBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.activity.OrderSelectActivity;
import com.pelmelix.hyl.utils.ToastUtils;

import java.util.ArrayList;

public class OrderSelectView extends LinearLayout implements View.OnClickListener {

    /**
     * Passed to startActivityForResult, so the host Activity's onActivityResult sees 9999 as the
     * request code for a filter choice.
     */
    public static final int request_code = 9999;

    private CheckBox routeCheck, timeCheck, statusCheck;
    private ImageView routeImage, timeImage, statusImage;
    private Activity mContext;
    private LinearLayout routeLayout, timeLayout, statusLayout, parentLayout;
    private ArrayList<RouteFilterBean> routeLists;
    private ArrayList<DateFilterBean> dateLists;
    private ArrayList<StatusFilterBean> statusLists;
    /**
     * Stored through setSelectCallBack. The interface declares one method per filter tab, each
     * taking that tab's chosen bean.
     */
    private SelectCallBack callBack;

    public void setSelectCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SelectCallBack {
        void routeCallBack(RouteFilterBean routeBean);

        void dateCallBack(DateFilterBean dateBean);

        void statutsCallBack(StatusFilterBean statutsBean);
    }

    public OrderSelectView(Context context) {
        super(context);
        initView(context);
    }

    public OrderSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The Context must be an Activity, because initPop calls startActivityForResult on it. Any
     * other Context makes this cast throw ClassCastException. All three tab layouts route their
     * clicks to this view's onClick.
     */
    private void initView(Context context) {
        mContext = (Activity) context;
        parentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_order_top_view, this,
                false);
        addView(parentLayout);
        routeCheck = (CheckBox) parentLayout.findViewById(R.id.cb_route);
        timeCheck = (CheckBox) parentLayout.findViewById(R.id.cb_time);
        statusCheck = (CheckBox) parentLayout.findViewById(R.id.cb_status);

        routeImage = (ImageView) parentLayout.findViewById(R.id.cb_route_image);
        timeImage = (ImageView) parentLayout.findViewById(R.id.cb_time_image);
        statusImage = (ImageView) parentLayout.findViewById(R.id.cb_status_image);

        routeLayout = (LinearLayout) parentLayout.findViewById(R.id.ll_route);
        timeLayout = (LinearLayout) parentLayout.findViewById(R.id.ll_date);
        statusLayout = (LinearLayout) parentLayout.findViewById(R.id.ll_status);

        routeLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
    }

    /**
     * Null lists from the bean are replaced with empty ones before the placeholder is added. Each
     * list therefore holds at least one entry after this call, and the size checks in the click
     * methods then pass.
     */
    public void setData(OrderFilterBean orderFilterBean, int type) {
        this.routeLists = orderFilterBean.getRouteFilter();
        this.dateLists = orderFilterBean.getDateFilter();
        this.statusLists = orderFilterBean.getStatusFilter();

        if (this.routeLists == null) {
            this.routeLists = new ArrayList<>();
        }
        RouteFilterBean filterBean = new RouteFilterBean();
        filterBean.setFromName("全部");
        // The placeholder is inserted at index 0, so "全部" is always the first option, ahead of the
        // server's entries.
        this.routeLists.add(0, filterBean);

        if (this.dateLists == null) {
            this.dateLists = new ArrayList<>();
        }
        DateFilterBean fileFilterBean = new DateFilterBean();
        fileFilterBean.setName("全部");
        this.dateLists.add(0, fileFilterBean);

        if (this.statusLists == null) {
            this.statusLists = new ArrayList<>();
        }
        StatusFilterBean statusFilterBean = new StatusFilterBean();
        statusFilterBean.setStatusName("全部");
        this.statusLists.add(0, statusFilterBean);

        // The status tab is only ever made visible here, and only for type 4. For any other type
        // it keeps the visibility set in the layout.
        if (4 == type) {
            statusLayout.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only the three tab layouts register this listener.
        if (v.getId() == R.id.ll_route) {
            clickRoute();
        } else if (v.getId() == R.id.ll_date) {
            clickTime();
        } else if (v.getId() == R.id.ll_status) {
            clickStatus();
        }
    }

    /**
     * Before setData has run, routeLists is null and the tap only shows a "数据错误" toast. The same
     * holds for the date and status tabs.
     */
    private void clickRoute() {
        if (routeLists != null && routeLists.size() != 0) {
            routeCheck.setChecked(true);
            timeCheck.setChecked(false);
            statusCheck.setChecked(false);

            // The active tab gets the up arrow and the other two get the down arrow, matching the
            // single checked CheckBox.
            routeImage.setImageResource(R.drawable.select_up);
            timeImage.setImageResource(R.drawable.select_down);
            statusImage.setImageResource(R.drawable.select_down);
            initPop(OrderSelectPopup.type_select_click_route);
        } else {
            ToastUtils.show(mContext, "数据错误");
        }
    }

    private void clickTime() {
        if (dateLists != null && dateLists.size() != 0) {
            routeCheck.setChecked(false);
            timeCheck.setChecked(true);
            statusCheck.setChecked(false);

            routeImage.setImageResource(R.drawable.select_down);
            timeImage.setImageResource(R.drawable.select_up);
            statusImage.setImageResource(R.drawable.select_down);
            initPop(OrderSelectPopup.type_select_click_date);
        } else {
            ToastUtils.show(mContext, "数据错误");
        }
    }

    private void clickStatus() {
        if (statusLists != null && statusLists.size() != 0) {
            routeCheck.setChecked(false);
            timeCheck.setChecked(false);
            statusCheck.setChecked(true);

            routeImage.setImageResource(R.drawable.select_down);
            timeImage.setImageResource(R.drawable.select_down);
            statusImage.setImageResource(R.drawable.select_up);
            initPop(OrderSelectPopup.type_select_click_status);
        } else {
            ToastUtils.show(mContext, "数据错误");
        }
    }

    /**
     * Sends the list for the given tab under "showLists" and the tab code under "type". Each list
     * goes through putExtra's Serializable overload, so its items must serialize. An unknown type
     * still starts the activity, but with no list extra.
     */
    private void initPop(int type) {
        Intent intent = new Intent(mContext, OrderSelectActivity.class);
        switch (type) {
            case OrderSelectPopup.type_select_click_route:

                intent.putExtra("showLists", routeLists);
                break;
            case OrderSelectPopup.type_select_click_date:

                intent.putExtra("showLists", dateLists);
                break;
            case OrderSelectPopup.type_select_click_status:

                intent.putExtra("showLists", statusLists);
                break;
            default:
                break;
        }
        intent.putExtra("type", type);
        mContext.startActivityForResult(intent, request_code);
        mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Restores the idle state of the bar: all three CheckBoxes unchecked and every arrow pointing
     * down.
     */
    public void activityDismiss() {
        routeCheck.setChecked(false);
        timeCheck.setChecked(false);
        statusCheck.setChecked(false);

        routeImage.setImageResource(R.drawable.select_down);
        timeImage.setImageResource(R.drawable.select_down);
        statusImage.setImageResource(R.drawable.select_down);
    }

    /**
     * An empty or null end city shows only the start city. Otherwise the two are joined with a
     * slash, so "A" and "B" give "A/B".
     */
    public void setRouteName(String startCity, String endCity) {
        if (TextUtils.isEmpty(endCity)) {
            routeCheck.setText(startCity);
        } else {
            routeCheck.setText(startCity + "/" + endCity);
        }
    }

    public void setDateName(String dateName) {
        timeCheck.setText(dateName);
    }

    public void setStatusName(String statusName) {
        statusCheck.setText(statusName);
    }
}
