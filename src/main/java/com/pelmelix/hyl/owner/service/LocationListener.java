/*
 * Runs Baidu location updates and stores each fix in shared preferences as a LocationBean. Callers
 * take the lazily created shared instance from getInstance and call getPosition, which sets the
 * client options, registers a new callback and starts the client. Each callback either clears the
 * stored location (no location, or coordinates equal to Double.MIN_VALUE) or saves latitude,
 * longitude, speed, address and city. When a fix carries no address, latlngToAddress asks the
 * shared GeoCoder, and its result callback saves the bean later with the looked-up address and a
 * null city.
 */
package com.pelmelix.hyl.owner.service;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.bean.LocationBean;

/**
 * 百度地图定位类
 */
public class LocationListener {

    /**
     * Shared instance, created on the first getInstance call and returned by every later one.
     */
    private static LocationListener locationListener = null;
    /**
     * Built when the singleton is constructed; the client is tied to the application context, not
     * to a screen.
     */
    private LocationClient locationClient = new LocationClient(OwnerApplication.context);
    private LocationClientOption option = new LocationClientOption();
    private GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * Takes the class lock only while the field is still null, then creates the instance inside
     * it.
     */
    public static LocationListener getInstance() {
        if (locationListener == null) {
            synchronized (LocationListener.class) {
                locationListener = new LocationListener();
            }
        }
        return locationListener;
    }

    /**
     * 这个方法可以主动/被动循环获取一直当前的坐标
     */
    public void getPosition() {
        option.setOpenGps(true);
        // Coordinates are requested as bd09ll, so latitude and longitude are stored, and later
        // geocoded, in that system.
        option.setCoorType("bd09ll");
        option.setPriority(2);//设置定位模式
        option.setProdName("driver");
        // Scan span is in milliseconds: 60000 asks for a fix about once a minute.
        option.setScanSpan(60000);
        // Asking for the address lets most fixes be saved directly, without the reverse-geocode
        // request.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null location overwrites any earlier stored fix with null instead of leaving
                // the old one in place.
                if (location == null) {
                    SharedPreferencesUtil.setLoaction(null);
                } else {
                    final double latitude = location.getLatitude();
                    final double lonitude = location.getLongitude();
                    // Either coordinate equal to Double.MIN_VALUE is treated as "no fix" and
                    // clears the stored location the same way.
                    if (latitude == Double.MIN_VALUE || lonitude == Double.MIN_VALUE) {
                        SharedPreferencesUtil.setLoaction(null);
                    } else {
                        float speed = location.getSpeed();
                        location.getLocType();
                        String address = location.getAddress().address;
                        String city = location.getCity();
                        // Empty or null address: the bean is saved asynchronously by
                        // latlngToAddress, and the city read above is not passed on.
                        if (TextUtils.isEmpty(address)) {
                            latlngToAddress(latitude, lonitude,speed);
                        } else {
                            LocationBean locationBean = new LocationBean();
                            locationBean.setLat(latitude);
                            locationBean.setLon(lonitude);
                            locationBean.setAddress(address);
                            locationBean.setSpeed(speed);
                            locationBean.setCity(city);  
                            SharedPreferencesUtil.setLoaction(locationBean);
                        }
                    }
                }
            }
        });
        locationClient.start();
    }


    /**
     * 根据经纬度反查地址并保存定位信息
     */
    private void latlngToAddress(final double lat, final double lon, final float speed) {
        LatLng ptCenter = new LatLng(lat, lon);
        // The request goes to the shared geoCoder, then a new result listener is set that captures
        // this call's lat, lon and speed.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // addr stays null when there is no result, yet the coordinates and speed are still
                // saved.
                String addr = null;
                if (result != null) {
                    addr = result.getAddress();
                }
                LocationBean locationBean = new LocationBean();
                locationBean.setLat(lat);
                locationBean.setLon(lon);
                locationBean.setAddress(addr);
                locationBean.setSpeed(speed);
                // City is always null on this path, because the reverse-geocode address is the
                // only text stored.
                locationBean.setCity(null);
                SharedPreferencesUtil.setLoaction(locationBean);
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                //根据地址信息转换为经纬度坐标
            }
        });
    }

}
