/*
 * Binds one UseCarReq per row of a RecyclerView list, filling in the route, creation time, vehicle
 * type and vehicle length; a null item leaves the row's views as they were.
 */
package com.pelmelix.hyl.order.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.order.R;

import java.util.List;

public class UseCarCopyAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {


	public UseCarCopyAdapter(Context context, int layoutId, List datas) {
		super(context, layoutId, datas);
	}

	/**
	 * Casts each item to UseCarReq, so the data list must hold only that type or binding throws
	 * ClassCastException.
	 */
	@Override
	protected void convert(ViewHolder viewHolder, Object item, int pos) {
	    UseCarReq model = (UseCarReq) item;
		if (model != null) {
            String fromCity = model.getFromCity();
            String toCity = model.getToCity();
            String createTime = model.getCreateTime();
            String vehicleTypeName = model.getVehicleTypeName();
            String vehicleLengthStr = model.getVehicleLengthStr();
            // The route is written only when both cities are non-empty. Otherwise tv_line is
            // cleared.
            if (!TextUtils.isEmpty(fromCity) && !TextUtils.isEmpty(toCity)) {
                // For example, cities A and B show as "A→B".
                viewHolder.setText(R.id.tv_line, fromCity + "→"
                        + toCity);
            } else {
                viewHolder.setText(R.id.tv_line, "");
            }
            viewHolder.setText(R.id.tv_time, createTime);
            viewHolder.setText(R.id.tv_type, vehicleTypeName);
            viewHolder.setText(R.id.tv_length, vehicleLengthStr);
		}
	}

	/**
	 * Only delegates to CommonAdapter, so binding still goes through convert.
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		
	}

}
