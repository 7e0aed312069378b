/*
 * Shows images from a list of strings, one per row, loading each with Glide into a freshly
 * inflated item view.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

/**
 * @Description:图片适配器
 */
public class ImageAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> imageLists;
    private LayoutInflater mInflater;

    public ImageAdapter(Context context, ArrayList<String> imgLists){
        this.imageLists = imgLists;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return imageLists == null ? 0 : imageLists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against the parent with attachToRoot false keeps the layout's own size
        // parameters without adding the view to the parent here.
        View  view = mInflater.inflate(R.layout.view_item_image, parent, false);
        ImageView iv = (ImageView) view.findViewById(R.id.image);
        // Glide loads asynchronously, and default_pic stays in the ImageView until the load
        // finishes. The string at each position is passed to load unchanged.
        Glide.with(mContext)
                .load(imageLists.get(position))
                .placeholder(R.mipmap.default_pic)
                .into(iv);

        return view;
    }
}
