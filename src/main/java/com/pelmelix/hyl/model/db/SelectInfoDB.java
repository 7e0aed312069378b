/*
 * ORMLite table row holding one JSON string of order filter settings, linked to a user through
 * userId.
 */
package com.pelmelix.hyl.model.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 订单筛选条件（JSON），按用户保存
 */
@DatabaseTable
public class SelectInfoDB extends BaseBean {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Column used to tell one user's saved filter apart from another's.
     */
    @DatabaseField
    private String userId;
    /**
     * Stored as text and not parsed or validated here.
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

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
