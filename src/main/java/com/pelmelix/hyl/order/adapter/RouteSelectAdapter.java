/*
 * Backs a list view of routes. Each row shows an item's from and to names in a single row layout,
 * and a recycled convertView is reused whenever the list offers one.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmelix.hyl.model.me.bean.RouteFilterBean;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

/**
 * 路线筛选适配器
 */
public class RouteSelectAdapter<T> extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<T> showLists;

	public RouteSelectAdapter(ArrayList<T> lists, Context context) {
		this.showLists = lists;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows instead of failing.
		return showLists == null ? 0 : showLists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.order_select_item, null);
		}
		TextView from_tv = (TextView) view.findViewById(R.id.tv_from);
		TextView to_tv = (TextView) view.findViewById(R.id.tv_to);
		ImageView into = (ImageView) view.findViewById(R.id.iv_into);
		// Although the adapter is generic, each item is cast to RouteFilterBean, so a list holding
		// any other type throws ClassCastException here.
		RouteFilterBean bean = (RouteFilterBean) showLists.get(position);
		// Both views are made visible on every bind, whatever state the recycled row was left in.
		into.setVisibility(View.VISIBLE);
		to_tv.setVisibility(View.VISIBLE);
		from_tv.setText(bean.getFromName());
		to_tv.setText(bean.getToName());
		return view;

	}

}
