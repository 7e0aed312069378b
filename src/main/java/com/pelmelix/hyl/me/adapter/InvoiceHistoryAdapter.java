/*
 * Binds InvoiceHistoryBean items into RecyclerView rows showing invoice title, extra info, price,
 * status name and apply time as given, with the status text colored by the status code.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.InvoiceHistoryBean;

import java.util.List;

public class InvoiceHistoryAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    private final static String apply_status_zero = "0";
    private final static String apply_status_one   = "1";
    private final static String apply_status_two   ="2";
    private final static String apply_status_three   ="3";

    public InvoiceHistoryAdapter(Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object datas, int position) {
        InvoiceHistoryBean bean = (InvoiceHistoryBean) datas;
        if (bean != null) {
            String title = bean.getInvoiceTitle();
            String info = bean.getExtraInfo();
            String price = bean.getPrice();
            String statusName = bean.getStatusName();
            String status = bean.getStatus();
            String applyTime = bean.getApplyTime();
            TextView tv_status_name = holder.getView(R.id.tv_status_name);
            // Only status "3" gets the orange color; every other code, including "0" to "2" and
            // null, gets the light grey one. Both branches set a color so recycled rows do not
            // keep a stale one.
            if (apply_status_three.equals(status)) {
                tv_status_name.setTextColor(mContext.getResources().getColor(R.color.color_ff7800));
            } else {
                tv_status_name.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            }
            // Values are shown without formatting, so the price and time strings must already be
            // ready for display.
            holder.setText(R.id.tv_title, title);
            holder.setText(R.id.tv_status_name, statusName);
            holder.setText(R.id.tv_info, info);
            holder.setText(R.id.tv_price, price);
            holder.setText(R.id.tv_show_time, applyTime);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
