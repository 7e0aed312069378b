/*
 * Keeps small pieces of app state in private SharedPreferences, one preferences file per kind of
 * data, reached through the static OwnerApplication.context. Object values are turned into JSON
 * strings with fastjson on write and parsed back on read. Each object getter replaces a null parse
 * result with a newly built empty instance, so a missing entry yields an empty object rather than
 * null. The class holds no state of its own: a getter sees whatever the matching setter last wrote
 * to the same file and key.
 */
package com.pelmelix.hyl.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.model.me.bean.ConsigneeAddressBean;
import com.pelmelix.hyl.model.order.rsp.UseCarBean;
import com.pelmelix.hyl.model.pay.rsp.PayOrderSucessWXRsp;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.model.CheckVersionRsp;

public class SharedPreferencesUtil {
    
    /**
     * For login info, client id, location and user info, each constant is used both as the
     * preferences file name and as the key inside that file; the other entries use literal keys
     * such as "payOrder", "h5Url" or "data".
     */
    private static final String XML_LOGIN_MSG = "loginMsg";// 登录注册
    private static final String XML_CLIEND_ID = "cliendId";
    private static final String XML_LOCATION = "location";
    private static final String XML_USER_INFO = "userInfo";// 我的
    private static final String XML_PAY_DETAILS = "payDetails";// 支付
    private static final String XML_BASE_URL = "baseUrl";// 存放地址
    private static final String XML_LOGIN_INFO = "loginInfo";
    private static final String XML_USE_CAR = "useCar";// 是否用车
    private static final String XML_FIRST_DISPLAY = "firstDisplay";//是否是第一次显示
    
    /**
     * 
     * <p>
     * Description: 获取登录信息 <br>
     */
    public static LoginRsp getLoginInfo() {
        // Precondition for every method here: OwnerApplication.context must already be assigned
        // before the first call.
        Context context = OwnerApplication.context;
        SharedPreferences sp = context.getSharedPreferences(XML_LOGIN_INFO, Context.MODE_PRIVATE);
        // With nothing stored, the default "" reaches fastjson, which yields null for empty text;
        // the ternary below then returns a new LoginRsp instead of null.
        LoginRsp info = JSON.parseObject(sp.getString(XML_LOGIN_INFO, ""), LoginRsp.class);
        return info == null ? new LoginRsp() : info;
    }
    
