/*
 * Configures each upload slot of a grid built by BasePhotoResultAdapter. subMethod decides whether
 * the cell, its delete button and its progress or failure overlay are visible. The decision rests
 * on the slot position against maxLength, the UploadBean upload type at that position, whether a
 * disk path is present, and the contract status given at construction.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.base.adapter.BasePhotoResultAdapter;
import com.pelmelix.hyl.model.bean.UploadBean;

import java.util.ArrayList;

public class PhotoResultAdapter extends BasePhotoResultAdapter {
    private String contractStatus;

    public PhotoResultAdapter(Context context, ArrayList<UploadBean> urlLists, int maxLength, int resID, String url, DeleteListener clickListener) {
        super(context, urlLists, maxLength, resID, clickListener);
        // The constructor's url argument is kept as the contract status; "2" hides the delete
        // button on filled slots of type 0.
        this.contractStatus = url;
    }

    @Override
    public void refreshAdapter(ArrayList<UploadBean> urlLists) {
        // subMethod reads urlLists by position, so size must be kept in step with it.
        this.urlLists = urlLists;
        if (urlLists != null) {
            size = urlLists.size();
        }
        notifyDataSetChanged();
    }

    @Override
    protected void subMethod(ViewHolder holder, int position, String diskPath) {
        // The slot at maxLength - 1 is hidden entirely, e.g. with maxLength 4 only positions 0 to
        // 2 show.
        if (position == maxLength - 1) {
            holder.relativeLayout.setVisibility(View.GONE);
        } else {
            holder.relativeLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(diskPath)) {
                Glide.with(mContext).load(diskPath).into(holder.addImage);
            }
            int stateUpload = urlLists.get(position).getUploadType();
            // Type 0 hides the overlay and shows delete only when the slot has a path and the
            // contract status is not "2"; type 3 hides the overlay and always shows delete.
            if (stateUpload == 0) {
                holder.failLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(diskPath)){//当前位置无数据
                    holder.deleteImage.setVisibility(View.GONE);
                }else{//当前位置有数据
                    if ("2".equals(contractStatus)){
                        holder.deleteImage.setVisibility(View.GONE);
                    }else {
                        holder.deleteImage.setVisibility(View.VISIBLE);
                    }
                }
            } else if (stateUpload == 3) {
                holder.failLayout.setVisibility(View.GONE);
                holder.deleteImage.setVisibility(View.VISIBLE);
            } else {
                // Any other type shows the overlay; only types 1 and 2 then set the spinner, the
                // failure icon and the delete button.
                holder.failLayout.setVisibility(View.VISIBLE);
                if (stateUpload == 1) {//上传中
                    holder.loadingPro.setVisibility(View.VISIBLE);
                    holder.failImage.setVisibility(View.GONE);
                    holder.deleteImage.setVisibility(View.GONE);
                } else if (stateUpload == 2) {//上传失败
                    holder.loadingPro.setVisibility(View.GONE);
                    holder.failImage.setVisibility(View.VISIBLE);
                    holder.deleteImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
