/*
 * A WebView from the imported SDK with JavaScript turned on in both constructors. Its one-argument
 * addJavascriptInterface exposes an object under JS_NAME, and onDestoryView tears the view down
 * when the page closes.
 */
package com.pelmelix.hyl.view.hylview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 应用内的 WebView：开启 JavaScript，js 交互对象统一注册为 JS_NAME
 */
public class PelmelixWebView extends WebView {

    /**
     * H5 页面通过 window.android.xxx() 调用 JSManager 的方法
     */
    public static final String JS_NAME = "android";

    public PelmelixWebView(Context context) {
        super(context);
        init();
    }

    public PelmelixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 注册 js 交互对象
     */
    public void addJavascriptInterface(Object object) {
        addJavascriptInterface(object, JS_NAME);
    }

    /**
     * 页面销毁时释放 WebView
     */
    public void onDestoryView() {
        // Loading stops and child views are removed before destroy(), after which the view must
        // not be used.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
