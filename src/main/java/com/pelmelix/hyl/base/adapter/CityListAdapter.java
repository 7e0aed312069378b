/*
 * ListView adapter for cities grouped by first letter. A section is the char code of the item's
 * uppercased first letter, and getView shows the letter header only above the first item of each
 * section. Items with the same letter get a single header only when they sit next to each other,
 * because the header position is the first match from the top.
 */
package com.pelmelix.hyl.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;

import java.util.List;

/**
 * 按首字母分组的城市列表，每组第一项上方显示字母
 */
public class CityListAdapter extends BaseAdapter implements SectionIndexer {

    private final Activity mContext;
    private List<ServiceCityBean> list;

    public CityListAdapter(Activity context, List<ServiceCityBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * 数据变化时更新列表
     */
    public void updateListView(List<ServiceCityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so both branches below must set the header's visibility.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.base_item_city_list, parent, false);
        }
        TextView letterText = (TextView) convertView.findViewById(R.id.city_letter);
        TextView nameText = (TextView) convertView.findViewById(R.id.city_name);
        ServiceCityBean bean = list.get(position);
        // 该项是所在分组的第一项时显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            letterText.setVisibility(View.VISIBLE);
            letterText.setText(bean.getLetter());
        } else {
            letterText.setVisibility(View.GONE);
        }
        nameText.setText(bean.getName());
        return convertView;
    }

    /**
     * 第 position 项首字母的 char 值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Uppercasing puts "a" and "A" in the same section, e.g. "b" gives 66.
        return list.get(position).getLetter().toUpperCase().charAt(0);
    }

    /**
     * 首字母为 section 的第一项的位置，没有则返回 -1
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top on each call, so every getView makes one pass over the list.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
