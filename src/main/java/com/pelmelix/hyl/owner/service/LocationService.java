/*
 * Keeps positioning running in the background by starting LocationListener's loop once, when the
 * service is created.
 */
package com.pelmelix.hyl.owner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 定位服务：由 MainActivity 在取得位置权限后启动，创建时开始循环定位（LocationListener）
 */
public class LocationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // 只在创建时开始一次，重复 startService 不会重复注册定位回调
        LocationListener.getInstance().getPosition();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then starts positioning again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
