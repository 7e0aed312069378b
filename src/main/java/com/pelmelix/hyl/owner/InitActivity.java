/*
 * Splash screen that prepares the app and sends the user on. onCreate makes sure the image cache
 * folder exists and registers the login callback. It then shows the version, starts the IMEI →
 * storage → camera permission chain and starts push. Once the camera step passes, a worker thread
 * waits 500 ms and then posts to myHandler on the main thread, which calls intent(). intent()
 * chooses the first-run page, MainActivity (a stored user id exists) or the password login page. A
 * login string that comes back through UserCenterFactory is exchanged with LoginApi, and a
 * non-null response leads to MainActivity.
 */
package com.pelmelix.hyl.owner;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.pelmelix.hyl.api.LoginApi;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.IPermissionListener;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.utils.UserCenterFactory;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.owner.activity.MainActivity;
import com.pelmelix.hyl.owner.service.OwnerIntentService;
import com.pelmelix.hyl.owner.service.OwnerPushService;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.usercenter.sdk.auth.UserCenterSDK;

import java.io.File;

public class InitActivity extends MVPBaseActivity {

    /**
     * Dialog builder shared by the IMEI and storage denial paths; each denial replaces it with a
     * new one.
     */
    private HylAlertDialog.Builder hylDialog;

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that creates the
     * activity (the main thread); intent() therefore runs on the UI thread even when a worker
     * thread sends the message.
     */
    private Handler myHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            intent();
        }
    };

    /**
     * Carries results back from the user-center login pages; created in onCreate and released in
     * onDestroy.
     */
    private UserCenterFactory userCenterFactory;

    private HylAlertDialog.Builder dialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_init;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen needs no presenter; all its logic lives in the activity.
        return null;
    }

    @Override
    protected void onCreate() {
        File path = new File(Constants.IMAGE_CACHE_PATH);
        // mkdirs also creates any missing parent folders, so the cache path exists before anything
        // saves images to it.
        if (!path.exists()){
            path.mkdirs();
        }
        userCenterFactory = new UserCenterFactory();
        // Registered before intent() can open the password login page, so a returned login string
        // already has a handler.
        loginCallBack();
        displayVersion();

        // Each step of the chain moves to the next one only when its permission is granted, either
        // at once or through the listener's success callback.
        imeiPermission();
        // Push setup does not wait for the permission chain, which may still be waiting for the
        // user.
        startPush();
    }

    private void displayVersion() {
        TextView versionTv = (TextView) findViewById(R.id.tv_version);
        String version = PelmelixUtil.getVersionName(((Application)OwnerApplication.context));
        if (!TextUtils.isEmpty(version))
            version = version.substring(0,version.lastIndexOf("."));
        // A server address containing "test" adds the internal-test label in front of the version.
        if (OwnerApplication.API_URL.contains("test"))
            versionTv.setText("内测版" + "  V "+version);
        else
            versionTv.setText("V "+version);
    }

    private void startPush() {
        PushManager.getInstance().initialize(OwnerApplication.context, OwnerPushService.class);
        PushManager.getInstance().registerPushIntentService(OwnerApplication.context, OwnerIntentService.class);
    }

    private void imeiPermission(){
        // If IMEI access is already held, go straight to the storage step; otherwise the listener
        // tags the request with code 10009 and continues the chain only on success.
        if (PermissionsChecker.checkIMEIPermission(InitActivity.this)){
            //已获取IMEI权限
            writePermission();
        }else{
            setIPremission(new IPermissionListener() {
                @Override
                public int getPermissionCode() {
                    return 10009;
                }

                @Override
                public void getPermissSuccess() {
                    writePermission();
                }

                @Override
                public void getPermissFail() {
                    // On denial, show a dialog with only its right button; tapping it runs the
                    // IMEI check again, and the chain does not go on until permission is granted.
                    hylDialog = new HylAlertDialog.Builder(InitActivity.this);

                    hylDialog.setShowLeft(false);

                    hylDialog.setContent("亲,请同意权限").setClickListner(new HylAlertDialog.DialogClickListner() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            PermissionsChecker.checkIMEIPermission(InitActivity.this);
                        }
                    }).build();
                }
            });
        }
    }

    private void writePermission(){
        // Same pattern as the IMEI step, for external storage with code 10004, leading on to the
        // camera step.
        if (PermissionsChecker.checkExternalStoragePermission(InitActivity.this)){
            //已获取存储权限
            cameraPermission();
        }else{
            setIPremission(new IPermissionListener() {
                @Override
                public int getPermissionCode() {
                    return 10004;
                }

                @Override
                public void getPermissSuccess() {
                    cameraPermission();
                }

                @Override
                public void getPermissFail() {
                    hylDialog = new HylAlertDialog.Builder(InitActivity.this);

                    hylDialog.setShowLeft(false);

                    hylDialog.setContent("亲,请同意权限").setClickListner(new HylAlertDialog.DialogClickListner() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            PermissionsChecker.checkExternalStoragePermission(InitActivity.this);
                        }
                    }).build();
                }
            });
        }
    }

    private void cameraPermission(){
        // Last step: when the permission is already held, read the IMEI and schedule routing after
        // the delay; the listener's success path routes at once, with no delay.
        if (PermissionsChecker.checkCameraPermission(InitActivity.this)){

            getIMEI();
            sendMesg();
        }else{
            setIPremission(new IPermissionListener() {
                @Override
                public int getPermissionCode() {
                    return 10002;
                }

                @Override
                public void getPermissSuccess() {
                    getIMEI();
                    intent();
                }

                @Override
                public void getPermissFail() {
                    HylAlertDialog.Builder hylDialog = new HylAlertDialog.Builder(InitActivity.this);

                    hylDialog.setShowLeft(false);

                    hylDialog.setContent("亲,请同意相机").setClickListner(new HylAlertDialog.DialogClickListner() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            PermissionsChecker.checkCameraPermission(InitActivity.this);
                        }
                    }).build();
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void getIMEI() {
        TelephonyManager telephonyManager=(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Writes the device id to the shared static OwnerApplication.IMEI for other code to read.
        // The lint check is suppressed because this is reached only through the permission chain.
        OwnerApplication.IMEI = telephonyManager.getDeviceId();
    }

    private void sendMesg() {
        // The worker thread keeps the splash on screen for about half a second; if the sleep is
        // interrupted, the trace is printed and the message is still sent.
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                try{
                    Thread.sleep(500);
                }catch (Exception e){
                    e.printStackTrace();
                }
                Message mg = new Message();
                myHandler.sendMessage(mg);
            }
        });
    }


    @Override
    protected void messageEvent(EventBusBean bean) {
        super.messageEvent(bean);
        // A "registeContract" event runs the delayed routing again.
        if ("registeContract".equals(bean.getType())){
            sendMesg();
        }
    }

    private void intent(){
        boolean isFirst = SharedPreferencesUtil.getFirst();
        // A first run opens the register web page and leaves this activity open underneath it.
        if (isFirst){
            OpenMeActivityManager.getInstance().openRegisterWebViewActivity();
        }
        else{
            LoginRsp loginRsp = SharedPreferencesUtil.getLoginInfo();
            String userId = loginRsp.getUserId();
            // A stored non-empty user id counts as logged in: open the main screen and finish, so
            // Back does not return to the splash.
            if (!TextUtils.isEmpty(userId)) {
                Intent it = new Intent(InitActivity.this, MainActivity.class);
                startActivity(it);
                finish();
            }
            else{
                try{
                    // With no stored user, open the password login page; if it fails to open, the
                    // error is only logged.
                    UserCenterSDK.getInstance().startPwdLoginPage(this,"");
                }
                catch (Exception e){
                    Log.e("",String.valueOf(e.getMessage()), e);
                }
            }

        }
    }

    private void loginCallBack() {
        userCenterFactory.setNativeCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String str) {
                // Null or empty strings are ignored. A non-empty string is sent to newLoginReq
                // while the SDK wait dialog is shown; SDK calls are wrapped so an SDK failure
                // cannot stop the request.
                if (!TextUtils.isEmpty(str)) {
                    try{
                        UserCenterSDK.getInstance().showWaitDialog();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                    LoginApi loginApi = new LoginApi();
                    loginApi.newLoginReq(str, new INetRequestCallBack<LoginRsp>() {
                        @Override
                        public void onSuccess(LoginRsp rsp) {
                            // A null response leaves the user on the login page; onEnd hides the
                            // wait dialog either way.
                            if (rsp != null) {
                                Intent it = new Intent(InitActivity.this, MainActivity.class);
                                startActivity(it);
                                try{
                                    // finish() runs before closeUserCenter(), so this activity is
                                    // finished even if closing the user center throws.
                                    finish();
                                    UserCenterSDK.getInstance().closeUserCenter();
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onEnd() {
                            try{
                                UserCenterSDK.getInstance().hideWaitDialog();
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the factory that was set up in onCreate.
        userCenterFactory.onDestory();
    }
}
