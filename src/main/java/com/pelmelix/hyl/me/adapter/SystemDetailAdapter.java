/*
 * Binds each message row of a RecyclerView list. convert casts the item to MessageBeanDB and fills
 * in the title, the content and a relative time. It shows the picture and the tv_look link only
 * when their URLs are non-empty.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.utils.TimeDisplayHelper;

import java.util.List;

/**
 * 消息详情适配器
 */
public class SystemDetailAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    /**
     * The row layout must contain tv_title, tv_content, tv_time, iv and tv_look. Every element of
     * data is cast to MessageBeanDB in convert.
     */
    public SystemDetailAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }


    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        final MessageBeanDB content = (MessageBeanDB) item;
        if (content != null) {
            long time = content.getTime();
            content.isRead();
            String title = content.getTitle();
            String detailTxt = content.getContent();
            content.getType();
            String infoImgUrl = content.getInfoImgUrl();
            final String h5Url = content.getH5Url();
            holder.setText(R.id.tv_title,title);
            holder.setText(R.id.tv_content,detailTxt);
            try {
                // processTimeDisplay receives the current clock and the message time. If it
                // throws, the trace is printed, the time view is left as it was, and the rest of
                // the row is still bound.
                holder.setText(R.id.tv_time, TimeDisplayHelper.processTimeDisplay(System.currentTimeMillis(),time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageView image = (ImageView) holder.getView(R.id.iv);
            // Rows are recycled, so both branches set visibility explicitly. A row without a URL
            // must hide an image shown for an earlier item.
            if(TextUtils.isEmpty(infoImgUrl)){
                image.setVisibility(View.GONE);
            }else{
                image.setVisibility(View.VISIBLE);
                Glide.with( mContext ).load( infoImgUrl ).into( image );
            }

            // The same recycled-row rule as for the image applies here: visibility is reset on
            // every bind.
            if(TextUtils.isEmpty(h5Url)){
                holder.setVisible( R.id.tv_look,false);
            }else{
                holder.setVisible( R.id.tv_look,true);
                holder.setOnClickListener( R.id.tv_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                } );
            }
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
