/*
 * Backs a plain list of status filters, with each row inflating order_select_item, hiding its
 * destination text and arrow, and showing the element's status name in the origin text. Elements
 * are cast to StatusFilterBean when rows are drawn, so T is expected to be that type. getItem
 * always returns null and getItemId always returns 0.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmelix.hyl.model.me.bean.StatusFilterBean;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

public class StatusSelectAdapter<T> extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<T> showLists;


    public StatusSelectAdapter(ArrayList<T> showLists, Context context) {
        this.showLists = showLists;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list counts as empty instead of failing.
        return null == showLists ? 0 : showLists.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused, and only an absent one is inflated.
        if (view == null) {
            view = mInflater.inflate(R.layout.order_select_item,
                    null);
        }
        TextView tv_from = (TextView) view.findViewById(R.id.tv_from);
        TextView tv_to = (TextView) view.findViewById(R.id.tv_to);
        ImageView iv_into = (ImageView) view.findViewById(R.id.iv_into);
        iv_into.setVisibility(View.GONE);
        tv_to.setVisibility(View.GONE);

        // The cast fails with ClassCastException if the list holds any other type.
        tv_from.setText(((StatusFilterBean)showLists.get(i)).getStatusName());
        return view;
    }


}
