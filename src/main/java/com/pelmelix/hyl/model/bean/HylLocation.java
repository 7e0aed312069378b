/*
 * Plain latitude and longitude pair as doubles; both read 0.0 until their setters are called.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 轨迹点
 */
public class HylLocation extends BaseBean {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
