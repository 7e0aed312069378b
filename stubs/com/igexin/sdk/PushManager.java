// Stand-in for Getui push (com.igexin.sdk, not served by any registry here): only the members this app calls.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/** 推送入口：启动推送服务与接收消息的 GTIntentService */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class userServiceClass) {
        context.startService(new Intent(context, userServiceClass));
    }

    public void registerPushIntentService(Context context, Class userIntentServiceClass) {
        context.startService(new Intent(context, userIntentServiceClass));
    }
}
