/*
 * Adapter that lists upload items as square cells and leaves binding of each item's image and
 * upload state to subclasses. The item count is cached in size from the list given to the
 * constructor or to refreshAdapter, so list changes show only after refreshAdapter runs. getView
 * builds the cell, sizes it to showWidth, wires the delete icon to DeleteListener with the row
 * position, and resolves a display URL. It then passes the holder, position and URL to subMethod,
 * which does nothing here and is the override point.
 */
package com.pelmelix.hyl.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.model.bean.UploadBean;

import java.util.ArrayList;

public class BasePhotoResultAdapter extends BaseAdapter {

    /**
     * Upload state codes, 0 to 3 in the order none, loading, fail, success; this class never reads
     * them, so subclasses and callers give them meaning.
     */
    public static final int upload_type_no = 0;
    public static final int upload_type_loading = 1;
    public static final int upload_type_fail = 2;
    public static final int upload_type_success = 3;

    /**
     * Held by reference, not copied, so edits to the caller's list change what getView reads while
     * getCount still reports the cached size.
     */
    protected ArrayList<UploadBean> urlLists;
    protected Context mContext;

    /**
     * Stays 0 when the list is null, so getCount returns 0 and getView is never asked to index a
     * null list.
     */
    protected int size = 0;
    protected DeleteListener deleteListener;
    /**
     * Used as both width and height of the cell container in pixels, which makes every cell
     * square.
     */
    protected int showWidth;
    /**
     * Stored but not read in this class; left for subclasses.
     */
    protected int maxLength;


    public BasePhotoResultAdapter(Context context, ArrayList<UploadBean> bean, int showWidth,int maxLength,
                                  DeleteListener deleteListener) {
        this.mContext = context;
        this.urlLists = bean;
        this.showWidth = showWidth;
        this.deleteListener = deleteListener;
        this.maxLength = maxLength;
        if(bean != null)
        {
            size = bean.size();
        }
    }

    /**
     * For example, passing a list of 3 sets size to 3 before the redraw, and passing null sets it
     * to 0.
     */
    public void refreshAdapter(ArrayList<UploadBean> bean)
    {
        this.urlLists = bean;
        // Reset first so that a null list leaves 0 rather than the previous count.
        size = 0;
        if(bean != null)
        {
            size = bean.size();
        }
        BasePhotoResultAdapter.this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return size;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // A new item view is inflated on every call
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_photo_result_item, null);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.addImage = (ImageView) view.findViewById(R.id.iv_add);
            holder.deleteImage = (ImageView) view.findViewById(R.id.iv_delete);
            holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_add_image);
            holder.failLayout = (RelativeLayout) view.findViewById(R.id.rl_fail);
            holder.lengthText = (TextView) view.findViewById(R.id.tv_num);
            holder.failImage = (ImageView) view.findViewById(R.id.iv_fail);
            holder.loadingPro = (ProgressBar) view.findViewById(R.id.progressBar);
            // The cast requires rl_add_image to sit inside a LinearLayout in the item layout; any
            // other parent type throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.relativeLayout.getLayoutParams();

            params.width = showWidth;
            params.height = showWidth;
            // Only a 10 pixel bottom margin is set; the other sides are zero.
            params.setMargins(0, 0, 0, 10);
            holder.relativeLayout.setLayoutParams(params);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A fresh listener is set on each call so the click reports this row's position; with no
        // DeleteListener the click does nothing.
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.delete(position);
                }
            }
        });
        String localUrl = urlLists.get(position).getLocalUrl();
        // The local path wins when it is non-empty; a null or empty local path falls back to the
        // network URL, which may itself be null or empty.
        String url = TextUtils.isEmpty(localUrl) ? urlLists.get(position).getNetUrl() : localUrl;

        subMethod(holder, position, url);

        return view;
    }

    /**
     * Hook with an empty body; receives the holder with its views already looked up, the row
     * position and the resolved URL.
     */
    protected void subMethod(ViewHolder holder, final int position, String url) {

    }


    /**
     * Inner class, so each holder is tied to an adapter instance; any field is null if the item
     * layout lacks that id.
     */
    public class ViewHolder {
        public ImageView addImage;
        public ImageView deleteImage;
        public RelativeLayout relativeLayout;
        public RelativeLayout failLayout;
        public TextView lengthText;
        public ImageView failImage;
        public ProgressBar loadingPro;
    }


    /**
     * Receives the row position whose delete icon was tapped; removing the item and calling
     * refreshAdapter is up to the implementer.
     */
    public interface DeleteListener {
        public void delete(int position);
    }

}
