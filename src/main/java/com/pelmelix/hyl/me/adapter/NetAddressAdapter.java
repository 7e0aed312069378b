/*
 * Binds AddNetAddressReq items into RecyclerView rows showing contact name, phone, address, alias
 * and a storefront photo. Taps on the delete button are reported, with the row position, through a
 * DeleteListener. The adapter only signals the tap; removing the item and refreshing are left to
 * the listener.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;

import java.util.List;

public class NetAddressAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    /**
     * Declared here as well, it hides the inherited mContext within this class; it holds the
     * constructor's context.
     */
    private Context        mContext;
    private DeleteListener mListener;

    public void setDeleteListener(DeleteListener l) {
        this.mListener = l;
    }

    public NetAddressAdapter(Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, Object datas, final int position) {
        AddNetAddressReq bean = (AddNetAddressReq) datas;
        if (bean != null) {

            String address = bean.getAddress();
            String contact1 = bean.getContact1();
            String faceFrontUrl = bean.getFaceFrontUrl();
            String contactPhone1 = bean.getContactPhone1();
            String addressAlias = bean.getAddressAlias();

            holder.setText(R.id.tv_name, contact1);
            holder.setText(R.id.tv_address, address);
            holder.setText(R.id.tv_phone, contactPhone1);
            holder.setText(R.id.tv_single_name, addressAlias);
            ImageView iv_face = holder.getView(R.id.iv_face);
            // Glide shows the default picture while the photo loads.
            Glide.with(mContext).load(faceFrontUrl).placeholder(R.mipmap.default_pic).into(iv_face);
            holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, delete taps do nothing. The position is the one
                    // captured when the row was bound.
                    if (mListener != null) {
                        mListener.delete(position);

                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public interface DeleteListener {
        void delete(int position);
    }
}
