/*
 * Full-screen popup with a dimmed background holding three lists from one layout, all routed to
 * the same item-click handler. Subclasses reach the lists and parentLayout through protected
 * fields and can hook outside clicks through outSizdClick.
 */
package com.pelmelix.hyl.base.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelmelix.hyl.base.R;

public class ListPopupWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {
	protected Context mContext;
	protected LinearLayout parentLayout;
	protected ListView listView, timeListView, statusListView;
	protected PopOnItemListener onItemListener;

	public ListPopupWindow(Context context) {
		mContext = context;
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.popup_poi, null);
		listView = (ListView) view.findViewById(R.id.recyclerView);
		timeListView = (ListView) view.findViewById(R.id.lv_time);
		statusListView = (ListView) view.findViewById(R.id.lv_status);
		parentLayout = (LinearLayout) view.findViewById(R.id.pop_layout);
		listView.setOnItemClickListener(this);
		timeListView.setOnItemClickListener(this);
		statusListView.setOnItemClickListener(this);
		// Runs inside the constructor before setContentView, so an override in a subclass runs
		// before that subclass's own fields are initialized.
		outSizdClick();
		
		setContentView(view);
		setHeight(LinearLayout.LayoutParams.FILL_PARENT);
		setWidth(LinearLayout.LayoutParams.FILL_PARENT);
		setFocusable(true);
		// 0xb0000000 is black with alpha 0xb0 (176 of 255), dimming what lies behind the popup.
		setBackgroundDrawable( new ColorDrawable(0xb0000000));
	}

	/**
	 * Serves all three lists; only the position is passed on, so the listener cannot tell which
	 * list was tapped.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (onItemListener != null) {
			onItemListener.onItemClick(position);
		}
	}

	/**
	 * 点击除掉以外部分的事件处理
	 */
	protected void outSizdClick() {

	}

	public interface PopOnItemListener {
		public void onItemClick(int position);
	}
}
