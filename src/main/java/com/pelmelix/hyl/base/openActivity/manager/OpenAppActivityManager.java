/*
 * Starts the forgot-password screen by its class name through ActivityFactory and waits for a
 * result, passing an open key that tells that screen how it was reached; one lazily created shared
 * instance serves all callers.
 */
package com.pelmelix.hyl.base.openActivity.manager;

import android.app.Activity;
import android.content.Intent;

import com.pelmelix.hyl.utils.ActivityFactory;

public class OpenAppActivityManager {

    private static final String app_forgetPwdActivity = "com.pelmelix.hyl.owner.activity.ForgetPwdActivity";

    /**
     * Values for the openKey argument of openForgetPwdActivity.
     */
    public static final int forget_pwd_open_key_2 = 2;
    public static final int forget_pwd_open_key_3 = 3;

    private static OpenAppActivityManager manager;

    public static OpenAppActivityManager getInstance() {
        if (manager==null)
            manager = new OpenAppActivityManager();
        return manager;
    }

    /**
     * 打开忘记密码页面
     *
     * @param context Activity
     */
    public void openForgetPwdActivity(Activity context, int requestCode, int openKey) {
        Intent intent = new Intent();
        intent.putExtra("openForgetPwdActivity", openKey);
        ActivityFactory.startActivityForResult(context, intent, app_forgetPwdActivity, requestCode);
    }

}
