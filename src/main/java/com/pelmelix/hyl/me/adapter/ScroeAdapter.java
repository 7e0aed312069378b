package com.pelmelix.hyl.me.adapter;

import android.content.Context;

import com.c.a.a.a.c;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ExcitationScoreBean;
import com.pelmelix.hyl.utils.TimeDisplayHelper;

import java.util.List;

public class ScroeAdapter extends com.c.a.a.a_2 {

	public ScroeAdapter(Context context, int layoutResId, List datas) {
		super(context, layoutResId, datas);
	}

	@Override
	protected void convert(c holder, Object datas, final int position) {
		ExcitationScoreBean bean = (ExcitationScoreBean) datas;
		if (bean != null) {
			String remark = bean.getRemark();
			String score = bean.getScore();
			long displayTime = bean.getCreateTime();

			holder.a(R.id.tv_remark, remark);
			// The score always gets a leading plus, so "5" becomes "+5".
			holder.a(R.id.tv_score, "+"+score);
			
			  // If time formatting throws, the exception is discarded and tv_time is left
			  // untouched.
			  try {
				  holder.a(R.id.tv_time, TimeDisplayHelper.displayVehicleTime(displayTime));
			
			  }catch (Exception e){
			  
			  }
				 
			
		}
	}

	@Override
	public void onBindViewHolder(c holder, int position) {
		super.onBindViewHolder(holder, position);
	}
}
