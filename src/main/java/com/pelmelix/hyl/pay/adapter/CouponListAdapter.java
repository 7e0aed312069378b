/*
 * Binds one coupon record per RecyclerView row. convert writes the amount, the extra text, the
 * type name and a start-to-end validity range. It then switches the row between an active and a
 * greyed look from the record's status, and in the greyed look a stamp image marks the coupon as
 * used or expired.
 */
package com.pelmelix.hyl.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.pay.R;

import java.util.List;

public class CouponListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    public CouponListAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, Object item, int position) {
        // The cast assumes the list holds only CouponRecordBean objects; a null item skips
        // binding.
        CouponRecordBean bean = (CouponRecordBean) item;
        if (null != bean) {
            String extraInfo = bean.getExtraInfo();
            int status = bean.getStatus();
            String beginTime = bean.getBeginTime();
            String endTime = bean.getEndTime();
            String amount = bean.getAmount(); // 优惠价格
            bean.getStandard(); // 优惠标准
            bean.getCouponType();
            String couponTypeName = bean.getCouponTypeName();
            LinearLayout llBg = (LinearLayout) helper.getView(R.id.ll_bg);
            TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
            ImageView ivRight = (ImageView) helper.getView(R.id.iv_right);
            ImageView ivLine = (ImageView) helper.getView(R.id.iv_line);
            final ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);
            tvPrice.setText(amount);
            helper.setText(R.id.tv_extra, extraInfo);
            helper.setText(R.id.tv_stand, couponTypeName);
            String start = beginTime;
            String end = endTime;
            // A time string longer than 10 characters is cut to its first 10, which keeps only the
            // leading date part. A shorter or empty value is shown unchanged.
            if (!TextUtils.isEmpty(beginTime) && beginTime.length() > 10) {
                start = beginTime.substring(0, 10);
            }
            if (!TextUtils.isEmpty(endTime) && endTime.length() > 10) {
                end = endTime.substring(0, 10);
            }
            // Both trimmed parts are joined with a single "-" into one range string.
            helper.setText(R.id.tv_time, start + "-" + end);
            // Each branch sets the background, the price color, the right image and the line
            // image, so a recycled row never keeps the look of the other state. Status 0 also
            // hides the stamp.
            if (status == 0) { // 可用
                ivStatus.setVisibility(View.GONE);
                llBg.setBackgroundResource(R.mipmap.coupon_bg_use);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_f85858));
                ivRight.setImageResource(R.mipmap.coupon_font_use);
                ivLine.setImageResource(R.mipmap.coupon_line_use);
            } else { // 不可用
                llBg.setBackgroundResource(R.mipmap.coupon_bg_un_use);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                ivRight.setImageResource(R.mipmap.coupon_font_un_use);
                ivLine.setImageResource(R.mipmap.coupon_line_un_use);
                ivStatus.setVisibility(View.VISIBLE);
                // Status 1 shows the used stamp and status 2 the expired stamp. Any other non-zero
                // status makes ivStatus visible without setting a new image on it.
                if (1 == status) { // 已使用
                    ivStatus.setImageResource(R.mipmap.coupon_use);
                } else if (2 == status) { // 已过期
                    ivStatus.setImageResource(R.mipmap.coupon_delay);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
    }
}
