// Stand-in for the Baidu Location SDK (not served by any registry here): start() reports one fix on the main thread, at the position the system properties
// hyl.location.lat / hyl.location.lon / hyl.location.city / hyl.location.address give (defaults: Tian'anmen, 北京, 北京市东城区; the city as the app's server names it).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        final BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("hyl.location.lat", "39.9087")),
                Double.parseDouble(System.getProperty("hyl.location.lon", "116.3975")),
                System.getProperty("hyl.location.city", "北京"),
                System.getProperty("hyl.location.address", "北京市东城区"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
