// Stand-in for the Baidu Map Search SDK (not served by any registry here): route planning; a driving search answers on the main thread with one straight-leg line through the given nodes.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final List<LatLng> nodes = new ArrayList<>();
        nodes.add(option.from.getLocation());
        if (option.passBy != null) {
            for (PlanNode node : option.passBy) {
                nodes.add(node.getLocation());
            }
        }
        nodes.add(option.to.getLocation());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(new DrivingRouteResult(new DrivingRouteLine(nodes)));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
