// Stand-in for the Baidu Map Search SDK (not served by any registry here): reverse geocoding answered on the main thread from ADDRESSES (the places
// SuggestionSearch knows and the default location), else from the coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class GeoCoder {
    /** Address by key(lat, lon); a point not listed reads "<city><lat>,<lon>" (city from hyl.location.city). */
    private static final Map<String, String> ADDRESSES = new HashMap<>();

    static {
        ADDRESSES.put(key(39.9087, 116.3975), "北京市东城区天安门广场");
        ADDRESSES.put(key(39.9029, 116.4270), "北京市东城区毛家湾胡同甲13号");
        ADDRESSES.put(key(39.8949, 116.3220), "北京市丰台区莲花池东路118号");
        ADDRESSES.put(key(31.1942, 121.3203), "上海市闵行区申贵路1500号");
    }

    private OnGetGeoCoderResultListener listener;

    private static String key(double lat, double lon) {
        return lat + "," + lon;
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The listener set when the answer arrives gets it. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option.location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String key = key(location.latitude, location.longitude);
                String address = ADDRESSES.get(key);
                if (address == null) {
                    address = System.getProperty("hyl.location.city", "北京") + key;
                }
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(location, address));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
