/*
 * Launches the "me" section screens by class name through ActivityFactory, each time filling a new
 * Intent with the extras the target screen reads. Address selection is started for a result, so
 * the caller's requestCode comes back with the choice; the other screens are plain starts. The two
 * web-view entries wrap a URL and title in a WebIntentBean under the webIntentBean extra. The
 * instance is created on the first getInstance() call and then reused.
 */
package com.pelmelix.hyl.base.openActivity.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.utils.ActivityFactory;
import com.pelmelix.hyl.utils.ActivityManager;

import java.util.ArrayList;

/**
 * =====================================================
 * <p/>
 * ClassName: OpenMeActivityManager
 * </p>
 * 我的 页面管理类
 * <p/>
 * =====================================================
 */

public class OpenMeActivityManager {

    private static final String net_address = "com.pelmelix.hyl.me.activity.NetAddressListActivity";
    private static final String modify_pswd = "com.pelmelix.hyl.me.activity.ModifyPwdActivity";
    private static final String pseronal_auth = "com.pelmelix.hyl.me.activity.PersonalAuthActivity";
    private static final String company_auth = "com.pelmelix.hyl.me.activity.CompanyAuthActivity";

    /**
     * String values for the openType argument of openNetAddrssActivity: 1 manages addresses, 2
     * picks one.
     */
    public static final String net_address_open_type_1 = "1";// 地址管理
    public static final String net_address_open_type_2 = "2";// 选择地址

    /**
     * Value passed as openType to openModifyPwdActivity.
     */
    public static final int modify_pswd_open_type_2 = 2;// 修改密码

    private static OpenMeActivityManager manager;

    public static OpenMeActivityManager getInstance() {
        if (manager == null) {
            manager = new OpenMeActivityManager();
        }
        return manager;
    }

    /**
     * 打开常用地址列表
     *
     * @param activity
     * @param locationLists
     * @param cityName
     * @param loadOrUnload
     * @param requestCode
     * @param openType      OpenMeActivityManager.net_address_open_type_1;OpenMeActivityManager.net_address_open_type_2;
     */
    public void openNetAddrssActivity(Activity activity, ArrayList<AddNetAddressReq> locationLists, String cityName, String loadOrUnload, int requestCode, String openType) {
        Intent intent = new Intent();
        intent.putExtra("openType", openType);
        intent.putExtra("locationLists", locationLists);
        intent.putExtra("cityName", cityName);
        // The receiving screen must read this exact key, loadOrunLoad, whose letter case differs
        // from the parameter name.
        intent.putExtra("loadOrunLoad", loadOrUnload);
        // Started for a result, so the caller receives the outcome in onActivityResult under
        // requestCode.
        ActivityFactory.startActivityForResult(activity, intent, net_address, requestCode);
    }

    public void openModifyPwdActivity(Activity activity, int openType) {
        Intent intent = new Intent();
        intent.putExtra("openModify", openType);
        ActivityFactory.startActivity(activity, intent, modify_pswd);
    }

    public void openPersonalAuthActivity(Activity activity) {
        Intent intent = new Intent();
        ActivityFactory.startActivity(activity, intent, pseronal_auth);
    }

    public void openCompanyAuthActivity(Activity activity) {
        Intent intent = new Intent();
        ActivityFactory.startActivity(activity, intent, company_auth);
    }

    public void openRegisterWebViewActivity() {
        WebIntentBean bean = new WebIntentBean();
        // The URL is H5_URL with register.html appended directly, so H5_URL must end with a path
        // separator for the address to be valid.
        bean.setUrl(OwnerApplication.H5_URL + "register.html");
        bean.setTitle("优挂货主注册协议");
        Intent intent = new Intent();
        intent.putExtra("webIntentBean", bean);
        // No caller Activity is passed in; the screen starts from whatever activity the screen
        // manager reports as current.
        ActivityFactory.startActivity(ActivityManager.getScreenManager().currentActivity(), intent, "com.pelmelix.hyl.me.activity.RegisterWebViewActivity");
    }


    /**
     * 打开一个普通的web页面
     *
     * @param context
     * @param webIntentBean
     */
    public void openWebViewActivity(Context context, WebIntentBean webIntentBean) {
        Intent intent = new Intent();
        intent.putExtra("webIntentBean", webIntentBean);
        ActivityFactory.startActivity(context, intent, "com.pelmelix.hyl.base.activity.WebViewActivity");
    }
}
