/*
 * Receives Getui push events. The client id is always saved locally and is sent to the server only
 * when a login token exists. Each message payload is ignored when no token exists. Otherwise it is
 * parsed from JSON into a MessageBeanDB and tagged with the logged-in user id. If
 * PelmelixUtil.getTaskPackname reports this app's package, the message is posted on EventBus
 * ("alert" for ALERT messages, otherwise "hasNewMessage" plus a database save). In any other case
 * it becomes a system notification that opens MainActivity. onCreate must run before notification,
 * since it sets up the manager and the single builder that every notification reuses.
 */
package com.pelmelix.hyl.owner.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.dbService.MessageBeanService;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;
import com.pelmelix.hyl.model.req.UpdateClientIDReq;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.owner.activity.MainActivity;
import com.pelmelix.hyl.utils.PelmelixUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 *用于接收个推的消息
 * 
 */
public class OwnerIntentService extends GTIntentService {

    private NotificationManager mNotificationManager;
    /**
     * One builder for the service's lifetime: each notification overwrites title, text, intent and
     * time before build.
     */
    private NotificationCompat.Builder mBuilder;

    public OwnerIntentService() {

    }
    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("获取pidd----------", pid + "");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("获取clientid----------", clientid);
        // Saved whether or not the user is logged in; the server update below needs a non-empty
        // token.
        SharedPreferencesUtil.setCliendId(clientid); //保存cliendId
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getLoginInfo().getToken())) {
            updateClientId(clientid);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Both token and user id come from the cached login info; the token doubles as the "logged
        // in" check.
        LoginRsp rsp = SharedPreferencesUtil.getLoginInfo();
        String token = rsp.getToken();
        String userId = rsp.getUserId();
        if (TextUtils.isEmpty(token)) {
            //如果没有登录，则不接收消息
            return;
        }
        byte[] payload = msg.getPayload();
        // Bytes are decoded with the platform default charset before JSON parsing.
        String content = new String(payload);
        Log.e("推送-------", content);
        MessageBeanDB messageBean = JSON.parseObject(content, MessageBeanDB.class);
        // A payload that fastjson turns into null is dropped without a log or notification.
        if (messageBean == null) {
            return;
        }
        // Stamps the message with the current user id, so saved messages and events carry the
        // owner.
        messageBean.setUserId(userId);
        // This branch runs when PelmelixUtil.getTaskPackname reports this app's package. In that
        // case the message becomes an in-app event instead of a system notification.
        if ("com.pelmelix.hyl.owner".equals(PelmelixUtil.getTaskPackname(((Application) OwnerApplication.context)))) {
            // ALERT messages are only posted as an "alert" event and are not written to the
            // database.
            if ("ALERT".equals(messageBean.getType())) {
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("alert");
                eventBusBean.setParams(messageBean);
                EventBus.getDefault().post(eventBusBean);
            } else {
                //通知有新消息，并将新消息存入数据库
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("hasNewMessage");
                eventBusBean.setParams(messageBean);
                EventBus.getDefault().post(eventBusBean);
                // Other message types are both announced to listeners and stored through
                // MessageBeanService.
                MessageBeanService messageBeanService = new MessageBeanService(context);
                messageBeanService.add(messageBean);
            }
        } else {
            // When the app's package is not reported, the message is shown only as a notification
            // and is not stored.
            if (messageBean != null) {
                //发送推送消息
                notification(messageBean);
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    /**
     * 更新clientid
     */
    private void updateClientId(String clientId) {
        // Posts the client id to consignorApi/updateClientId.do; the response type is
        // ValidateBindPayRsp, and every callback is empty, so success and errors are both ignored.
        UpdateClientIDReq updateClientIDReq = new UpdateClientIDReq();
        updateClientIDReq.setClientId(clientId);
        BaseApi api = new BaseApi();
        api.mRequest.post(new PelmelixRequest.NetRsponseListener<ValidateBindPayRsp>() {
            @Override
            public void onSuccessful(ValidateBindPayRsp validateBindPayRsp) {
            }

            @Override
            public void onErrorStatus(String code, String message) {
            }

            @Override
            public void onEnd() {
            }
        }, updateClientIDReq, ValidateBindPayRsp.class, "consignorApi/updateClientId.do");
    }

    /**
     * 通知
     */
    private void notification(MessageBeanDB messageBean) {
        // The millisecond clock cast to int keeps its low 32 bits, giving notifications made at
        // different milliseconds different ids, so they don't replace each other.
        int notifactionId = (int) System.currentTimeMillis();
        // Defaults of 0 means no sound, vibration or light; the title also serves as ticker text.
        mBuilder.setContentTitle(messageBean.getTitle())
                .setAutoCancel(true)
                .setContentText(messageBean.getContent())
                .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL, notifactionId, messageBean))
                .setTicker(messageBean.getTitle())
                .setWhen(System.currentTimeMillis())
                .setDefaults(0)
                .setOngoing(false)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.icon);
        mNotificationManager.notify(notifactionId,
                mBuilder.build());
    }

    /**
     * The notification id is reused as the PendingIntent request code, so each notification keeps
     * its own extras; MainActivity gets openType 1 and the message.
     */
    public PendingIntent getDefalutIntent(int flags, int notifactionId, MessageBeanDB messageBean) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("openType", 1);
        intent.putExtra("messageBean", messageBean);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifactionId, intent, flags);
        return pendingIntent;
    }
}
