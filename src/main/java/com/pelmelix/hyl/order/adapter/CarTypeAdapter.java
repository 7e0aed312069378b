/*
 * Lists vehicle types from NewRoutesInfo entries as check boxes labelled with the type and ticked
 * from each entry's check flag. It works like the length and cargo selectors: getCount guards
 * against a null list, getView builds a fresh check-box row, and a click hands the row position to
 * the CheckListener.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

/**
 * @Description:车型选择适配器
 */
public class CarTypeAdapter extends BaseAdapter{

    private Context mContext;
    private ArrayList<NewRoutesInfo> showLists;
    private LayoutInflater mInflater;
    private CheckListener listener;
    private int size;

    public CarTypeAdapter(Context context, ArrayList<NewRoutesInfo> goodLists, CheckListener listener){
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

        CheckBox itemView = (CheckBox) mInflater
                .inflate(R.layout.activity_car_goods_info_select_item, null);

        // The click handler captures the final position this row was built for. Each call inflates
        // a new view, so no older handler survives on it.
        NewRoutesInfo curBean = showLists.get(position);
        itemView.setChecked(curBean.isCheck());
        itemView.setText(curBean.getVehicleType());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported; the entry's check flag is not changed here.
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
