/*
 * Opens WebViewActivity for a given URL, wrapping the URL and a title in a WebIntentBean under the
 * webIntentBean extra. Unlike the other launch helpers, it names the activity class directly and
 * calls context.startActivity itself rather than going through ActivityFactory.
 */
package com.pelmelix.hyl.base.openActivity.manager;

import android.content.Context;
import android.content.Intent;

import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.model.bean.WebIntentBean;

/**
 * ===================================================== <p/>
 * ClassName: OpenWebWiewManager
 * </p>
 * web 页面管理类
 * <p/>
 * =====================================================
 */
public class OpenWebWiewManager {
    private static OpenWebWiewManager manager;

    public static OpenWebWiewManager getInstance() {
        if (manager == null) {
            manager = new OpenWebWiewManager();
        }

        return manager;
    }

    /**
     * Advertisement pages always get the fixed title 详情.
     */
    public void openAD(Context context, String url) {
        openActivity(context, "详情", url);
    }

    private void openActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webIntentBean", getWebIntentBean(title, url));
        context.startActivity(intent);
    }


    /**
     * A new bean is built for each call, so every opened page carries its own title and URL.
     */
    private WebIntentBean getWebIntentBean(String title, String url) {
        WebIntentBean webIntentBean = new WebIntentBean();
        webIntentBean.setTitle(title);
        webIntentBean.setUrl(url);
        return webIntentBean;
    }
}
