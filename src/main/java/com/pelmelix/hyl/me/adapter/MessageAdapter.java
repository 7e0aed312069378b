package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.utils.TimeDisplayHelper;

import java.util.List;

/**
 * Binds MessageBeanDB rows. The type picks both the title field and the left icon.
 */
public class MessageAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    public MessageAdapter(Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object datas, final int position) {
        MessageBeanDB bean = (MessageBeanDB) datas;
        if (bean != null) {
            long time = bean.getTime();
            boolean hasReaded = bean.isRead();
            String msgTitle = bean.getTitle();
            String msgTextTitle = bean.getMessgeTitle();
            String introduction = bean.getContent();
            String lable = bean.getType();
            String url = bean.getInfoImgUrl();
            // Only type "MESSAGE" uses getTitle. Every other type, null included, uses
            // getMessgeTitle.
            if ("MESSAGE".equals(lable)) {
                holder.setText(R.id.tv_title, msgTitle);
            } else {
                holder.setText(R.id.tv_title, msgTextTitle);
            }
            holder.setText(R.id.tv_content, introduction);
            ImageView newMessage = holder.getView(R.id.iv_new_message);
            ImageView ivLeft = holder.getView(R.id.iv_left);

            // The new-message marker is visible only while the message is unread.
            if (hasReaded) newMessage.setVisibility(View.GONE);
            else newMessage.setVisibility(View.VISIBLE);
            // A time of -1 means the row has no time, and tv_time gets false.
            if (time == -1) {
                holder.setVisible(R.id.tv_time, false);
            } else {
                holder.setVisible(R.id.tv_time, true);

                // A formatting failure is caught, so the rest of the row still binds.
                try {
                    holder.setText(R.id.tv_time, TimeDisplayHelper.processTimeDisplay(System.currentTimeMillis(), time));


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // Types other than these three leave ivLeft unchanged.
            if ("MESSAGE".equals(lable)) {
                Glide.with(mContext).load(url).placeholder(R.drawable.message_icon).into(ivLeft);
            } else if ("ANNOUNCEMENT".equals(lable)) {
                ivLeft.setImageResource(R.drawable.message_system);
            } else if ("NOTICE".equals(lable)) {
                ivLeft.setImageResource(R.drawable.message_notify);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
