package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.c.a.a.a.c;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;

import java.util.List;

/**
 * Binds AddNetAddressReq rows: contact, phone, address, alias and a face photo, with a delete
 * action on each row.
 */
public class NetAddressAdapter extends com.c.a.a.a_2 {

    /**
     * Hides the base class's mContext and holds the context passed to the constructor.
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
    protected void convert(c holder, Object datas, final int position) {
        AddNetAddressReq bean = (AddNetAddressReq) datas;
        if (bean != null) {

            String address = bean.getAddress();
            String contact1 = bean.getContact1();
            String faceFrontUrl = bean.getFaceFrontUrl();
            String contactPhone1 = bean.getContactPhone1();
            String addressAlias = bean.getAddressAlias();

            holder.a(R.id.tv_name, contact1);
            holder.a(R.id.tv_address, address);
            holder.a(R.id.tv_phone, contactPhone1);
            holder.a(R.id.tv_single_name, addressAlias);
            ImageView iv_face = holder.c(R.id.iv_face);
            g_2.b(mContext).a(faceFrontUrl).a(R.mipmap.default_pic).a(iv_face);
            // Delete reports the position captured at bind time. After items are removed, rows
            // must be rebound or later clicks report old positions.
            holder.a(R.id.tv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.delete(position);

                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public interface DeleteListener {
        void delete(int position);
    }
}
