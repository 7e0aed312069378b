/*
 * Shows a city list sorted by pinyin, with a letter side bar, a header row with the stored current
 * city, and an empty-state layout for searches. setAdapter must run before filterData, because it
 * creates showLists, filterDateList and mAdapter. setAdapter tags each city with its index letter
 * through filledData, sorts the cities, copies them into filterDateList and binds that list to the
 * adapter. filterData later rebuilds filterDateList from showLists and passes it back to the
 * adapter. Side bar touches scroll the list to a letter's section, and row taps send the chosen
 * city to a CityItemClickListener and hide the keyboard.
 */
package com.pelmelix.hyl.me.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmelix.hy.base.sort.SideBar;
import com.pelmelix.hy.base.sort.CharacterParser;
import com.pelmelix.hy.base.sort.ServiceCityComparator;
import com.pelmelix.hyl.base.adapter.CityListAdapter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.view.hylview.EmptyLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 所有关于城市选择的布局
 */
public class SearchCityView extends LinearLayout {

    private CharacterParser characterParser;
    private ServiceCityComparator pinyinComparator;

    /**
     * showLists keeps the full sorted and lettered set from setAdapter, while filterDateList is
     * the subset the adapter shows and that row taps index into.
     */
    private ArrayList<ServiceCityBean> showLists;
    private List<ServiceCityBean> filterDateList;

    /**
     * 右边的SideBar
     */
    private SideBar sideBar;

    /**
     * 中间显示的城市列表
     */
    private ListView sortListView;
    private CityListAdapter mAdapter;
    private EmptyLayout emptyLayout;

    private Activity mContext;


    public SearchCityView(Context context) {
        super(context);
        initView(context);
    }

    public SearchCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // The context is cast to Activity, so creating this view with any other kind of Context
        // throws ClassCastException.
        mContext = (Activity) context;
        // The layout is inflated without attaching it to this view and is then added explicitly by
        // addView.
        FrameLayout mLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.activity_city_search, this, false);
        addView(mLayout);
        sideBar = (SideBar) mLayout.findViewById(R.id.sidrbar);
        sortListView = (ListView) mLayout.findViewById(R.id.country_lvcountry);
        emptyLayout = (EmptyLayout) mLayout.findViewById(R.id.ll_empty);
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new ServiceCityComparator();
    }


    public void setAdapter(ArrayList<ServiceCityBean> SourceDateList, final CityItemClickListener listener) {

        showLists = filledData(SourceDateList);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used, and -1 means there is no
                // section for it, so the list does not move.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // The header row added below takes list position 0, so the header count is
                    // added to move from adapter positions to list positions.
                    sortListView.setSelection(position + sortListView.getHeaderViewsCount());
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 减去列表头部的当前位置项
                int index = position - sortListView.getHeaderViewsCount();
                // A negative index means the header row was tapped, and it has no city. For
                // example, with one header, tapping list position 3 selects filterDateList index
                // 2.
                if (index < 0) {
                    return;
                }
                // Taps read filterDateList because that is the list the adapter shows, so after
                // filtering the indexes still match the visible rows.
                ServiceCityBean cityBean = filterDateList.get(index);

                if (listener != null) {
                    listener.onItemClick(cityBean);
                }

                PelmelixUtil.hideKeyboard(mContext);
            }
        });

        // Sorting happens before the copy, so the first display and every empty-filter reset come
        // out in comparator order.
        Collections.sort(showLists, pinyinComparator);
        // A separate list is used so that filterData can clear and refill the shown cities without
        // losing the full set held in showLists.
        filterDateList = new ArrayList<>();
        filterDateList.addAll(showLists);
        mAdapter = new CityListAdapter(mContext, filterDateList);
        sortListView.setAdapter(mAdapter);

        TextView subText = new TextView(mContext);
        subText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // setPadding takes pixels, so this padding does not scale with screen density.
        subText.setPadding(20, 20, 20, 20);
        subText.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        sortListView.addHeaderView(subText);

        LocationBean locationBean = SharedPreferencesUtil.getLocation();
        // With no stored location, the header row stays in place but has no text.
        if (locationBean != null) {
            String city = locationBean.getCity();
            if (TextUtils.isEmpty(city)) {
                subText.setText("当前位置:位置获取失败");
            } else {
                subText.setText("当前位置:" + city);
            }
        }
    }


    /**
     * This changes the given beans in place by setting their letter. It returns a new list that
     * holds the same objects. The letter is the upper-cased first character of
     * characterParser.getSelling(name) when that is A to Z, and "#" otherwise. For example, "xian" gives
     * "X" and "2x" gives "#".
     */
    public ArrayList<ServiceCityBean> filledData(List<ServiceCityBean> date) {

        ArrayList<ServiceCityBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            ServiceCityBean cityBean = date.get(i);
            cityBean.setName(date.get(i).getName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                cityBean.setLetter(sortString.toUpperCase());
            } else {
                cityBean.setLetter("#");
            }

            mSortList.add(cityBean);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    public void filterData(String filterStr) {
        // An empty filter restores every city. Any other filter keeps the cities whose name
        // contains it, or whose characterParser.getSelling(name) starts with it. Both tests are
        // case-sensitive.
        filterDateList.clear();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(showLists);
            mAdapter.updateListView(filterDateList);
        } else {
            for (ServiceCityBean cityBean : showLists) {

                String name = cityBean.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(cityBean);
                }
            }
        }
        // The filtered result is sorted again so it keeps the same letter order as the full list.
        Collections.sort(filterDateList, pinyinComparator);

        mAdapter.updateListView(filterDateList);
        // An empty result hides the list and shows the empty layout with its image and message,
        // and a non-empty result does the reverse.
        if (filterDateList == null || filterDateList.size() == 0) {

            sortListView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            emptyLayout.setResource(R.drawable.no_address, "暂无搜索内容");
        } else {
            sortListView.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);

        }
    }

    public interface CityItemClickListener {
        void onItemClick(ServiceCityBean bean);
    }
}
