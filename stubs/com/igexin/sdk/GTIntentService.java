// Stand-in for Getui push (com.igexin.sdk, not served by any registry here): only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 接收推送事件的服务。首次启动时回调进程号与 clientid（本机生成并保存，之后不变）；
 * 启动 Intent 带 extra "payload"（byte[] 或 String）时回调一条透传消息。回调在主线程执行。
 */
public abstract class GTIntentService extends Service {
    public static final String EXTRA_PAYLOAD = "payload";
    private boolean started;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;
            onReceiveServicePid(this, Process.myPid());
            onReceiveClientId(this, clientId());
        }
        Object payload = intent == null ? null : intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_PAYLOAD);
        if (payload != null) {
            byte[] bytes = payload instanceof byte[] ? (byte[]) payload : String.valueOf(payload).getBytes(StandardCharsets.UTF_8);
            onReceiveMessageData(this, new GTTransmitMessage(bytes));
        }
        return START_NOT_STICKY;
    }

    private String clientId() {
        SharedPreferences sp = getSharedPreferences("igexin_stand_in", MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            // This stub makes the clientid a random UUID kept on the device; Getui issues it from
            // its own servers.
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).apply();
        }
        return cid;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    /**
     * This stub never calls this method or onReceiveCommandResult; Getui calls them on connection
     * changes and command replies.
     */
    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
