package com.pelmelix.hyl.me.presenter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.v;

import com.pelmelix.hyl.api.me.LogoutApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.me.IView.ISettingView;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.net.INetRequestCallBack;

public class SettingPresenter extends BasePresenter<ISettingView>{

    private ISettingView settingView;

    private Context mContext;

    private NotificationManager mNotificationManager;
    private v.b mBuilder;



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

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new v.b(context);

        mBuilder.a("正在下载...").b(true).b("正在下载升级文件...")
                .c("正在下载...").a(System.currentTimeMillis()).c(0).a(false).b(1)
                .a(R.mipmap.ic_launcher);

        mNotificationManager.notify(1, mBuilder.a());

    }


    private void cancle(){
        if(mNotificationManager != null) {
            mNotificationManager.cancel(1);
        }
    }


}
