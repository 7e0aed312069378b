/*
 * Binds ExcitationScoreBean items into RecyclerView rows showing a remark, the score with a
 * leading plus sign and a formatted creation time.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ExcitationScoreBean;
import com.pelmelix.hyl.utils.TimeDisplayHelper;

import java.util.List;

public class ScroeAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

	public ScroeAdapter(Context context, int layoutResId, List datas) {
		super(context, layoutResId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, Object datas, final int position) {
		ExcitationScoreBean bean = (ExcitationScoreBean) datas;
		if (bean != null) {
			String remark = bean.getRemark();
			String score = bean.getScore();
			long displayTime = bean.getCreateTime();

			holder.setText(R.id.tv_remark, remark);
			// The plus is prepended as text, so a score of "5" shows as "+5".
			holder.setText(R.id.tv_score, "+"+score);
			
			  // Any exception while formatting the time is caught so the row still binds; tv_time
			  // then keeps its previous text.
			  try {
				  holder.setText(R.id.tv_time, TimeDisplayHelper.displayVehicleTime(displayTime));
			
			  }catch (Exception e){
			  
			  }
				 
			
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
	}
}
