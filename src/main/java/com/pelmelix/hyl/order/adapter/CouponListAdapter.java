/*
 * Binds coupon records to a RecyclerView card through the CommonAdapter base, filling in the
 * amount, extra info, type name and a validity range. The status picks the card's look. Status 0
 * gets the usable background, a red amount and no status icon. Any other value gets the greyed set
 * with a visible status icon.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.order.R;

import java.util.List;

/**
 * 红包列表适配器
 */
public class CouponListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

	public CouponListAdapter(Context context, int layoutResId, List data) {
		super(context, layoutResId, data);
	}

	@Override
	protected void convert(ViewHolder holder, Object item, int position) {

		// Items must be CouponRecordBean or the cast throws. A null item leaves the holder's views
		// as they were last bound.
		CouponRecordBean bean = (CouponRecordBean) item;

		if (null != bean) {
			String extraInfo = bean.getExtraInfo();
			int status = bean.getStatus();
			String beginTime = bean.getBeginTime();
			String endTime = bean.getEndTime();
			String amount = bean.getAmount();
			bean.getStandard();
			bean.getCouponType();
			String couponTypeName = bean.getCouponTypeName();

			LinearLayout llBg = (LinearLayout) holder.getView(R.id.ll_bg);
			TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
			ImageView right = (ImageView) holder.getView(R.id.iv_right);
			ImageView line = (ImageView) holder.getView(R.id.iv_line);
			ImageView status_iv = (ImageView) holder.getView(R.id.iv_status);
			tvPrice.setText(amount);
			holder.setText(R.id.tv_extra, extraInfo);
			holder.setText(R.id.tv_stand, couponTypeName);

			String start = "";
			String end = "";

			// Times longer than ten characters are cut to their first ten. Shorter, empty or null
			// values pass through unchanged, and a null prints as "null" in the joined range.
			if (!TextUtils.isEmpty(beginTime) && beginTime.length() > 10) {
				start = beginTime.substring(0, 10);
			} else {
				start = beginTime;
			}

			if (!TextUtils.isEmpty(endTime) && endTime.length() > 10) {
				end = endTime.substring(0, 10);
			} else {
				end = endTime;
			}

			holder.setText(R.id.tv_time, start + "-" + end);

			// Holders are recycled, so both branches reset the background, amount colour, both
			// images and the icon visibility, and nothing from an earlier coupon is left on them.
			if (0 == status) {
				status_iv.setVisibility(View.GONE);
				llBg.setBackgroundResource(R.mipmap.coupon_bg_use);
				tvPrice.setTextColor(mContext.getResources().getColor(
						R.color.color_f85858));
				right.setImageResource(R.mipmap.coupon_font_use);
				line.setImageResource(R.mipmap.coupon_line_use);
			} else {
				llBg.setBackgroundResource(R.mipmap.coupon_bg_un_use);
				tvPrice.setTextColor(mContext.getResources().getColor(
						R.color.color_999999));
				right.setImageResource(R.mipmap.coupon_font_un_use);
				line.setImageResource(R.mipmap.coupon_line_un_use);
				status_iv.setVisibility(View.VISIBLE);
				// Only statuses 1 and 2 choose an icon image; other non-zero values show the icon
				// with whatever image it already holds.
				if (1 == status) {
					status_iv.setImageResource(R.mipmap.coupon_use);
				} else if (2 == status) {
					status_iv.setImageResource(R.mipmap.coupon_delay);
				}
			}
		}
	}

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }
}
