/*
 * Constructing this shows a one-button re-login dialog on the top screen, and confirming it logs
 * out. The static shownOn stops the dialog from repeating on the same screen until the user
 * confirms.
 */
package com.pelmelix.hyl.base.view;

import android.app.Activity;

import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.utils.ActivityManager;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;

/**
 * token 失效时在当前界面提示重新登录，确定后退出登录
 */
public class LogoutDialog {

    /**
     * 已弹出提示的界面，同一界面上多个请求同时失效时只弹一次
     */
    private static Activity shownOn;

    public LogoutDialog() {
        final Activity context = ActivityManager.getScreenManager().currentActivity();
        // If there is no screen, or the dialog is already up on this one, there is nothing to do.
        if (context == null || context == shownOn) {
            return;
        }
        shownOn = context;
        new HylAlertDialog.Builder(context)
                .setTitle("提示")
                .setContent("登录已失效,请重新登录")
                .setRightContent("确定")
                .setShowLeft(false)
                .setClickListner(new HylAlertDialog.DialogClickListner() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // Cleared before logout so a later expiry on this same screen can show the
                        // dialog again.
                        shownOn = null;
                        OwnerUtil.logout(context);
                    }
                }).build();
    }
}