    /**
     * 
     * <p>
     * Description: 设置登录信息 <br>
     */
    public static void setLoginInfo(LoginRsp info) {
        String jsonString = JSON.toJSONString(info);
        // Every setter in this class writes with commit(), which writes synchronously on the
        // calling thread; its boolean result is ignored.
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_LOGIN_INFO, Context.MODE_PRIVATE).edit();
        edit.putString(XML_LOGIN_INFO, jsonString);
        edit.commit();
    }
    
    /**
     * 
     * <p>
     * Description: 获取注册Id <br>
     */
    public static String getCliendId() {
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences(XML_CLIEND_ID,
                Context.MODE_PRIVATE);
        // Returns "" until setCliendId has stored a value.
        return sp.getString(XML_CLIEND_ID, "");
    }
    
    /**
     * 
     * <p>
     * Description: 设置注册Id <br>
     */
    public static void setCliendId(String cliendId) {
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_CLIEND_ID, Context.MODE_PRIVATE).edit();
        edit.putString(XML_CLIEND_ID, cliendId);
        edit.commit();
    }
    
    /**
     * 
     * <p>
     * Description: 获取地址 <br>
     */
    public static LocationBean getLocation() {
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences(XML_LOCATION,
                Context.MODE_PRIVATE);
        // Reads the same file and key that setLoaction writes, with the same empty-instance
        // fallback as getLoginInfo.
        LocationBean location = JSON.parseObject(sp.getString(XML_LOCATION, ""), LocationBean.class);
        return location == null ? new LocationBean() : location;
    }
    
    /**
     * 
     * <p>
     * Description: 设置地址 <br>
     */
    public static void setLoaction(LocationBean location) {
        String jsonString = JSON.toJSONString(location);
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_LOCATION, Context.MODE_PRIVATE).edit();
        edit.putString(XML_LOCATION, jsonString);
        edit.commit();
    }
    
    public static void setH5Url(String h5Url){
        // h5Url and interUrl live in the same baseUrl file under separate keys, so writing one
        // leaves the other untouched.
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_BASE_URL, Context.MODE_PRIVATE).edit();
        edit.putString("h5Url", h5Url);
        edit.commit();
    }
    
    public static void setInterUrl(String interUrl){
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_BASE_URL, Context.MODE_PRIVATE).edit();
        edit.putString("interUrl", interUrl);
        edit.commit();
    }
    
    public static String getH5Url(){
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences(XML_BASE_URL,
                Context.MODE_PRIVATE);
        return sp.getString("h5Url", "");
    }
    
    /**
     * Returns "" until setInterUrl has stored a value.
     */
    public static String getinterUrl(){
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences(XML_BASE_URL,
                Context.MODE_PRIVATE);
        return sp.getString("interUrl", "");
    }
    
    public static UserInfoRsp getUserInfo() {
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences(XML_USER_INFO,
                Context.MODE_PRIVATE);
        UserInfoRsp msg = JSON.parseObject(sp.getString(XML_USER_INFO, ""), UserInfoRsp.class);
        return msg == null ? new UserInfoRsp() : msg;
    }
    
    public static void setUserInfo(UserInfoRsp msg) {
        String jsonString = JSON.toJSONString(msg);
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_USER_INFO, Context.MODE_PRIVATE).edit();
        edit.putString(XML_USER_INFO, jsonString);
        edit.commit();
    }
    
    public static PayOrderSucessWXRsp getPayOrder(){
        Context context = OwnerApplication.context;
        SharedPreferences sp = context.getSharedPreferences(XML_PAY_DETAILS, Context.MODE_PRIVATE);
        // Stored under the key "payOrder" in the payDetails file, unlike the entries that reuse
        // the file name as their key.
        PayOrderSucessWXRsp info = JSON.parseObject(sp.getString("payOrder", ""), PayOrderSucessWXRsp.class);
        return info == null ? new PayOrderSucessWXRsp() : info;
    }
    
    public static void setPayOrder(PayOrderSucessWXRsp msg){
        String jsonString = JSON.toJSONString(msg);
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_PAY_DETAILS, Context.MODE_PRIVATE).edit();
        edit.putString("payOrder", jsonString);
        edit.commit();
    }
    
    /**
     * The caller picks the file name, so each distinct name keeps its own address under the key
     * "data"; getAddress must be given the same name to read it back.
     */
    public static void setAddress(String fileName , ConsigneeAddressBean bean){
        String jsonString = JSON.toJSONString(bean);
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        edit.putString("data", jsonString);
        edit.commit();
    }
    
    public static ConsigneeAddressBean getAddress(String fileName){
        Context context = OwnerApplication.context;
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        ConsigneeAddressBean address = JSON.parseObject(sp.getString("data", ""), ConsigneeAddressBean.class);
        return address == null ? new ConsigneeAddressBean() : address;
    }
    
    public static void setUseCar(boolean useUcar , String info){
        // Both values go through one editor and one commit, so they are written together.
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_USE_CAR, Context.MODE_PRIVATE).edit();
        edit.putBoolean("useCar", useUcar);
        edit.putString("info", info);
        edit.commit();
    }
    
    /**
     * Builds a new bean on every call from the two stored keys; if nothing was saved, it defaults
     * to useCar false and info "".
     */
    public static UseCarBean getUseCar(){
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences(XML_USE_CAR,
                Context.MODE_PRIVATE);
        boolean useCar = sp.getBoolean("useCar", false);
        String info = sp.getString("info", "");
        UseCarBean bean = new UseCarBean();
        bean.setInfo(info);
        bean.setUseCar(useCar);
        return bean;
    }
    
    public static void setVersion(CheckVersionRsp version){
        // The check-version response is kept as JSON under the key "json" in a file named
        // "version".
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences("version", Context.MODE_PRIVATE).edit();
        edit.putString("json", JSON.toJSONString(version));
        edit.commit();
    }
    
    public static CheckVersionRsp getVersion(){
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences("version", Context.MODE_PRIVATE);
        CheckVersionRsp msg = JSON.parseObject(sp.getString("json", ""), CheckVersionRsp.class);
        return msg == null ? new CheckVersionRsp() : msg;
    }
    
    public static void setFirst(boolean first){
        SharedPreferences.Editor edit = OwnerApplication.context.getSharedPreferences(XML_FIRST_DISPLAY, Context.MODE_PRIVATE).edit();
        edit.putBoolean("first", first);
        edit.commit();
    }
    
    public static boolean getFirst(){
        SharedPreferences sp = OwnerApplication.context.getSharedPreferences(XML_FIRST_DISPLAY,
                Context.MODE_PRIVATE);
        // The default is true, so this reports a first display until setFirst has stored a value.
        return sp.getBoolean("first", true);
    }
    
}
