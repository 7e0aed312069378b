/*
 * Draws one driving route on a Baidu map. setData stores the route, and addToMap first clears what
 * this layer drew before, then adds a polyline through every step's waypoints plus start and end
 * markers. Each overlay it adds is recorded in mOverlayList, and removeFromMap and zoomToSpan work
 * only from that list, so zoomToSpan needs addToMap to have run first. Subclasses override the
 * three getters to change the line colour and the icons.
 */
package com.pelmelix.hyl.base.view;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路线的折线和起点、终点标注画到地图上。子类可改线条颜色和起终点图标
 */
public class DrivingRouteOverlay {

    protected BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    /**
     * Overlays this layer has put on the map, so removeFromMap and zoomToSpan touch only them.
     */
    private List<Overlay> mOverlayList = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    /**
     * 线条颜色，0 时用默认的蓝色
     */
    public int getLineColor() {
        // A return of 0 selects the default colour, so an override that returns 0 also gets the
        // default.
        return 0;
    }

    /**
     * 起点图标，null 时不设图标
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 终点图标，null 时不设图标
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * 先移除本图层已画的内容，再画路线折线和起终点标注
     */
    public final void addToMap() {
        // Does nothing until both the map and the route are set.
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        // Clearing first means calling addToMap twice does not leave two copies on the map.
        removeFromMap();
        List<LatLng> points = new ArrayList<>();
        // The waypoints of all steps are joined into one line in step order.
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        // A polyline needs at least two points, so with fewer only the markers are drawn.
        if (points.size() >= 2) {
            // The default is blue at alpha 178 out of 255, about 70% opaque.
            int color = getLineColor() != 0 ? getLineColor() : Color.argb(178, 0, 78, 255);
            mOverlayList.add(mBaiduMap.addOverlay(new PolylineOptions().points(points).color(color).width(10)));
        }
        if (mRouteLine.getStarting() != null) {
            // The icon can be null, as getStartMarker allows.
            mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions()
                    .position(mRouteLine.getStarting().getLocation()).icon(getStartMarker())));
        }
        if (mRouteLine.getTerminal() != null) {
            mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions()
                    .position(mRouteLine.getTerminal().getLocation()).icon(getTerminalMarker())));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        // Cleared so later zoom or remove calls see only overlays that are still on the map.
        mOverlayList.clear();
    }

    /**
     * 把地图移到本图层所有点的范围中央
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            // Markers add their position and polylines add all their points; other overlay types
            // are skipped.
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    builder.include(point);
                }
            }
        }
        LatLngBounds bounds = builder.build();
        if (mBaiduMap != null && bounds != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }
}
