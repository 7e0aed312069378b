package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.c.a.a.a.c;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.utils.TimeDisplayHelper;

import java.util.List;

/**
 * Binds MessageBeanDB rows. The type picks both the title field and the left icon.
 */
public class MessageAdapter extends com.c.a.a.a_2 {

    public MessageAdapter(Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(c holder, Object datas, final int position) {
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
                holder.a(R.id.tv_title, msgTitle);
            } else {
                holder.a(R.id.tv_title, msgTextTitle);
            }
            holder.a(R.id.tv_content, introduction);
            ImageView newMessage = holder.c(R.id.iv_new_message);
            ImageView ivLeft = holder.c(R.id.iv_left);

            // The new-message marker is visible only while the message is unread.
            if (hasReaded) newMessage.setVisibility(View.GONE);
            else newMessage.setVisibility(View.VISIBLE);
            // A time of -1 means the row has no time, and tv_time gets false.
            if (time == -1) {
                holder.b(R.id.tv_time, false);
            } else {
                holder.b(R.id.tv_time, true);

                // A formatting failure is caught, so the rest of the row still binds.
                try {
                    holder.a(R.id.tv_time, TimeDisplayHelper.processTimeDisplay(System.currentTimeMillis(), time));


                } catch (Exception e) {
                    com.google.a.a.a.a.a.a_2.a(e);
                }

            }


            // Types other than these three leave ivLeft unchanged.
            if ("MESSAGE".equals(lable)) {
                g_2.b(mContext).a(url).a(R.drawable.message_icon).a(ivLeft);
            } else if ("ANNOUNCEMENT".equals(lable)) {
                ivLeft.setImageResource(R.drawable.message_system);
            } else if ("NOTICE".equals(lable)) {
                ivLeft.setImageResource(R.drawable.message_notify);
            }
        }
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
