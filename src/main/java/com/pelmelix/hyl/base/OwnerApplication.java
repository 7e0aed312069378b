/*
 * Holds app-wide static state: the Application context, server URLs built from one root, the
 * device id and the liveness settings. onCreate also starts the Baidu map SDK.
 */
package com.pelmelix.hyl.base;

import android.app.Application;
import android.content.Context;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 货主端 Application：全局 Context、服务器地址、设备号、活体检测配置
 */
public class OwnerApplication extends Application {

    public static Context context;

    /**
     * 服务器根地址，取自系统属性 hyl.server（以 / 结尾）
     */
    public static String BASE_URL = serverRoot();
    /**
     * Built from BASE_URL when the class loads, so reassigning BASE_URL later does not change this
     * or the URLs below.
     */
    public static String H5_URL = BASE_URL + "h5/";
    public static String API_URL = BASE_URL + "consignorApi/";
    /**
     * 版本检查地址
     */
    public static String CHECK = BASE_URL + "check/version.do";

    /**
     * 设备号，InitActivity 取得电话权限后写入
     */
    public static String IMEI;

    /**
     * 活体检测的动作列表及是否随机
     */
    public static List<LivenessTypeEnum> livenessList =
            new ArrayList<>(Arrays.asList(LivenessTypeEnum.values()));
    public static boolean isLivenessRandom = true;

    private static String serverRoot() {
        // The fallback is a local address, used when the property is unset.
        String root = System.getProperty("hyl.server", "http://127.0.0.1:18080/");
        // Adds the trailing slash when it is missing, so API_URL always ends in "/consignorApi/".
        return root.endsWith("/") ? root : root + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK starts, so any code that reads the static context from here on finds
        // it filled.
        context = this;
        SDKInitializer.initialize(this);
    }
}
