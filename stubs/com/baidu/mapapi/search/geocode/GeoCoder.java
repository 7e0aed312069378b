// Stand-in for the Baidu Map Search SDK (not served by any registry here): reverse geocoding answered on the main thread from ADDRESSES, else from the coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class GeoCoder {
    /** Test hook: address by key(lat, lon); a point not listed reads "<city><lat>,<lon>" (city from hyl.location.city). */
    public static final Map<String, String> ADDRESSES = new HashMap<>();

    private OnGetGeoCoderResultListener listener;

    public static String key(double lat, double lon) {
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
                    address = System.getProperty("hyl.location.city", "北京市") + key;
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
