/*
 * Checks the server for a newer app version as soon as it is constructed and, when an update is
 * flagged, shows a version dialog whose download button fetches the package and installs it. The
 * status string from the response is kept in isForceFlag and decides, in every download callback,
 * whether progress shows in an UpdateDialog (status "2" or "0") or in notification 1. installPath
 * carries the saved file path from the download callback to onActivityResult, which installs after
 * the unknown-sources settings screen returns request code 1000. cancle removes the progress
 * notification.
 */
package com.pelmelix.hyl.api;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.pelmelix.hyl.base.Interface.ActivityResultProxy;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.view.CheckVersionDialog;
import com.pelmelix.hyl.base.view.UpdateDialog;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.CheckVersionReq;
import com.pelmelix.hyl.net.model.CheckVersionRsp;
import com.pelmelix.hyl.utils.PelmelixUtil;

import java.io.File;

public class CheckVersionApi extends BaseApi implements ActivityResultProxy{

    private Activity context;
    private Notification.Builder mBuilder;
    private NotificationManager mNotificationManager;

    /**
     * Field initializers, including apkListener, run before this body, so the listener handed to
     * the dialog is already set.
     */
    public CheckVersionApi(final INetRequestCallBack<CheckVersionRsp> listener, Activity context){
        this.context = context;
        mRequest.checkVersion(new PelmelixRequest.NetRsponseListener<CheckVersionRsp>() {
            @Override
            public void onSuccessful(CheckVersionRsp result) {
                if(listener != null){
                    listener.onSuccess(result);
                }
                // The caller's listener is told first, then a non-null result is stored; status
                // "0" means no dialog is shown.
                if(result != null){
                    SharedPreferencesUtil.setVersion(result);
                    if(!"0".equals(result.getStatus())){
                        // Saved before the dialog opens because the download callbacks read it
                        // later.
                        isForceFlag = result.getStatus();
                        CheckVersionDialog dialog = new CheckVersionDialog(result, apkListener,CheckVersionApi.this.context);
                    }

                }
            }

            @Override
            public void onErrorStatus(String code, String msg) {

            }

            @Override
            public void onEnd() {
                if(listener != null){
                    listener.onEnd();
                }
            }
        }, CheckVersionRsp.class, getCheckVersionReq(), OwnerApplication.CHECK);
    }

    /**
     * 获取版本请求信息
     * @return
     */
    private CheckVersionReq getCheckVersionReq() {
        // Identity fields come from the saved login, plus the device id, the current app version
        // name and the fixed product type "CONSIGNOR".
        CheckVersionReq checkVersionReq = new CheckVersionReq();
        LoginRsp loginInfo = SharedPreferencesUtil.getLoginInfo();
        checkVersionReq.setBizId(loginInfo.getConsignorId());
        checkVersionReq.setClientId(loginInfo.getClientId());
        checkVersionReq.setDeviceId(OwnerApplication.IMEI);
        checkVersionReq.setToken(loginInfo.getToken());
        checkVersionReq.setUserId(loginInfo.getUserId());
        checkVersionReq.setVersion(PelmelixUtil.getVersionName((Application) OwnerApplication.context));
        checkVersionReq.setProductType("CONSIGNOR");
        return checkVersionReq;
    }

    /**
     * Runs when the user confirms the download in the version dialog; url and name come from it,
     * and name is not used here.
     */
    CheckVersionDialog.DownApkListener apkListener = new CheckVersionDialog.DownApkListener() {
        @Override
        public void clickDown(String url,String name){
            final UpdateDialog updateDialog = new UpdateDialog(CheckVersionApi.this.context);
            // Status "2" or "0" shows the progress dialog; any other status reports progress
            // through the notification instead.
            if("2".equals(isForceFlag) || "0".equals(isForceFlag)){
                updateDialog.show();
            }
            mRequest.download(url, Constants.DOWN_APK_PATH, new PelmelixRequest.DownloadCallBack() {
                @Override
                public void onEnd() {
                    // Download over: dismiss the dialog, or remove the notification through
                    // cancle.
                    if("2".equals(isForceFlag) || "0".equals(isForceFlag)){
                        if(updateDialog != null){
                            updateDialog.dismiss();
                        }
                    } else{
                        CheckVersionApi.this.cancle();
                    }
                }

                @Override
                public void onSuccessful(String savePath) {
                    // Kept so onActivityResult can install the same file after the permission
                    // screen.
                    installPath = savePath;
                    if("2".equals(isForceFlag) || "0".equals(isForceFlag)){
                        if(updateDialog != null){
                            updateDialog.dismiss();
                        }
                    } else{
                        CheckVersionApi.this.cancle();
                    }
                    // From API 26 installing an outside package needs the unknown-sources
                    // permission; if it is not granted, the settings screen opens with request
                    // code 1000 and installation waits for onActivityResult.
                    if (android.os.Build.VERSION.SDK_INT>=26) {
                        boolean b = CheckVersionApi.this.context.getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            PelmelixUtil.installApk(new File(savePath), CheckVersionApi.this.context);
                        } else {
                            //请求安装未知应用来源的权限
                            Uri uri = Uri.parse("package:" + CheckVersionApi.this.context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                            CheckVersionApi.this.context.startActivityForResult(intent, 1000);
                        }
                    }else {
                        PelmelixUtil.installApk(new File(savePath), CheckVersionApi.this.context);
                    }


                }

                @Override
                public void onProgress(int diff) {
                    // diff is used as a percent, matching the progress bar maximum of 100 set in
                    // notification.
                    if("2".equals(isForceFlag) || "0".equals(isForceFlag)){
                        updateDialog.setData(diff);
                    } else{
                        notification(diff);
                    }
                }
            });

        }
    };

    private String installPath;
    private String isForceFlag;
    private String CHANNEL_ID = "com.pelmelix.hyl.owner";
    private String CHANNEL_NAME = "owner";

    private void notification(int diff) {
        // Each progress tick builds a new layout and builder and posts under id 1, which replaces
        // the previous progress notification instead of adding another.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.notification_down);
        // Example: diff 42 shows "42%" and fills the bar to 42 of 100.
        remoteViews.setTextViewText(R.id.tv_progress,diff+"%");
        remoteViews.setProgressBar(R.id.progressBar,100,diff,false);
        mBuilder = new Notification.Builder(context);
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // API 26 and up need a channel; this one has lights, vibration and sound turned off so
        // repeated updates stay silent.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(false);
            //关闭通知震动
            mChannel.enableVibration(false);
            //通知震动
            mChannel.setVibrationPattern(new long[]{0});
            //通知声音
            mChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder.setContent(remoteViews)
                            .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                            .setTicker("正在下载...")// 设置在status
                            .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                            .setOngoing(true)
                            .setVibrate(new long[]{0})
                    .setChannelId(CHANNEL_ID)
                            .setSmallIcon(R.drawable.icon);
        }else {
            mBuilder.setContent(remoteViews)
                    .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                    .setTicker("正在下载...")// 设置在status
                    .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                    .setOngoing(true)
                    .setVibrate(new long[]{0})
                    .setSmallIcon(R.drawable.icon);
        }

        // Id 1 is the same id that cancle removes.
        mNotificationManager.notify(1, mBuilder.build());

    }

    /**
     * Overrides the base no-op to remove the download notification; before any progress was
     * reported the manager is null and nothing happens.
     */
    public void cancle(){
        if(mNotificationManager != null){
            mNotificationManager.cancel(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Installs from installPath for request code 1000 without looking at resultCode.
        if(requestCode == 1000){
            PelmelixUtil.installApk(new File(installPath), context);
        }
    }
}
