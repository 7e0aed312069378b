/*
 * Shows a map screen for picking an address. It reads the service-city list from the "cityLists"
 * extra, gives it to the title view, and links the map view to that title view. If a location was
 * saved, the city is shown and the map resolves that point at zoom 18. A result for request code
 * 1234 passes the chosen city, address and coordinates to the title view and recentres the map on
 * them.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.view.HylMapView;
import com.pelmelix.hyl.me.view.MapTitleView;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;

import java.util.ArrayList;

public class AddAddressMapActivity extends MVPBaseActivity {

    @BindView(R.id.ll_title)
    public MapTitleView mapTitleView;

    @BindView(R.id.mapview)
    public HylMapView hylMapView;

    //传递下来的城市列表
    private ArrayList<ServiceCityBean> cityLists;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_address_map;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        // getSerializableExtra returns null when the extra is absent, so the title view may
        // receive null here.
        cityLists = (ArrayList<ServiceCityBean>) getIntent().getSerializableExtra("cityLists");
        mapTitleView.setData(cityLists);
        hylMapView.setData(mapTitleView);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        /**
         * 获取保存的当前位置
         */
        LocationBean locationBean = SharedPreferencesUtil.getLocation();
        // With no saved location, no city text is set and the map is not moved.
        if (locationBean != null) {
            mapTitleView.showLeftText(locationBean.getCity());
            LatLng lng = new LatLng(locationBean.getLat(), locationBean.getLon());
            hylMapView.latlngToAddress(lng, 18.0F);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only request code 1234 is handled, and a null result Intent, as from a cancelled
            // pick, is skipped entirely.
            if (requestCode == 1234) {
                String cityStr = data.getStringExtra("cityName");
                String cityCode = data.getStringExtra("cityCode");
                String selectStr = data.getStringExtra("selectAddress");
                data.getStringExtra("showName");
                // Missing coordinates default to 0, so the map would be centred at 0,0 in that
                // case.
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                mapTitleView.onActivityResult(cityStr, cityCode, selectStr, latitude, longitude);
                // Uses zoom 18, the same value as the initial centring in initData.
                hylMapView.showCurrent(latitude, longitude, 18.0F);
            }
        }
    }
}
