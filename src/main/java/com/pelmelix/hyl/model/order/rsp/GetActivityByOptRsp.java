/*
 * Response carrying a slogan and a link as two strings; both are null until set, so callers should
 * check them before display or navigation.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 活动响应
 */
public class GetActivityByOptRsp extends BaseBean {
    private String slogan;
    private String link;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
