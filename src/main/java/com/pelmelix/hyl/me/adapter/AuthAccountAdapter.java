/*
 * Binds ChildUserBean items into RecyclerView rows showing name, phone, avatar and either an
 * enabled-state label or a check icon. The showUpdate flag is set from outside and decides, on
 * each bind, which of the two controls is visible. Each bean's owner-check flag picks the check
 * image. The avatar loads through Glide, with a default head image shown while it loads.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ChildUserBean;

import java.util.List;

public class AuthAccountAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    private boolean showUpdate;
    private Resources      resource;
    private DeleteListener mListener;

    public AuthAccountAdapter(Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);
        this.resource = context.getResources();
    }

    /**
     * 控制显示勾选框还是启用状态
     */
    public void showUpdate(boolean showUpdate) {
        // Only stores the flag; visible rows change when they are next bound, so the caller must
        // refresh the adapter after calling this.
        this.showUpdate = showUpdate;
    }

    public void setDeleteListener(DeleteListener l) {
        this.mListener = l;
    }

    @Override
    protected void convert(ViewHolder holder, Object datas, final int position) {
        ChildUserBean bean = (ChildUserBean) datas;
        if (bean != null) {
            String name = bean.getUserName();
            String phone = bean.getPhone();
            // The deleted flag drives the label: true shows the grey "未启用" text, false the darker
            // "已启用" text.
            boolean isStartUp = bean.isDeleted();
            String headPath = bean.getAvatarUrl();
            boolean hasChecked = bean.isOwnerCheck();
            holder.setText(R.id.tv_name, name);
            holder.setText(R.id.tv_phone, phone);
            TextView mTextView = holder.getView(R.id.cb_switch);
            ImageView iv_head = holder.getView(R.id.iv_head);
            Glide.with(mContext).load(headPath).placeholder(R.mipmap.head_default).into(iv_head);
            if (isStartUp) {
                mTextView.setText("未启用");
                mTextView.setTextColor(resource.getColor(R.color.color_999999));
            } else {
                mTextView.setText("已启用");
                mTextView.setTextColor(resource.getColor(R.color.color_333333));
            }
            // Both visibilities are set on every bind so a recycled row never keeps the other
            // mode's layout.
            if (showUpdate) {
                holder.setVisible(R.id.iv_all_check, true);
                holder.setVisible(R.id.cb_switch, false);
            } else {
                holder.setVisible(R.id.iv_all_check, false);
                holder.setVisible(R.id.cb_switch, true);
            }
            if (hasChecked) holder.setImageResource(R.id.iv_all_check, R.drawable.green_check);
            else holder.setImageResource(R.id.iv_all_check, R.drawable.green_uncheck);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public interface DeleteListener {
        void checke(int position);
    }
}
