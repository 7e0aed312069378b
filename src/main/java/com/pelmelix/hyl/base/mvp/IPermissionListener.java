package com.pelmelix.hyl.base.mvp;

/**
 * 运行时权限申请的回调；申请哪些权限由 getPermissionCode 的请求码决定
 * （见 PermissionsChecker.getPermissions）
 */
public interface IPermissionListener {

    int getPermissionCode();

    void getPermissSuccess();

    void getPermissFail();
}
