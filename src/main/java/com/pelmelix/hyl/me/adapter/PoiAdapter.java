/*
 * Lists location search results in a ListView, each row showing a name and an address.
 * refreshAdapter copies the given list into the adapter's own list and redraws. Later changes to
 * the caller's list therefore do not show until it is called again.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<LocationBean> showLists;

	public PoiAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public void refreshAdapter(List<LocationBean> lists) {
		// The adapter's own list is created on the first refresh and cleared on later ones; a null
		// or empty input leaves it empty.
		if (showLists == null) {
			showLists = new ArrayList<LocationBean>();
		} else {
			showLists.clear();
		}
		if (lists != null && lists.size() > 0) {
			showLists.addAll(lists);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, so nothing from an
		// earlier item can carry over.
		View contentView = mInflater.inflate(R.layout.popup_poi_item, null);
		TextView tv_address = (TextView) contentView.findViewById(R.id.tv_address);
		TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
		ImageView iv_lable = (ImageView) contentView.findViewById(R.id.iv_lable);

		tv_address.setText(showLists.get(position).getAddress());
		tv_name.setText(showLists.get(position).getName());
		if (showLists.get(position).isLocal()) {
		}

		return contentView;
	}

}
