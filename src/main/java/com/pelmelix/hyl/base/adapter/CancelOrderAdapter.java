/*
 * Single-choice list of cancel reasons shown with radio icons. refresh sets the check flag on
 * exactly the chosen bean and clears it on all others, then redraws. getView reads each bean's
 * content text and check flag to pick the checked or unchecked drawable. The beans in the caller's
 * list are changed in place, so the caller sees the selection directly.
 */
package com.pelmelix.hyl.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.model.order.bean.CancelOrderBean;

import java.util.ArrayList;

public class CancelOrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Must not be null, because getCount and refresh read its size directly.
     */
    private ArrayList<CancelOrderBean> showLists;

    public CancelOrderAdapter(Context context, ArrayList<CancelOrderBean> bean) {
        showLists = bean;
        inflater = LayoutInflater.from(context);
    }

    /**
     * With 3 items and position 1, only index 1 ends up checked; a position outside 0 to size-1
     * leaves every item unchecked.
     */
    public void refresh(int position) {
        for (int i = 0; i < showLists.size(); i++) {
            if (position == i) {
                showLists.get(i).setCheck(true);
            } else {
                showLists.get(i).setCheck(false);
            }
        }
        CancelOrderAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showLists.size();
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
        // A new row view is inflated on every call, with no parent attached.
        View view = inflater.inflate(R.layout.dialog_cancel_order_item, null);
        TextView lableText = (TextView) view.findViewById(R.id.tv_lable);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);

        final CancelOrderBean bean = showLists.get(position);
        lableText.setText(bean.getContent());
        if (bean.isCheck()) {
            iv.setImageResource(R.drawable.radio_button_check);
        } else {
            iv.setImageResource(R.drawable.radio_button_un_check);
        }
        return view;

    }


}
