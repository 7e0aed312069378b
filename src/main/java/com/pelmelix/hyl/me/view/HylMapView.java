/*
 * Map picker that turns the map's centre into an address. When a map move ends, the centre is
 * reverse-geocoded with the Baidu map SDK. The result recentres the map and goes to the linked
 * MapTitleView, unless the address lies outside that view's city. geocodedTarget breaks the loop
 * this creates: the recentring move ends on the point just geocoded, so it is skipped. The
 * current-location button sends the cached location through the same path at zoom 18, and the SDK
 * search objects are destroyed when the view detaches.
 */
package com.pelmelix.hyl.me.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.utils.ToastUtils;

public class HylMapView extends LinearLayout implements View.OnClickListener {

    private ImageView finishImage;

    private ImageView currentImage;

    private MapView mapView;

    private BaiduMap baiduMap;

    private Activity mContext;

    private GeoCoder geoCoder;

    private LatLng center;

    private DistrictSearch mDistrictSearch;

    private SuggestionSearch suggestionSearch;
    private PoiSearch mPoiSearch;
    private MapTitleView mapTitleView;

    private String address;

    /**
     * The point last geocoded. showCurrent moves the map there, and that move is not geocoded again.
     */
    private LatLng geocodedTarget;

    public HylMapView(Context context) {
        super(context);
        initView(context);
    }

    public HylMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HylMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Links the title view that receives picked addresses; until it is set, geocode results are
     * not passed on.
     */
    public void setData(MapTitleView titleview) {
        mapTitleView = titleview;
    }

    private void initView(Context context) {

        mContext = (Activity) context;

        RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_add_address_map_view, this, false);
        addView(root);

        finishImage = (ImageView) findViewById(R.id.iv_finish);
        currentImage = (ImageView) findViewById(R.id.iv_current);

        finishImage.setOnClickListener(this);
        currentImage.setOnClickListener(this);

        mapView = (MapView) root.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // One GeoCoder serves every request, and latlngToAddress replaces its result listener on
        // each call.
        geoCoder = GeoCoder.newInstance();

        mDistrictSearch = DistrictSearch.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        mPoiSearch = PoiSearch.newInstance();

        mapView.showScaleControl(false);

        initMapChangedListener();

    }

    private void initMapChangedListener() {

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Any move that starts switches the location icon to its non-current look; the
                // current-location click switches it back.
                currentImage.setImageResource(R.drawable.location_current_map_bg);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // An exact match with the last geocoded point is the move made by showCurrent
                // after a geocode. Geocoding it again would repeat forever, while any other
                // target, however close, is geocoded.
                if (geocodedTarget != null && geocodedTarget.latitude == mapStatus.target.latitude
                        && geocodedTarget.longitude == mapStatus.target.longitude) {
                    return;
                }
                center = mapStatus.target;
                float zoom = mapStatus.zoom;

                latlngToAddress(center, zoom);

            }
        });


    }

    /**
     * x is the latitude and y the longitude, in LatLng's argument order. The move ends in
     * onMapStatusChangeFinish like a user drag.
     */
    public void showCurrent(double x, double y, float zoom) {

        center = new LatLng(x, y);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(center).zoom(zoom).build());
        baiduMap.setMapStatus(mapStatusUpdate);

    }

    public void latlngToAddress(final LatLng latLng, final float zoom) {

        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

        // Each call installs a listener that captures this call's point and zoom, so a result is
        // applied with the zoom of the latest request.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null) {

                    // The full address string is used only to test the city, and the semantic
                    // description is the text passed on as the picked address.
                    String city = reverseGeoCodeResult.getAddress();

                    address = reverseGeoCodeResult.getSematicDescription();

                    // Must be set before showCurrent so the move it causes is recognised and
                    // skipped.
                    geocodedTarget = latLng;
                    showCurrent(latLng.latitude, latLng.longitude, zoom);

                    if (mapTitleView != null) {

                        String cityName = mapTitleView.getCityName();

                        // An empty name becomes "", and every string contains "", so with no city
                        // chosen any address is accepted. With city "Hangzhou", an address
                        // containing "Hangzhou" is passed on, and one in another city only shows a
                        // toast.
                        if (TextUtils.isEmpty(cityName)) {
                            cityName = "";
                        }

                        // The picked point lies outside the selected city
                        if (city != null && !city.contains(cityName)) {

                            ToastUtils.show(mContext, "请重新选择城市");

                        } else {
                            mapTitleView.mapMoveFinishCallBack(address, latLng);
                        }

                    }

                }
            }
        });

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the SDK search instances, so this view is not meant to geocode again after it
        // is detached.
        geoCoder.destroy();
        mDistrictSearch.destroy();
        suggestionSearch.destroy();
        mPoiSearch.destroy();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_finish) {
            // The back icon closes the hosting activity.
            mContext.finish();
        }

        if (v.getId() == R.id.iv_current) {

            // Uses the cached location rather than a new fix; with no cache, nothing is geocoded
            // but the icon still switches.
            LocationBean cacheBean = SharedPreferencesUtil.getLocation();

            if (cacheBean != null) {
                mapTitleView.showLeftText(cacheBean.getCity());
                // Setting the city first lets the geocode result be checked against it, at a fixed
                // zoom of 18.
                latlngToAddress(new LatLng(cacheBean.getLat(), cacheBean.getLon()), 18);
            }

            currentImage.setImageResource(R.mipmap.map_current);
        }


    }
}
