/*
 * ORMLite table row holding one JSON string; the JSON is stored as text and is not parsed here.
 */
package com.pelmelix.hyl.model.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 基础字典数据（JSON）
 */
@DatabaseTable
public class BaseInfoDB extends BaseBean {
    /**
     * Assigned by ORMLite on insert and 0 before that.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String json;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
