/*
 * Request holding the current and the new payment password as plain strings; nothing here checks
 * that they differ or that they meet any rule.
 */
package com.pelmelix.hyl.model.req;

/**
 * 修改支付密码请求
 */
public class ModifyPayPswdReq {
    private String oldPassword;
    private String newPassword;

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
