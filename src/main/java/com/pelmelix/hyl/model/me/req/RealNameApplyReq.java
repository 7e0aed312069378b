/*
 * Holds a nickname and an avatar URL for a personal info update, each a plain string with a getter
 * and setter.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 个人信息修改请求
 */
public class RealNameApplyReq {
    private String nickName;
    private String avatarUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
