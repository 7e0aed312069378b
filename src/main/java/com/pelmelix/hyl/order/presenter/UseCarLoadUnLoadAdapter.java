/*
 * Binds one AddNetAddressReq per row of an address list, labelling each row as a numbered load or
 * unload address according to clickType and showing the address alias. Tapping a row's delete icon
 * passes the row position to DeleteListener; the adapter itself removes nothing from its data.
 */
package com.pelmelix.hyl.order.presenter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.order.R;

import java.util.List;

public class UseCarLoadUnLoadAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

	/**
	 * Stays null until set, and delete taps are ignored while it is null.
	 */
	private DeleteListener deleteListener;

	public void setDeleteListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	/**
	 * 1：装货地址列表 2：卸货地址列表
	 */
	private int clickType;

	public UseCarLoadUnLoadAdapter(Context context, int layoutId, List datas) {
		super(context, layoutId, datas);

	}

	/**
	 * Should be set before binding; values other than 1 or 2 leave tv_num unset on every row.
	 */
	public void setClickType(int clickType) {
		this.clickType = clickType;
	}

	@Override
	protected void convert(ViewHolder viewHolder, Object item, final int pos) {
		AddNetAddressReq netAddressReq = (AddNetAddressReq) item;
		if (netAddressReq != null) {
			// Labels are one-based: position 0 shows number 1.
			int i = pos + 1;
			if (clickType == 1) {
				viewHolder.setText(R.id.tv_num, "装货地址" + i);
			} else if (clickType == 2) {
				viewHolder.setText(R.id.tv_num, "卸货地址" + i);
			}
			viewHolder
					.setText(R.id.tv_address, netAddressReq.getAddressAlias());
			// The reported position is the one this row had at its last bind, not its current
			// position.
			viewHolder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (deleteListener != null) {
						deleteListener.delete(pos);
					}
				}
			});
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

	}

	/**
	 * 监听删除事件
	 */
	public interface DeleteListener {
		/**
		 * Receives the adapter position of the row whose delete icon was tapped.
		 */
		public void delete(int position);
	}
}
