/*
 * Pop-up window that shows one of three filter lists: route, date or status. Each list sits in its
 * own list view inherited from ListPopupWindow, together with parentLayout, mContext and
 * onItemListener. setData stores the item listener and calls adapter, which makes the chosen list
 * view the only visible one and attaches or refreshes its adapter. Tapping parentLayout dismisses
 * the window.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.view.View;

import com.pelmelix.hyl.base.view.ListPopupWindow;
import com.pelmelix.hyl.order.adapter.DateSelectAdapter;
import com.pelmelix.hyl.order.adapter.RouteSelectAdapter;
import com.pelmelix.hyl.order.adapter.StatusSelectAdapter;

import java.util.ArrayList;

public class OrderSelectPopup<T> extends ListPopupWindow {
    /**
     * These three type codes also travel as the "type" extra that OrderSelectView sends to
     * OrderSelectActivity.
     */
    public static final int type_select_click_route = 1;//路线的筛选
    public static final int type_select_click_date = 2;//时间的筛选
    public static final int type_select_click_status = 3;//状态的筛选

    public OrderSelectPopup(Context context) {
        super(context);
    }

    /**
     * Outside touches no longer dismiss the window. The window closes only through the click on
     * parentLayout, which wraps the list area.
     */
    @Override
    protected void outSizdClick() {
        this.setOutsideTouchable(false);
        parentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @param list             加载的数据源
     * @param listener         item 的监听
     * @param click_popup_type 哪个按钮的点击出现的popupwindow
     */
    public void setData(ArrayList<T> list, PopOnItemListener listener, int click_popup_type) {
        // The listener is stored before the adapter is chosen. An unknown popup type still
        // replaces the listener but changes no list.
        this.onItemListener = listener;
        adapter(list, click_popup_type);
    }

    /**
     * Each adapter is created once, on the first request for its type, and then reused for the
     * life of the popup.
     */
    private RouteSelectAdapter mAdapter;
    private DateSelectAdapter timeAdapter;
    private StatusSelectAdapter statusAdapter;

    /**
     * @param list
     * @param click_popup_type 点击的type 值以及区分当前加载的布局
     */
    private void adapter(ArrayList<T> list, int click_popup_type) {
        // Each case shows its own list view and hides the other two, so only one list is visible
        // at a time.
        switch (click_popup_type) {
            case type_select_click_route:

                listView.setVisibility(View.VISIBLE);
                timeListView.setVisibility(View.GONE);
                statusListView.setVisibility(View.GONE);
                // On the first use the adapter is built with the list passed in. Later calls only
                // notify the existing adapter, so it keeps showing the list object it was built
                // with, and a different list passed later does not reach it.
                if (mAdapter == null) {
                    mAdapter = new RouteSelectAdapter<T>(list, mContext);
                    listView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case type_select_click_date:

                listView.setVisibility(View.GONE);
                timeListView.setVisibility(View.VISIBLE);
                statusListView.setVisibility(View.GONE);
                if (timeAdapter == null) {
                    timeAdapter = new DateSelectAdapter<T>(list, mContext);
                    timeListView.setAdapter(timeAdapter);
                } else {
                    timeAdapter.notifyDataSetChanged();
                }
                break;
            case type_select_click_status:

                listView.setVisibility(View.GONE);
                timeListView.setVisibility(View.GONE);
                statusListView.setVisibility(View.VISIBLE);
                if (statusAdapter == null) {
                    statusAdapter = new StatusSelectAdapter<T>(list, mContext);
                    statusListView.setAdapter(statusAdapter);
                } else {
                    statusAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
