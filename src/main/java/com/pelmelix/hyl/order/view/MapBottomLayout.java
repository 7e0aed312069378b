/*
 * Bottom panel that pages through a list of exception records, showing one record's type, reason,
 * duration, address and time at a time. setData supplies the list, and showMarkerData selects an
 * index and redraws. The previous and next texts step that index by one, and whichever direction
 * has reached an end is greyed out. What the delete icon does is left to the caller through
 * setDeleteListener.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.model.order.bean.OrderProgressItemBean;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

public class MapBottomLayout extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private ArrayList<OrderProgressItemBean> exceptionLists;
    private TextView typeNameText;
    private TextView resonText;
    private TextView continueText;
    private TextView addressText;
    private TextView timeText;
    private TextView lastText;
    private TextView nextText;
    /**
     * Index of the record on display; shared between showMarkerData and the paging clicks.
     */
    private int position;
    private ImageView deleteImage;
    private Resources resources;

    public MapBottomLayout(Context context) {
        super(context);
        initView(context);
    }

    public MapBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapBottomLayout(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_map_bottom, this, false);
        addView(layout);

        typeNameText = (TextView) layout.findViewById(R.id.tv_type);
        resonText = (TextView) layout.findViewById(R.id.tv_tag);
        continueText = (TextView) layout.findViewById(R.id.tv_continue_time);
        addressText = (TextView) layout.findViewById(R.id.tv_address);
        timeText = (TextView) layout.findViewById(R.id.tv_time);
        lastText = (TextView) layout.findViewById(R.id.tv_last);
        nextText = (TextView) layout.findViewById(R.id.tv_next);

        deleteImage = (ImageView) layout.findViewById(R.id.iv_delete);

        // Both paging texts route to onClick below, which tells them apart by id.
        lastText.setOnClickListener(this);
        nextText.setOnClickListener(this);

        resources = getResources();
    }

    public void setData(ArrayList<OrderProgressItemBean> exceptionLists) {
        // Only stores the list; nothing is drawn until showMarkerData is called.
        this.exceptionLists = exceptionLists;
    }

    /**
     * The listener goes straight onto the delete icon; this view adds no handling of its own.
     */
    public void setDeleteListener(OnClickListener listener) {
        deleteImage.setOnClickListener(listener);
    }

    public void showMarkerData(int position) {
        // The index is stored before the empty check, so it is kept even when there is nothing to
        // show.
        this.position = position;
        if (exceptionLists == null || exceptionLists.size() <= 0) {
            return;
        }
        // position must lie between 0 and size minus 1, since ArrayList.get throws otherwise.
        OrderProgressItemBean orderProgressItemBean = exceptionLists.get(position);
        if (orderProgressItemBean != null) {
            addressText.setText(orderProgressItemBean.getAddress());
            continueText.setText(orderProgressItemBean.getDuration());
            resonText.setText(orderProgressItemBean.getReason());
            typeNameText.setText(orderProgressItemBean.getTypeName());
            timeText.setText(orderProgressItemBean.getTime());
        }
        // With three records, index 2 greys next, index 0 greys last, and index 1 leaves both
        // dark.
        if (position == exceptionLists.size() - 1) {
            nextText.setTextColor(resources.getColor(R.color.color_999999));
        } else {
            nextText.setTextColor(resources.getColor(R.color.color_333333));
        }
        if (position == 0) {
            lastText.setTextColor(resources.getColor(R.color.color_999999));
        } else {
            lastText.setTextColor(resources.getColor(R.color.color_333333));
        }
    }

    @Override
    public void onClick(View v) {
        // Each step is bounded, so a click at either end does nothing; next relies on setData
        // having supplied a list.
        if (v.getId() == R.id.tv_last) {
            if (position > 0) {
                position--;
                showMarkerData(position);
            }
        }
        if (v.getId() == R.id.tv_next) {
            if (position < exceptionLists.size() - 1) {
                position++;
                showMarkerData(position);
            }
        }
    }

}
