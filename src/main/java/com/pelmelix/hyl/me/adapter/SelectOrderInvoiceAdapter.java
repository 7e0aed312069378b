/*
 * Binds UnInvoiceBean items into RecyclerView rows grouped under a date header, with order number,
 * route, time, price, status and a check box. Each row compares its sticky label with the row
 * above it. The first row of a group shows the header and is tagged FIRST_STICKY_VIEW or
 * HAS_STICKY_VIEW; later rows hide it and are tagged NONE_STICKY_VIEW. The label is also set as
 * the item view's content description, so code holding only the view can read both the group kind
 * and its text.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.UnInvoiceBean;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;

import java.util.List;

public class SelectOrderInvoiceAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

	/**
	 * Tag values 1, 2 and 3 mark the list's first group, the start of any later group, and a row
	 * inside a group.
	 */
	public final static int FIRST_STICKY_VIEW = 1;

	public final static int HAS_STICKY_VIEW = FIRST_STICKY_VIEW + 1;

	public final static int NONE_STICKY_VIEW = FIRST_STICKY_VIEW + 2;

	public SelectOrderInvoiceAdapter(Context context, int layoutResId, List datas) {
		super(context, layoutResId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, Object datas, final int position) {
		UnInvoiceBean bean = (UnInvoiceBean) datas;
		if (bean != null) {
			// Rows with the same label must be adjacent; e.g. labels X, X, Y tag positions 0, 1
			// and 2 as 1, 3 and 2.
			String showDate = bean.getSticky();
			// 绑定吸顶的View
			TextView tv_show_date = holder.getView(R.id.tv_time);
			// 处理第一个吸顶
			if (position == 0) {
				tv_show_date.setVisibility(View.VISIBLE);
				tv_show_date.setText(showDate);
				holder.itemView.setTag(FIRST_STICKY_VIEW);
			} else {
				// 拿前一个bean对象
				UnInvoiceBean lastBean = (UnInvoiceBean) mDatas.get(position - 1);
				// 当前项不等于前一项，就是一个新Type
				if (!TextUtils.equals(showDate, lastBean.getSticky())) {
					tv_show_date.setVisibility(View.VISIBLE);
					tv_show_date.setText(showDate);
					holder.itemView.setTag(HAS_STICKY_VIEW);
				} else {
					// 存在的itemtype
					tv_show_date.setVisibility(View.GONE);
					holder.itemView.setTag(NONE_STICKY_VIEW);
				}
			}
			holder.itemView.setContentDescription(showDate);

			String orderId = bean.getSwapRequireId();
			String from = bean.getFromCity();
			String to = bean.getToCity();
			String showTime = bean.getShowTime();
			String showTimeName = bean.getShowTimeName();// 时间显示字段
			double price = bean.getInvoicePrice();
			String status = bean.getStatusName();
			String totalPrice = bean.getTotalPrice();
			holder.setText(R.id.tv_order_id, "NO." + orderId);
			holder.setText(R.id.tv_from, from);
			holder.setText(R.id.tv_to, to);

			holder.setText(R.id.tv_show_time_name, showTimeName + ":");
			holder.setText(R.id.tv_show_time, showTime);
			holder.setText(R.id.tv_price, PelmelixUtil.scale(price).toString());
			holder.setText(R.id.tv_status_name, status);
			CheckBox checkBox = holder.getView(R.id.checkbox);
			checkBox.setChecked(bean.isCheck());
			// The exception icon shows when totalPrice is empty or differs from the invoice price,
			// e.g. price 100.0 with total "120"; a non-numeric total throws NumberFormatException.
			if (!TextUtils.isEmpty(totalPrice)) {
				if (price != Double.parseDouble(totalPrice)) {
					holder.setVisible(R.id.iv_excption, true);
				} else {
					holder.setVisible(R.id.iv_excption, false);
				}
			} else {
				holder.setVisible(R.id.iv_excption, true);
			}

			holder.setOnClickListener(R.id.iv_excption, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastUtils.show(mContext, "该订单包含异常运费");

				}
			});

		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
	}
}
