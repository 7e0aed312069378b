/*
 * Checks whether the permissions for a request code are granted and, if they are not, asks for
 * them through the given Activity. getPermissions is the single mapping from code to permissions,
 * used both when asking and, by code number, when a result comes back. Each public check method is
 * one call to check with a fixed code.
 */
package com.pelmelix.hyl.lib.photo.select;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限检查：各 check 方法返回是否已授权；未授权且传入的是 Activity 时，
 * 以对应请求码申请权限（结果由 MVPBaseActivity.onRequestPermissionsResult 分发）
 */
public class PermissionsChecker {

    /**
     * These values are passed as request codes to requestPermissions, so the result callback
     * receives the same number and can map it back with getPermissions.
     */
    public static final int CODE_CAMERA = 10002;
    public static final int CODE_CALL_PHONE = 10003;
    public static final int CODE_STORAGE = 10004;
    public static final int CODE_LOCATION = 10005;
    public static final int CODE_PHONE_STATE = 10009;

    /**
     * 请求码对应的权限
     */
    public static String[] getPermissions(int code) {
        switch (code) {
            case CODE_CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case CODE_CALL_PHONE:
                return new String[]{Manifest.permission.CALL_PHONE};
            case CODE_STORAGE:
                // Both storage permissions go out in one request under a single code, and so do
                // both location permissions at 342.
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
            case CODE_LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
            case CODE_PHONE_STATE:
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            default:
                // An unknown code yields an empty array. lacksPermissions then returns false, so
                // check reports the permission as granted.
                return new String[0];
        }
    }

    /**
     * 是否缺少其中任一权限
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Returns true at the first permission that is not granted. An empty array never enters
        // the loop and yields false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    private static boolean check(Context context, int code) {
        String[] permissions = getPermissions(code);
        if (!lacksPermissions(context, permissions)) {
            return true;
        }
        // A non-Activity context, such as the application context, only gets false, and no request
        // is shown.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, code);
        }
        // Still false after requesting, because the user's answer arrives later through the result
        // callback.
        return false;
    }

    public static boolean checkCameraPermission(Context context) {
        return check(context, CODE_CAMERA);
    }

    /**
     * 拍照/选图需要读写存储
     */
    public static boolean checkCameraScanPermission(Context context) {
        // Uses the same code as checkExternalStoragePermission, so a result callback cannot tell
        // the two callers apart.
        return check(context, CODE_STORAGE);
    }

    public static boolean checkExternalStoragePermission(Context context) {
        return check(context, CODE_STORAGE);
    }

    public static boolean checkIMEIPermission(Context context) {
        return check(context, CODE_PHONE_STATE);
    }

    public static boolean checkLocationPermission(Context context) {
        return check(context, CODE_LOCATION);
    }

    public static boolean checkPhonePermission(Context context) {
        return check(context, CODE_CALL_PHONE);
    }
}
