/*
 * Wraps the UserCenterSDK singleton behind one object. It opens SDK pages and registers SDK
 * listeners that pass tickets, parsed H5 results and audit results on to the app's two callback
 * interfaces. The hosting screen is expected to forward onActivityResult to it and, when finished,
 * call onDestory, which removes all listeners and then closes the user center. Apart from the
 * UserCenterSDK singleton, no state is kept.
 */
package com.pelmelix.hyl.base.utils;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.model.bean.UserCenterH5Bean;
import com.pelmelix.usercenter.sdk.auth.UserCenterSDK;
import com.pelmelix.usercenter.sdk.auth.bean.ResultBean;
import com.pelmelix.usercenter.sdk.auth.listener.H5PageParamListener;
import com.pelmelix.usercenter.sdk.auth.listener.UCenterOnTicketListener;
import com.pelmelix.usercenter.sdk.auth.listener.UCenterRealPersionListener;

/**
 * <p>
 * Description: 调用第三方sdk的统一工厂 <br>
 */
public class UserCenterFactory {

    /*
     * 
     * <p> Description: 打开用户中心页面 <br>
     * 8：跳转实人认证页面，其他：跳转h5页面
     */
    public void startSDKPage(Activity context, String uid, String phone, String type) {
        // Every UserCenterSDK call in this class is wrapped this way. Any exception is printed
        // and never reaches the caller.
        try {
            // The constant-first equals also handles a null type; every value other than "8",
            // including null, opens the H5 page with the phone number.
            if ("8".equals(type)) {
                UserCenterSDK.getInstance().startRealPersionAuth(context, uid);
            } else {
                UserCenterSDK.getInstance().startH5Page(context, uid, phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 实人认证页面打不开时，改用本应用的实名认证页面
            if ("8".equals(type)) {
                // Only a failed real-person page falls back to an in-app screen; a failed H5 page
                // is just logged.
                OpenMeActivityManager.getInstance().openPersonalAuthActivity(context);
            }
        }
    }
    
    /*
     * 
     * <p> Description: 根据uid得到ticket <br>
     */
    public void setNativeCallBack(final UserCenterCallBack centerCallBack) {
        try {
            UserCenterSDK.getInstance().setOnTicketListener(new UCenterOnTicketListener() {
                public void onTicketResult(ResultBean resultBean) {
                    // A null result bean or a null callback drops the event; a null ticket inside
                    // a bean is still passed on.
                    if (resultBean != null) {
                        String ticket = resultBean.getTicket();
                        if (centerCallBack != null) {
                            centerCallBack.returnString(ticket);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /*
     * 
     * <p> Description: userCenterSDk回调方法 <br>
     * 将h5传回的json解析后交给回调
     */
    public void setH5PageCallBack(final UserCenterH5CallBack centerCallBack) {
        try {
            UserCenterSDK.getInstance().setOnH5PageParamListener(new H5PageParamListener() {
                public void onH5PageResult(String pAction, String pH5Json) {
                    // pAction is not read; the callback gets the parsed bean, which is null when
                    // pH5Json is empty or null.
                    UserCenterH5Bean bean = JSON.parseObject(pH5Json, UserCenterH5Bean.class);

                    // centerCallBack must be non-null, because it is dereferenced whenever the SDK
                    // reports an H5 result.
                    centerCallBack.getCallBackStatus(bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 
     * <p> Description: 实人认证状态值获取 <br>
     */
    public void setRealPersonCallBack(final UserCenterCallBack listener) {
        try {
            UserCenterSDK.getInstance().setOnRealPersonListener(new UCenterRealPersionListener() {
                // Only the audit result is forwarded; the start and ready events are deliberately
                // ignored.
                public void onStart() {}
                
                public void onReady() {}
                
                public void onAuditResult(String pAuditResult) {
                    // listener must be non-null, because it is called without a check.
                    listener.returnString(pAuditResult);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Shared by the ticket listener and the real-person listener, each of which passes a single
     * string.
     */
    public interface UserCenterCallBack {
        void returnString(String status);
    }

    public interface UserCenterH5CallBack {
        void getCallBackStatus(UserCenterH5Bean bean);
    }
    
    /**
     * Call this from the hosting Activity's onActivityResult so the SDK receives results of pages
     * it started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            UserCenterSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Listeners are removed before the user center is closed.
     */
    public void onDestory(){
        try {
            UserCenterSDK.getInstance().removeAllListener();
            UserCenterSDK.getInstance().closeUserCenter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UserCenter h5调用native sdk参数
     */
    public static final String h5_action_closeWindow = "closeWindow";
    public static final String h5_action_userCancel = "userCancel";
    public static final String h5_action_realNameBack = "realNameBack";
    public static final String h5_action_realPersonBack = "realPersonBack";
    public static final String h5_action_quit = "quit";
    public static final String h5_driverAuth = "driverAuth";
    public static final String h5_call_back_status_0 = "0";
}
