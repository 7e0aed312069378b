/*
 * Shows a list of cargo entries as one check box each, labelled with the entry's name and ticked
 * from its check flag. A click is only passed on: the row's position goes to the CheckListener
 * given at construction, and the adapter leaves the bean's flag unchanged.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelmelix.hyl.model.order.bean.CargoBean;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

public class CarGoodsInfoSelectAdapter extends BaseAdapter{

    private Context mContext;
    private ArrayList<CargoBean> showLists;
    private LayoutInflater mInflater;
    private CheckListener listener;
    private int size;

    public CarGoodsInfoSelectAdapter(Context context, ArrayList<CargoBean> goodLists, CheckListener listener){
        this.mContext = context;
        this.showLists = goodLists;
        this.listener = listener;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if(null == showLists){
            return 0;
        }else{
            // Stores the count in size each time the list is non-null; a null list counts as zero
            // rows.
            size = showLists.size();
            return size;
        }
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

        // The root of the row layout must be a CheckBox or this cast fails. A new view is inflated
        // on every call and convertView is not reused.
        CheckBox itemView = (CheckBox) mInflater
                .inflate(R.layout.activity_car_goods_info_select_item, null);

        CargoBean curBean = showLists.get(position);
        itemView.setChecked(curBean.isCheck());
        itemView.setText(curBean.getName());

        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onChecked(position);
                }
            }
        });

        return itemView;
    }

    public interface CheckListener{
        void onChecked(int position);
    }
}
