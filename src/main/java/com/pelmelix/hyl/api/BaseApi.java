/*
 * Base for the request classes: its constructor attaches headers built from the saved login to the
 * network request, and subclasses post through mRequest and route error codes into onErrorMsg.
 * noToastDisplay turns off error toasts both here and in the request object, and cancle(tag)
 * cancels by the endpoint path used as tag.
 */
package com.pelmelix.hyl.api;

import android.app.Application;

import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.view.LogoutDialog;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.HeadersRequest;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;

/**
 * 基类
 */
public class BaseApi {
    /**
     * 调用接口后，接口返回有报错信息会有toast显示，但有的页面显示toast不合适，这个时候调用noToastDisplay成员变量则会变为false
     */
    private boolean  showToast = true;
    /**
     * Assigned in the constructor from the saved login info; subclasses use it to fill request
     * fields.
     */
    protected LoginRsp loginRsp;

    /**
     * 网络访问请求
     */
    public PelmelixRequest mRequest;

    /**
     * 构造方法内会初始化网络请求的header
     */
    public BaseApi() {
        mRequest = PelmelixRequest.getInstance(OwnerApplication.context, OwnerApplication.BASE_URL);
        loginRsp = SharedPreferencesUtil.getLoginInfo();
        HeadersRequest headersRequest =new HeadersRequest();
        headersRequest.setBizId(loginRsp.getConsignorId());
        headersRequest.setToken(loginRsp.getToken());
        headersRequest.setUserId(loginRsp.getUserId());
        headersRequest.setAppVersion(PelmelixUtil.getVersionName((Application) OwnerApplication.context));
        headersRequest.setMobileNo(loginRsp.getPhone());
        // The headers are set on the request object every time any subclass is constructed.
        mRequest.setHeadersRequest(headersRequest);
    }

    public void noToastDisplay(){
        this.showToast = false;
        mRequest.noToastDisplay();
    }

    /**
     * 支持其他登陆方式登陆后，需要更换所有需要统一封装的错误信息的方法。
     */
    private static final String NET_CODE_LOGOUT = "100";

    protected void onErrorMsg(String code, String msg){
        // Code "100" opens the logout dialog instead of a toast, even when toasts are turned off.
        if(NET_CODE_LOGOUT.equals(code)){
            LogoutDialog dialog = new LogoutDialog();
        }else if(showToast){
            ToastUtils.show(OwnerApplication.context, msg);
        }
    }

    /**
     * 取消本api的请求，由各子类按自己的接口地址实现
     */
    public void cancle(){
    }

    /**
     * 取消当前的api请求
     * @param tag
     */
    public void cancle(String tag){
        mRequest.cancle(tag);
    }

}
