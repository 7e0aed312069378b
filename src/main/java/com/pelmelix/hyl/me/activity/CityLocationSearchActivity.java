/*
 * Lets the user switch between a city list and a place search within the chosen city, then returns
 * the picked place to the caller. The launching intent supplies the city list, the open mode and
 * the starting city, and openType decides which panel shows first. Picking a city switches to the
 * place panel for that city. Picking a place sets the result, finishes the screen, and stores the
 * place on a worker thread.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import com.pelmelix.hyl.me.R2;

import com.pelmelix.hyl.base.dbService.LocationBeanService;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.view.AddAddressTitleView;
import com.pelmelix.hyl.me.view.PoiTitleView;
import com.pelmelix.hyl.me.view.SearchCityView;
import com.pelmelix.hyl.me.view.SearchLocationView;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.utils.ThreadFactory;

import java.util.ArrayList;

public class CityLocationSearchActivity extends MVPBaseActivity {

    public static final int open_type_city = 1;//启动城市
    public static final int open_type_poi = 2;//启动位置

    private ArrayList<ServiceCityBean> cityLists;
    private String mCityName;
    private String mCityCode;

    /**
     * Read from the "openType" extra and defaults to -1, in which case typeOfView changes neither
     * panel's visibility.
     */
    private int openType;
    @BindView(R2.id.titleview)
    public PoiTitleView poiTitleView;
    @BindView(R2.id.ll_city_search)
    public SearchCityView selectCityView;
    @BindView(R2.id.lv_like)
    public SearchLocationView poiView;

    private LocationBeanService service;

    @Override
    protected int getContentView() {
        return R.layout.activity_city_location_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen supplies no presenter.
        return null;
    }

    @Override
    protected void onCreate() {
        // All four extras are read before initView, because the title, the city adapter and the
        // first search all depend on them.
        cityLists = (ArrayList<ServiceCityBean>) getIntent().getSerializableExtra("cityLists");
        openType = getIntent().getIntExtra("openType", -1);
        mCityName = getIntent().getStringExtra("cityName");
        mCityCode = getIntent().getStringExtra("cityCode");
        initView();
    }

    private void initView() {
        initTitle();
        setCityAdapter();
        typeOfView("");
    }

    private void setCityAdapter(){
        selectCityView.setAdapter(cityLists, new SearchCityView.CityItemClickListener() {
            @Override
            public void onItemClick(ServiceCityBean bean) {
                poiTitleView.setPoiEditFousable();
                // Updating the current city here makes later searches and the returned result use
                // the picked city.
                mCityName = bean.getName();
                mCityCode = bean.getCode();
                // Switches to the place panel and searches the newly chosen city with an empty
                // query.
                showPoiClick("");
            }
        });
    }

    private void typeOfView(String text){
        if (open_type_city == openType) {
            showCityClick();
        } else if (open_type_poi == openType) {
            showPoiClick(text);
        }
    }

    private void initTitle() {
        poiTitleView.setData(cityLists,openType);
        poiTitleView.showLeftText(mCityName);
        poiTitleView.setEditTextChangedListener(new AddAddressTitleView.EditTextChangedListener() {
            @Override
            public void addCityChanged(String text) {
                // Text in the city field filters the city list, while text in the search field
                // searches places in the current mCityName.
                selectCityView.filterData(text);
            }
            @Override
            public void addSearchChanged(String text) {
                poiView.search(mCityName,text);
            }
        });
        poiTitleView.setTitleClickListener(new PoiTitleView.TitleClickListener() {
            @Override
            public void cityClick() {
                showCityClick();
            }

            @Override
            public void poiClick() {
                showPoiClick("");
            }
        });
        poiView.initData();
        poiView.setPoiOnItemClick(new SearchLocationView.PoiOnItemClick() {
            @Override
            public void onItemClick(LocationBean bean) {
                // The result carries the current city name and code, plus the picked place's
                // coordinates, address and name.
                Intent intent = new Intent();
                intent.putExtra("cityName", mCityName);
                intent.putExtra("cityCode", mCityCode);
                intent.putExtra("latitude", bean.getLat());
                intent.putExtra("longitude", bean.getLon());
                intent.putExtra("selectAddress", bean.getAddress());
                intent.putExtra("showName", bean.getName());
                setResult(RESULT_OK, intent);
                finish();

                // The place is saved after finish() has been called, on a worker thread. The
                // service is created on first use and kept in a field for later saves.
                ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
                    @Override
                    public void run() {
                        if (service == null) {
                            service = new LocationBeanService(CityLocationSearchActivity.this);
                        }
                        service.add(bean);
                    }
                });

            }
        });
    }

    private void showCityClick() {
        selectCityView.setVisibility(View.VISIBLE);
        poiView.setVisibility(View.GONE);
    }

    private void showPoiClick(String searchStr) {
        selectCityView.setVisibility(View.GONE);
        poiView.setVisibility(View.VISIBLE);
        poiView.search(mCityName,searchStr);
        poiTitleView.showLeftText(mCityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_in);
    }

}
