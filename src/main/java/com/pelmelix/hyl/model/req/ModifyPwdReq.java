/*
 * Request to change the login password for a given userId, carrying the old and the new password.
 * Unlike ModifyPayPswdReq it names the user explicitly, and neither password is hashed or compared
 * here.
 */
package com.pelmelix.hyl.model.req;

/**
 * 修改登录密码请求
 */
public class ModifyPwdReq {
    private String userId;
    private String oldPassword;
    private String newPassword;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
