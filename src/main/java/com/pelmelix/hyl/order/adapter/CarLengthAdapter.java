/*
 * Lists vehicle lengths from OrderRouteBean entries, each drawn as a check box with the bean's
 * length text and check flag. It uses the same check-box row layout as the cargo selector. Clicks
 * are reported by position to the CheckListener, and the adapter keeps no selection state of its
 * own.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

/**
 * @Description:车长选择适配器
 */
public class CarLengthAdapter extends BaseAdapter{

    private Context mContext;
    private ArrayList<OrderRouteBean> lengthLists;
    private LayoutInflater mInflater;
    private CheckListener listener;
    private int size;


    /**
     * The list is stored as given, not copied, so changes the caller makes to it show up once the
     * view is refreshed.
     */
    public CarLengthAdapter(Context context, ArrayList<OrderRouteBean> lengthLists, CheckListener listener){
        this.mContext = context;
        this.listener = listener;
        this.lengthLists = lengthLists;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if(lengthLists == null){
            return 0;
        }else{
            size = lengthLists.size();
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

        // The list view supplies position, and it must be below getCount, which returns the
        // current list size.
        OrderRouteBean curBean = lengthLists.get(position);
        itemView.setChecked(curBean.isCheck());
        itemView.setText(curBean.getVehicleLengthStr());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a click only toggles the box on screen.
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
