/*
 * ORMLite table row for one pushed message, stored per user. Every annotated field maps to a
 * column, and the read flag uses the column name isRead rather than its field name.
 */
package com.pelmelix.hyl.model.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 推送消息
 */
@DatabaseTable
public class MessageBeanDB extends BaseBean {
    /**
     * Assigned by ORMLite on insert and 0 before that.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Column that separates messages stored for different users on the same device.
     */
    @DatabaseField
    private String userId;
    @DatabaseField
    private String type;
    @DatabaseField
    private String title;
    @DatabaseField
    private String content;
    /**
     * A separate column from title; nothing here relates the two.
     */
    @DatabaseField
    private String messgeTitle;
    /**
     * TaskDialog shows a "view" button only when this is non-empty, and opens it as the page
     * address.
     */
    @DatabaseField
    private String h5Url;
    @DatabaseField
    private String infoImgUrl;
    @DatabaseField
    private String refreshTab;
    /**
     * Stored as a long; its unit is not fixed by this class.
     */
    @DatabaseField
    private long time;
    /**
     * The column is named isRead rather than read, so column-based queries must use "isRead".
     * Unread is the default false.
     */
    @DatabaseField(columnName = "isRead")
    private boolean read;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessgeTitle() {
        return messgeTitle;
    }

    public void setMessgeTitle(String messgeTitle) {
        this.messgeTitle = messgeTitle;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getInfoImgUrl() {
        return infoImgUrl;
    }

    public void setInfoImgUrl(String infoImgUrl) {
        this.infoImgUrl = infoImgUrl;
    }

    public String getRefreshTab() {
        return refreshTab;
    }

    public void setRefreshTab(String refreshTab) {
        this.refreshTab = refreshTab;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
