/*
 * Binds order progress entries into a vertical timeline. The entry at position 0 gets the
 * highlight colour and arrived icon while all others are grey, and the connector line is hidden
 * only on the last entry. An entry with image URLs gets a horizontal strip of thumbnails built
 * from the semicolon-separated string, and tapping one opens ShowBigPhotoActivity at that image.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.lib.photo.big.photo.ShowBigPhotoActivity;
import com.pelmelix.hyl.model.order.bean.OrderProgressItemBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.view.hylview.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class TimeListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    public TimeListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // A null entry returns before any view is touched, so the recycled row keeps its previous
        // contents.
        OrderProgressItemBean bean = (OrderProgressItemBean) o;
        if (bean == null) {
            return;
        }
        final String name = bean.getName();
        String time = bean.getTime();
        final String imageUrls = bean.getImageUrls();
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_arrived = holder.getView(R.id.iv_arrived);
        TextView tv_line = holder.getView(R.id.tv_line);

        tv_content.setText(name);
        tv_time.setText(time);
        // Both branches set colour and icon, so a recycled row never keeps the highlight from an
        // earlier position.
        if (position == 0) {
            tv_content.setTextColor(mContext.getResources().getColor(R
                    .color.color_ff7800));
            tv_time.setTextColor(mContext.getResources().getColor(R.color
                    .color_ff7800));
            iv_arrived.setImageResource(R.mipmap.order_details_arrvied);
        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R
                    .color.color_999999));
            tv_time.setTextColor(mContext.getResources().getColor(R.color
                    .color_999999));
            iv_arrived.setImageResource(R.mipmap
                    .order_details_un_arrived);
        }
        // With three entries the line is hidden only at position 2, since the last row has nothing
        // below it to connect to.
        if (mDatas.size() - 1 == position) {
            tv_line.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
        }

        HorizontalListView hlv = holder.getView(R.id.hlv);
        if (!TextUtils.isEmpty(imageUrls)) {
            hlv.setVisibility(View.VISIBLE);
            // PelmelixUtil.strToList turns the URL string into a list using ';' as the separator.
            final ArrayList<String> imageLists = PelmelixUtil.strToList(imageUrls,
                    ";");
            // A new ImageAdapter and listener are created on every bind, so each strip always
            // matches its current entry.
            hlv.setAdapter(new ImageAdapter(mContext, imageLists));
            hlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // This position is the tapped image's index within the strip, shadowing the
                    // row position of convert.
                    openBigPhotoActivity(position, imageLists);
                }
            });
        } else {
            hlv.setVisibility(View.GONE);
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Sends the full image list and the index to start from under the extras "imageLists" and
     * "position".
     */
    public void openBigPhotoActivity(int position, ArrayList<String> imageLists) {
        Intent intent = new Intent(mContext, ShowBigPhotoActivity.class);
        intent.putExtra("imageLists", imageLists);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }
}
