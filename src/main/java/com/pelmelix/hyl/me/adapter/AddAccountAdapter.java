/*
 * Feeds a ListView with route rows, each showing a start city, an end city and a check icon.
 * getView inflates a row only when no recycled view is offered. It caches the row's three child
 * views in a ViewHolder stored as the view's tag, then rebinds that holder from the OrderRouteBean
 * at the given position. The list is held by reference, so changes to it show only after the
 * adapter is notified.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;

import java.util.ArrayList;

public class AddAccountAdapter extends BaseAdapter {

    private Context        context;
    private ArrayList<OrderRouteBean> showList;

    public AddAccountAdapter(Context context, ArrayList<OrderRouteBean> showList) {
        this.context = context;
        this.showList = showList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getView is never
        // reached with a null list.
        return showList == null ? 0 : showList.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_add_account_item, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            viewHolder.fromText = convertView.findViewById(R.id.tv_from);
            viewHolder.toText = convertView.findViewById(R.id.tv_to);
            viewHolder.imageView = convertView.findViewById(R.id.image);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderRouteBean routeBean = showList.get(position);
        String from = routeBean.getStartCityName();
        String to = routeBean.getEndCityName();
        // Status "1" later selects the checked icon; any other value, null included, selects the
        // unchecked one.
        String isSelect = routeBean.getStatus();
        viewHolder.fromText.setText(from);
        viewHolder.toText.setText(to);
        /**已选中*/
        if ("1".equals(isSelect)) {
            viewHolder.imageView.setImageResource(R.drawable.apply_invoice_check);
        } else {
            viewHolder.imageView.setImageResource(R.drawable.apply_invoice_un_check);
        }
        return convertView;
    }

    class ViewHolder {
        TextView fromText;
        TextView toText;
        ImageView imageView;
    }
}
