/*
 * Empty service whose only member refuses binding by returning null.
 */
package com.pelmelix.hyl.owner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务（交给 PushManager.initialize 的服务类），推送消息由 OwnerIntentService 接收
 */
public class OwnerPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
