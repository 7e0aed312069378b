/*
 * Fills a ListView-style grid with one CheckBox per recharge option. Each cell is sized from a
 * width passed to the constructor, and its checked state and text come from the matching
 * RechargeType. A tap is reported as the item's position to the OnCheckListener given at
 * construction.
 */
package com.pelmelix.hyl.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelmelix.hyl.model.pay.bean.RechargeType;
import com.pelmelix.hyl.pay.R;

import java.util.ArrayList;

public class RechargeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Cell width in pixels; every cell is this wide and half as tall.
     */
    private int showWidth;
    private ArrayList<RechargeType> rechargeTypes;
    private OnCheckListener onCheckListener;

    public RechargeAdapter(Context mContext, int width, ArrayList<RechargeType> rechargeTypes, OnCheckListener onCheckListener) {
        this.mContext = mContext;
        showWidth = width;
        this.rechargeTypes = rechargeTypes;
        this.onCheckListener = onCheckListener;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return rechargeTypes.size();
    }

    /**
     * Always returns null, and getItemId below always returns 0, so callers must read
     * rechargeTypes by position themselves.
     */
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
        // A new CheckBox is inflated on every call, and its checked state is set again from the
        // bean each time.
        CheckBox view = (CheckBox) mInflater.inflate(R.layout.activity_recharge_item, null);
        // The height uses integer division, so a width of 300 gives 150 and a width of 301 also
        // gives 150.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(showWidth, showWidth / 2);
        view.setLayoutParams(params);
        String itemStr = rechargeTypes.get(position).getDescription();
        if (rechargeTypes.get(position).isCheck()) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        view.setText(itemStr);
        // The position is stored in the view's tag so the shared click handler can read it back
        // when the tap happens.
        view.setTag(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter never changes isCheck itself. The checked state shown after a
                // rebuild depends only on how the caller updates the list.
                int position = (int) v.getTag();
                if (onCheckListener != null) {
                    onCheckListener.onCheck(position);
                }

            }
        });
        return view;
    }

    public interface OnCheckListener {
        void onCheck(int position);
    }
}
