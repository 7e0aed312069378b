/*
 * Shows a searchable list of the cities passed in the intent and returns the city the user picks.
 * There is no presenter, so the MVP base attaches nothing. The title's left button closes the
 * screen with no result. Tapping a city sets RESULT_OK with the bean's id and name and then
 * finishes.
 */
package com.pelmelix.hyl.base.activity;

import android.content.Intent;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.me.view.SearchCityView;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.view.baseview.TitleView;

import java.util.ArrayList;

/**
 * 城市选择：extra "cityLists" 传入可选城市，选中后返回 extra "id"（线路 id）和 "name"
 */
public class CityListActivity extends MVPBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.base_activity_city_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null makes MVPBaseActivity skip attachView.
        return null;
    }

    @Override
    protected void onCreate() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("选择城市");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        ArrayList<ServiceCityBean> cityLists = (ArrayList<ServiceCityBean>) getIntent().getSerializableExtra("cityLists");
        // A missing extra becomes an empty list, so the search view never gets null.
        if (cityLists == null) {
            cityLists = new ArrayList<>();
        }
        SearchCityView searchCityView = (SearchCityView) findViewById(R.id.city_search);
        searchCityView.setAdapter(cityLists, new SearchCityView.CityItemClickListener() {
            @Override
            public void onItemClick(ServiceCityBean bean) {
                Intent data = new Intent();
                data.putExtra("id", bean.getId());
                data.putExtra("name", bean.getName());
                // The result is set before finish so that the caller's onActivityResult receives
                // it.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
