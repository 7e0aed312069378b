/*
 * Shows toasts from any thread: on the main looper the toast appears at once, otherwise the same
 * call is posted to a handler bound to the main looper.
 */
package com.pelmelix.hyl.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司提示，可在任意线程调用
 */
public class ToastUtils {

    /**
     * Built once on the main looper, so posted work always runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * @param isLong true-长时间显示
     */
    public static void show(final Context context, final String msg, final boolean isLong) {
        // A null context or empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 用 showContext 显示提示
     */
    public static void show(Context context, String msg, Context showContext) {
        // showContext is used when it is non-null; context serves only as the fallback.
        show(showContext != null ? showContext : context, msg, false);
    }
}
