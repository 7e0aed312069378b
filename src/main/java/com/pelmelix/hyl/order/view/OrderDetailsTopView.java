/*
 * Renders the header of an order detail screen: route cities, order number, status name, vehicle
 * numbers, a set of timestamp rows chosen by status, and one row per loading or unloading address.
 * initView inflates the layout and caches each row. setData reads the OrderInfoRsp and passes the
 * time fields to showOrderTime, which picks by status which rows to reveal. setData then rebuilds
 * the address list inside loadUnLoadLayout. Rows are only ever switched to VISIBLE, so rows a
 * status does not name keep the visibility the layout XML gives them.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.base.view.NOTextView;
import com.pelmelix.hyl.model.order.bean.OrderAddressBean;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

public class OrderDetailsTopView extends LinearLayout {
    private TextView fromText, toText, towingText, trailerText, orderTimeText, comeText, getOutText, statusText,
            exComeText, exStartText, createText, cancelText;
    private NOTextView orderNumText;
    /**
     * Kept from initView so setData can inflate one address row per OrderAddressBean without
     * looking up the inflater again.
     */
    private LayoutInflater mInflater;
    private LinearLayout loadUnLoadLayout, exComeLayout, exStartLayout, createLayout, cancelLayout, checkTimeLayout, comeTimeLayout, getOutTimeLayout;

    public OrderDetailsTopView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailsTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates with attachToRoot false and then adds the result, so the layout root sits inside
     * this LinearLayout. Each findViewById cast assumes the view type declared in the layout XML.
     */
    private void initView(Context context) {
        mInflater = LayoutInflater.from(context);
        LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.view_order_details_top, this, false);
        addView(linearLayout);
        orderNumText = (NOTextView) linearLayout.findViewById(R.id.tv_order_num);

        statusText = (TextView) linearLayout.findViewById(R.id.tv_status);

        fromText = (TextView) linearLayout.findViewById(R.id.tv_from);
        toText = (TextView) linearLayout.findViewById(R.id.tv_to);

        loadUnLoadLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_load_unload);

        towingText = (TextView) linearLayout.findViewById(R.id.tv_towing);
        trailerText = (TextView) linearLayout.findViewById(R.id.tv_trailer);

        orderTimeText = (TextView) linearLayout.findViewById(R.id.tv_order_time);
        comeText = (TextView) linearLayout.findViewById(R.id.tv_come_time);
        getOutText = (TextView) linearLayout.findViewById(R.id.tv_get_out);

        exComeLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_ex_come);
        exComeText = (TextView) linearLayout.findViewById(R.id.tv_ex_come);
        exStartLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_ex_start);
        exStartText = (TextView) linearLayout.findViewById(R.id.tv_ex_start);

        createLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_create);
        createText = (TextView) linearLayout.findViewById(R.id.tv_create_time);

        cancelText = (TextView) linearLayout.findViewById(R.id.tv_cancel_time);
        checkTimeLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_check);
        comeTimeLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_come_time);
        getOutTimeLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_get_out_time);

        cancelLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_cancel);
    }

    /**
     * Fills the view from one order response. setData must be called after construction, and bean
     * must be non-null because its getters are called right away.
     */
    public void setData(OrderInfoRsp bean) {
        fromText.setText(bean.getFromCity());
        toText.setText(bean.getToCity());
        orderNumText.setContent(bean.getSwapRequireId());
        statusText.setText(bean.getStatusName());
        String createTime = bean.getCreateTime();
        String checkTime = bean.getCheckTime();
        String expectStartTime = bean.getExpectStartTime();
        String expectArriveTime = bean.getExpectDepartTime();
        String actualLoadStartTime = bean.getActualLoadStartTime();
        String startTime = bean.getActualStartTime();
        String trailerVno = bean.getTrailerVno();
        String towingVno = bean.getTowingVno();
        ArrayList<OrderAddressBean> orderAddresses = bean.getOrderAddresses();
        // The arguments are positional. The value from getExpectDepartTime fills the
        // expected-arrive row, getStatus picks the branch, and getActualArriveTime arrives as the
        // cancelTime parameter.
        showOrderTime(checkTime, actualLoadStartTime, startTime, expectStartTime, expectArriveTime, createTime, bean
                .getStatus(), bean.getActualArriveTime());

        // A vehicle number is shown only when it is non-empty. TextUtils.isEmpty treats null as
        // empty, so a null number leaves the text view untouched.
        if (!TextUtils.isEmpty(trailerVno)) {
            trailerText.setVisibility(View.VISIBLE);
            trailerText.setText(trailerVno);
        }
        if (!TextUtils.isEmpty(towingVno)) {
            towingText.setVisibility(View.VISIBLE);
            towingText.setText(towingVno);
        }

        // Clears the rows from any earlier setData call first, so calling setData again does not
        // stack duplicate address rows.
        loadUnLoadLayout.removeAllViews();
        if (orderAddresses != null && orderAddresses.size() > 0) {

            for (OrderAddressBean OrderAddressBean : orderAddresses) {
                // Passing loadUnLoadLayout as the parent with attachToRoot false lets the row's
                // layout params resolve against that container. The row is attached later by
                // addView.
                LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.view_order_details_top_item, loadUnLoadLayout, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_load_unload);
                TextView city = (TextView) view.findViewById(R.id.tv_city);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                String OrderTyle = OrderAddressBean.getType();
                String contact = OrderAddressBean.getContact();
                String phone = OrderAddressBean.getPhone();
                String addressAlias = OrderAddressBean.getAddressAlias();
                // Type "0" gets the load icon and "1" the unload icon. Any other type keeps the
                // icon set in the row layout.
                if ("0".equals(OrderTyle)) {
                    imageView.setImageResource(R.drawable.order_details_load);
                } else if ("1".equals(OrderTyle)) {
                    imageView.setImageResource(R.drawable.order_details_unload);
                }
                city.setText(addressAlias);
                // Contact and phone are joined with no separator. For example, contact "A" and
                // phone "123" show "A123". A null part is rendered as the text "null" by string
                // concatenation.
                name.setText(contact + phone);
                loadUnLoadLayout.addView(view);
            }
        }
    }

    /**
     * Chooses which time rows to reveal from the status string. Inside each branch a row is shown
     * only if its value is non-empty. A null status or any status not listed matches no branch and
     * reveals nothing.
     */
    private void showOrderTime(String checkTime, String actualLoadStartTime, String startTime, String expectStartTime, String expectArriveTime,
                               String createTime, String status, String cancelTime) {

        // New orders show the creation time plus the expected start and expected arrival.
        if ("New".equals(status)) { // 新单

            if (!TextUtils.isEmpty(createTime)) {
                createLayout.setVisibility(View.VISIBLE);
                createText.setText(createTime);
            }

            if (!TextUtils.isEmpty(expectStartTime)) {
                exStartLayout.setVisibility(View.VISIBLE);
                exStartText.setText(expectStartTime);
            }
            if (!TextUtils.isEmpty(expectArriveTime)) {
                exComeLayout.setVisibility(View.VISIBLE);
                exComeText.setText(expectArriveTime);
            }
        } else if ("Accepted".equals(status)) { // 已接单

            // The check time is written into orderTimeText, inside checkTimeLayout.
            if (!TextUtils.isEmpty(checkTime)) {
                checkTimeLayout.setVisibility(VISIBLE);
                orderTimeText.setText(checkTime);
            }

            if (!TextUtils.isEmpty(expectStartTime)) {
                exStartLayout.setVisibility(View.VISIBLE);
                exStartText.setText(expectStartTime);
            }
            if (!TextUtils.isEmpty(expectArriveTime)) {
                exComeLayout.setVisibility(View.VISIBLE);
                exComeText.setText(expectArriveTime);
            }
        } else if ("Assigned".equals(status)) {
            // 已指派
            if (!TextUtils.isEmpty(expectStartTime)) {
                exStartLayout.setVisibility(View.VISIBLE);
                exStartText.setText(expectStartTime);
            }
            if (!TextUtils.isEmpty(expectArriveTime)) {
                exComeLayout.setVisibility(View.VISIBLE);
                exComeText.setText(expectArriveTime);
            }
        } else if ("WaitStart".equals(status)) {
            // WaitStart adds the actual load-start time, shown in the come row, alongside both
            // expected times.
            if (!TextUtils.isEmpty(expectStartTime)) {
                exStartLayout.setVisibility(View.VISIBLE);
                exStartText.setText(expectStartTime);
            }
            if (!TextUtils.isEmpty(actualLoadStartTime)) {
                comeTimeLayout.setVisibility(View.VISIBLE);
                comeText.setText(actualLoadStartTime);
            }
            if (!TextUtils.isEmpty(expectArriveTime)) {
                exComeLayout.setVisibility(View.VISIBLE);
                exComeText.setText(expectArriveTime);
            }
        } else if ("Moving".equals(status)) {
            if (!TextUtils.isEmpty(actualLoadStartTime)) {
                comeTimeLayout.setVisibility(View.VISIBLE);
                comeText.setText(actualLoadStartTime);
            }

            if (!TextUtils.isEmpty(expectArriveTime)) {
                exComeLayout.setVisibility(View.VISIBLE);
                exComeText.setText(expectArriveTime);
            }
            if (!TextUtils.isEmpty(startTime)) {
                getOutTimeLayout.setVisibility(View.VISIBLE);
                getOutText.setText(startTime);
            }
        } else if ("UnLoading".equals(status) || "UnLoaded".equals(status)) {
            if (!TextUtils.isEmpty(startTime)) {
                getOutTimeLayout.setVisibility(View.VISIBLE);
                getOutText.setText(startTime);
            }
            if (!TextUtils.isEmpty(actualLoadStartTime)) {
                comeTimeLayout.setVisibility(View.VISIBLE);
                comeText.setText(actualLoadStartTime);
            }
        } else if ("DispatchCancel".equals(status) || "ShipperCancel".equals(status)) {
            if (!TextUtils.isEmpty(cancelTime)) {
                cancelLayout.setVisibility(View.VISIBLE);
                cancelText.setText(cancelTime);
            }
            if (!TextUtils.isEmpty(createTime)) {
                createLayout.setVisibility(View.VISIBLE);
                createText.setText(createTime);
            }
        }
    }
}
