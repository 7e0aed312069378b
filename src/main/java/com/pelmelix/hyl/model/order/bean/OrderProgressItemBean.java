/*
 * Describes one order progress or exception node: a type code and type name, a name, a time, an
 * address, a duration, a reason, image URLs and coordinates.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 订单进度 / 异常节点
 */
public class OrderProgressItemBean extends BaseBean {
    /**
     * type and typeName are independent, so setting type does not change typeName.
     */
    private String type;
    private String typeName;
    private String name;
    private String time;
    private String address;
    /**
     * duration and time are Strings. This class does not compute a duration from the times and
     * does not parse either value.
     */
    private String duration;
    private String reason;
    /**
     * imageUrls is a single String even though its name is plural. Any splitting into separate
     * URLs is done outside this class.
     */
    private String imageUrls;
    /**
     * Unset coordinates read as 0.0 because these fields are primitive doubles.
     */
    private double lat;
    private double lon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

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
