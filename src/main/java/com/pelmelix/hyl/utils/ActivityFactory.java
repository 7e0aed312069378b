/*
 * Starts screens from a class-name string, which Intent.setClassName resolves within the caller's
 * package.
 */
package com.pelmelix.hyl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 按类名打开界面（各模块间不直接依赖界面类）
 */
public class ActivityFactory {

    public static void startActivity(Context context, String className) {
        startActivity(context, new Intent(), className);
    }

    public static void startActivity(Context context, Intent intent, String className) {
        intent.setClassName(context, className);
        // Starting an activity from a non-Activity context such as a service requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, String className, int requestCode) {
        // The given Intent is changed in place, so any extras put on it beforehand are kept.
        intent.setClassName(activity, className);
        activity.startActivityForResult(intent, requestCode);
    }
}
