/*
 * Shows comment tags as check boxes inside the comment_select_item layout, labelled by tag name
 * and ticked from the tag's check flag. Toggling a box reports the new checked state and the row
 * position to the CheckListener; the tag bean itself is not updated here.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelmelix.hyl.model.order.bean.CommentTagBean;
import com.pelmelix.hyl.order.R;

import java.util.ArrayList;

/**
 * @Description:标签选择适配器
 */
public class CommentSelectAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private ArrayList<CommentTagBean> showLists;
    private Context mContext;
    private CheckListener listener;

    public CommentSelectAdapter(Context context, ArrayList<CommentTagBean> lists, CheckListener listener){
        this.mContext = context;
        this.showLists = lists;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return showLists == null ? 0 : showLists.size();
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

        View itemView;

        itemView = mInflater.inflate(R.layout.comment_select_item, null);
        // The CheckBox is found by the checkbox id inside the inflated row, unlike the other
        // selectors, whose row root is the box itself.
        CheckBox cb = (CheckBox) itemView.findViewById(R.id.checkbox);
        CommentTagBean tempBean = showLists.get(position);
        cb.setText(tempBean.getName());
        cb.setChecked(tempBean.isCheck());
        // The change listener is attached after setChecked, so restoring the saved state does not
        // fire it; only a later toggle by the user reaches the callback.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener != null){
                    listener.check(isChecked, position);
                }
            }
        });

        return itemView;
    }

    public interface CheckListener{
        void check(boolean isChecked, int position);
    }
}
