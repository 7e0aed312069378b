/*
 * Backs the settings screen. It sets the title on creation, sends the logout request and reports
 * its success and end to the view, and can post a fixed download notification. The notification
 * manager is kept in a field so cancle can remove the same notification id 1 that notification
 * posts.
 */
package com.pelmelix.hyl.me.presenter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.pelmelix.hyl.api.me.LogoutApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.me.IView.ISettingView;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.net.INetRequestCallBack;

public class SettingPresenter extends BasePresenter<ISettingView>{

    private ISettingView settingView;

    private Context mContext;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;



    public SettingPresenter(Context context){
        mContext = context;
    }

    @Override
    public void onMvpCreate() {
        settingView = getView();
        settingView.initViewTitle();
    }

    public void logout(){
        LogoutApi logoutApi = new LogoutApi();
        // Success and completion go to separate view methods, so netEnd runs from onEnd whether or
        // not netLogoutSuccess was called.
        logoutApi.request(new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String responseData) {
                settingView.netLogoutSuccess();
            }

            @Override
            public void onEnd() {
                settingView.netEnd();
            }
        });
    }



    // Shows the "downloading" notification with id 1
    public void notification(Activity context) {

        // The manager is stored so cancle can reach it later; until this method runs it stays null
        // and cancle does nothing.
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(context);

        mBuilder.setContentTitle("正在下载...").setAutoCancel(true).setContentText("正在下载升级文件...")
                .setTicker("正在下载...").setWhen(System.currentTimeMillis()).setDefaults(0).setOngoing(false).setPriority(1)
                .setSmallIcon(R.mipmap.ic_launcher);

        // Posting again with id 1 replaces the earlier notification rather than adding a second
        // one.
        mNotificationManager.notify(1, mBuilder.build());

    }


    /**
     * Removes the id-1 notification only when notification has already stored a manager.
     */
    private void cancle(){
        if(mNotificationManager != null) {
            mNotificationManager.cancel(1);
        }
    }


}
