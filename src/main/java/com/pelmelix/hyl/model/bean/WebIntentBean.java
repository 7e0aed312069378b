/*
 * Title and address of a web page to open. TaskDialog fills it and passes it to WebViewActivity as
 * the "webIntentBean" extra.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 打开网页的参数
 */
public class WebIntentBean extends BaseBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
