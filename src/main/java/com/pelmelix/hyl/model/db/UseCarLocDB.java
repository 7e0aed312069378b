/*
 * ORMLite table row holding one JSON string, linked to both a user and a route. The three string
 * columns are null until set, and the generated id is 0 until insert.
 */
package com.pelmelix.hyl.model.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 已提交的用车请求（JSON），按线路保存
 */
@DatabaseTable
public class UseCarLocDB extends BaseBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    /**
     * Second key next to userId, so one user can have a separate saved row per route.
     */
    @DatabaseField
    private String routeId;
    /**
     * Stored as text and not parsed here.
     */
    @DatabaseField
    private String json;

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

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
