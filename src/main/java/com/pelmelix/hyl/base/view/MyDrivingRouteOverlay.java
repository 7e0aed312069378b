/*
 * Driving-route overlay whose start and end markers and line color come from values given at
 * construction instead of the parent's defaults. With the one-argument constructor, both resource
 * ids and the color stay 0.
 */
package com.pelmelix.hyl.base.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

/**
 * 自定义起点终点圖標和线条的颜色
 */
public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    private int beginResId;
    private int endResId;
    private int color;

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public MyDrivingRouteOverlay(BaiduMap baiduMap, int beginResId, int endResId, int color) {
        super(baiduMap);
        this.beginResId = beginResId;
        this.endResId = endResId;
        this.color = color;
    }

    @Override
    public int getLineColor() {
        return color;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        // A new descriptor is built from the resource on each call.
        return BitmapDescriptorFactory.fromResource(beginResId);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(endResId);
    }
}
