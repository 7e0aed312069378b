/*
 * Hosts a web page inside a fragment. It reads a WebIntentBean from the fragment arguments and
 * hands that bean's URL to the base class through loadUrl(). It also installs a JSManager bridge
 * and a WebViewClient on the inherited webView. The client sends telephone and messaging links to
 * the system instead of loading them, and it refuses client-certificate requests. Event-bus
 * messages arriving in messageEvent() can reload the page, close the host activity, place a call,
 * or reload after a payment-status alert.
 */
package com.pelmelix.hyl.base.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.JSManager;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewFragment extends BaseWebViewFragment {
    /**
     * Last number received with a callPhone event; it is stored even when the permission check
     * then blocks the call.
     */
    private String callPhoneNum;
    private WebIntentBean webIntentBean;

    @Override
    protected void onCreateView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            webIntentBean = (WebIntentBean) bundle.getSerializable("webIntentBean");
            // When arguments exist but carry no bean, an empty WebIntentBean is used so loadUrl()
            // has an object to read.
            if (webIntentBean == null)
                webIntentBean = new WebIntentBean();
        }

        //设置javascript 响应类
        JSManager manage = new JSManager(mContext);
        webView.addJavascriptInterface(manage);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @TargetApi(21)
            @Override
            public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
                // Cancelling lets the page continue without any client certificate being
                // presented.
                request.cancel();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean ret = false;

                // Only these five schemes are intercepted; an empty or null URL and every other
                // scheme go to the default handling.
                if (!TextUtils.isEmpty(url) && (url.startsWith("tel:") || url.startsWith("sms:")
                        || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:"))) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Example: tapping a tel: link produces an ACTION_VIEW intent for that URI,
                    // started with request code 100, and returning true stops the WebView from
                    // loading it itself.
                    startActivityForResult(intent, 100);
                    ret = true;
                } else {
                    ret = super.shouldOverrideUrlLoading(view, url);
                }

                return ret;
            }
        });
    }

    @Override
    protected void main() {
    }

    @Override
    protected String loadUrl() {
        return webIntentBean.getUrl();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void messageEvent(EventBusBean eventbean) {
        super.messageEvent(eventbean);


        String type = eventbean.getType();
        // Event types are matched by exact string; any other type gets only the superclass
        // handling.
        if ("reload".equals(type)) {//重新加载页面
            reloadUrl();
        } else if ("close".equals(type)) {//关闭当前页面
            getActivity().finish();
        } else if ("callPhone".equals(type)) {//打电话
            // Params must be a String here, and the call is placed only when the phone permission
            // check passes.
            callPhoneNum = (String) eventbean.getParams();
            if (PermissionsChecker.checkPhonePermission(mContext)) {
                PelmelixUtil.callPhone(mContext, callPhoneNum);
            }
        } else if ("alert".equals(type)) {
            // For alert events the params must be a MessageBeanDB; only the REFRESH_PAY_STATUS tab
            // value triggers a reload.
            MessageBeanDB messageBeanDB = (MessageBeanDB) eventbean.getParams();
            if ("REFRESH_PAY_STATUS".equals(messageBeanDB.getRefreshTab())) {
                reloadUrl();
            }
        }


    }

}
