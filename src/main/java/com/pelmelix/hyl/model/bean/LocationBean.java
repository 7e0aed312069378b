/*
 * Location record that ORMLite persists to its own table, with every annotated field a column,
 * keyed per user by userId. The local flag exists only in memory.
 */
package com.pelmelix.hyl.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 位置信息（也存入本地数据库，按 userId 查询）
 */
@DatabaseTable
public class LocationBean extends BaseBean {
    /**
     * ORMLite fills this on insert. A new object keeps 0 until it has been created in the
     * database.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Column that ties each stored location to one user.
     */
    @DatabaseField
    private String userId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String address;
    @DatabaseField
    private String city;
    @DatabaseField
    private double lat;
    @DatabaseField
    private double lon;
    /**
     * Stored as a float column; units are not defined here.
     */
    @DatabaseField
    private float speed;
    private boolean local;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
