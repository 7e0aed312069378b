/*
 * Holder for one sub-account: its uid, name, phone and avatar address, plus two flags. The strings
 * start null and both flags start false, so an unset flag reads as not deleted and not checked.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 子账户
 */
public class ChildUserBean extends BaseBean {
    private String uid;
    private String userName;
    private String phone;
    private String avatarUrl;
    /**
     * Plain boolean with no link to ownerCheck; each flag is set independently.
     */
    private boolean deleted;
    private boolean ownerCheck;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isOwnerCheck() {
        return ownerCheck;
    }

    public void setOwnerCheck(boolean ownerCheck) {
        this.ownerCheck = ownerCheck;
    }
}
