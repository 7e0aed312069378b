/*
 * Order detail section that shows the first progress entry, plus the departure, arrival and
 * receipt photo strips with their times. setData stores the response and fills every part, calling
 * showReceiptView last. Image strings are split on semicolons into lists that feed the horizontal
 * image lists. Tapping a photo opens ShowBigPhotoActivity at that index, and tapping the progress
 * row opens TimeListActivity with the stored response. The view must be created with an Activity
 * context, because initView casts it and activities are started from it.
 */
package com.pelmelix.hyl.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.lib.photo.big.photo.ShowBigPhotoActivity;
import com.pelmelix.hyl.model.order.bean.OrderProgressItemBean;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.activity.TimeListActivity;
import com.pelmelix.hyl.order.adapter.ImageAdapter;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.HorizontalListView;

import java.util.ArrayList;

public class OrderDetailsMsgView extends LinearLayout implements View.OnClickListener {

    /**
     * Held as an Activity because initView casts the context; any other context makes that cast
     * throw ClassCastException.
     */
    private Activity mContext;
    private TextView infoText;
    private TextView infoTimeText;
    private TextView getOutTimeText;
    private TextView comeTimeText;
    private HorizontalListView getOutListView;
    private HorizontalListView comeListView;
    private LinearLayout progressLayout;
    /**
     * Response from the last setData call; onClick reads it, so a tap before setData shows a toast
     * instead of opening the list.
     */
    private OrderInfoRsp rsp;
    private LinearLayout getOutLayout;
    private LinearLayout comeLayout;
    private View lineView;
    private View receiptLineView;
    private HorizontalListView receiptListView;
    private TextView receiptTimeText;
    private LinearLayout receiptLayout;

    public OrderDetailsMsgView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailsMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailsMsgView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = (Activity) context;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_order_details_msg, this, false);
        addView(layout);

        infoText = (TextView) layout.findViewById(R.id.tv_info);
        infoTimeText = (TextView) layout.findViewById(R.id.tv_info_time);

        getOutTimeText = (TextView) layout.findViewById(R.id.tv_get_out_time);
        comeTimeText = (TextView) layout.findViewById(R.id.tv_come_time);
        getOutListView = (HorizontalListView) layout.findViewById(R.id.lv_get_out);
        comeListView = (HorizontalListView) layout.findViewById(R.id.lv_come);

        progressLayout = (LinearLayout) layout.findViewById(R.id.ll_progress);
        getOutLayout = (LinearLayout) layout.findViewById(R.id.ll_get_out);
        comeLayout = (LinearLayout) layout.findViewById(R.id.ll_come);
        lineView = layout.findViewById(R.id.view_line);
        receiptLineView = layout.findViewById(R.id.view_line_receipt);
        receiptListView = (HorizontalListView) layout.findViewById(R.id.lv_receipt);
        receiptTimeText = (TextView) layout.findViewById(R.id.tv_receipt_time);
        receiptLayout = (LinearLayout) layout.findViewById(R.id.ll_receipt);

        // Only the progress row is wired here; photo item clicks are attached in setData once
        // their lists exist.
        progressLayout.setOnClickListener(this);
    }

    public void setData(OrderInfoRsp orderInfoRsp) {
        rsp = orderInfoRsp;
        ArrayList<OrderProgressItemBean> orderProgressItemBeans = orderInfoRsp.getOrderProgresses();
        // Only the first progress entry is shown; with none, the row keeps the visibility the
        // layout gives it.
        if (orderProgressItemBeans != null && orderProgressItemBeans.size() > 0) {
            progressLayout.setVisibility(View.VISIBLE);
            OrderProgressItemBean orderProgressItemBean = orderProgressItemBeans.get(0);
            infoText.setText(orderProgressItemBean.getName());
            infoTimeText.setText(orderProgressItemBean.getTime());
        }

        String startImageUrls = orderInfoRsp.getStartImageUrls();
        String endImageUrls = orderInfoRsp.getEndImageUrls();
        // An empty or null URL string leaves the departure strip and its divider as the layout
        // defines them; otherwise the string is split on semicolons into the list behind both the
        // adapter and the photo viewer.
        if (!TextUtils.isEmpty(startImageUrls)) {
            getOutLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            // Final so the click listener captures the same list the adapter shows, which keeps
            // click indexes aligned with the thumbnails.
            final ArrayList<String> startImageLists = PelmelixUtil.strToList(startImageUrls, ";");
            ImageAdapter adapter1 = new ImageAdapter(mContext, startImageLists);
            getOutListView.setAdapter(adapter1);
            getOutListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openBigPhotoActivity(position, startImageLists);
                }
            });
        }
        // The arrival strip mirrors the departure one, except that it shows no divider line.
        if (!TextUtils.isEmpty(endImageUrls)) {
            comeLayout.setVisibility(View.VISIBLE);
            final ArrayList<String> endImageLists = PelmelixUtil.strToList(endImageUrls, ";");
            ImageAdapter adapter2 = new ImageAdapter(mContext, endImageLists);
            comeListView.setAdapter(adapter2);
            comeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openBigPhotoActivity(position, endImageLists);
                }
            });
        }
        String startTime = orderInfoRsp.getActualStartTime();
        String endTime = orderInfoRsp.getActualArriveTime();
        // Times are set even when no photos exist, so a null time leaves the text empty.
        getOutTimeText.setText(startTime);
        comeTimeText.setText(endTime);
        showReceiptView(orderInfoRsp);
    }

    /**
     * Shows the receipt images and report time, or hides the receipt section when there are none.
     */
    private void showReceiptView(OrderInfoRsp orderInfoRsp) {
        // An empty URL string and a split that yields an empty or null list both hide the section
        // and its divider.
        final String receiptImageUrls = orderInfoRsp.getReceiptImageUrls();
        if (!TextUtils.isEmpty(receiptImageUrls)) {
            final ArrayList<String> imageLists = PelmelixUtil.strToList(receiptImageUrls, ";");
            if (imageLists != null && imageLists.size() > 0) {
                String receiptReportTime = orderInfoRsp.getReceiptReportTime();
                // The report time and images are filled only on this branch; visibility is not
                // changed here, so the section shows as the layout defines it.
                receiptTimeText.setText(receiptReportTime);
                ImageAdapter adapter3 = new ImageAdapter(mContext, imageLists);
                receiptListView.setAdapter(adapter3);
                receiptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        openBigPhotoActivity(position, imageLists);
                    }
                });
            } else {
                receiptLayout.setVisibility(View.GONE);
                receiptLineView.setVisibility(View.GONE);
            }
        } else {
            receiptLayout.setVisibility(View.GONE);
            receiptLineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Compared by reference, since only progressLayout is registered with this listener.
        if (v == progressLayout) {
            if (rsp == null) {
                ToastUtils.show(mContext, "数据有误");
                return;
            }
            Intent intent = new Intent(mContext, TimeListActivity.class);
            // Passed as a single extra, which requires OrderInfoRsp to be Serializable or
            // Parcelable.
            intent.putExtra("orderInfoRsp", rsp);
            mContext.startActivity(intent);
        }
    }

    /**
     * Hands the whole list and the tapped index to the photo viewer under the keys imageLists and
     * position; for the third thumbnail, position is 2.
     */
    public void openBigPhotoActivity(int position, final ArrayList<String> imageLists) {
        Intent intent = new Intent(mContext, ShowBigPhotoActivity.class);
        intent.putExtra("imageLists", imageLists);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

}
