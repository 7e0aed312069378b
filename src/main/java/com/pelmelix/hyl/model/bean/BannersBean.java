/*
 * Plain holder pairing a banner's image address with the page address it links to; both strings
 * are null until set.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 首页广告
 */
public class BannersBean extends BaseBean {
    /**
     * Address of the image to display; pageUrl is stored separately and the two are not linked or
     * validated here.
     */
    private String imageUrl;
    private String pageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
