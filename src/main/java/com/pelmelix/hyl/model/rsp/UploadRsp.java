/*
 * Carries one string field, accessUrls, on top of BaseBean, through a getter and a setter.
 */
package com.pelmelix.hyl.model.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

public class UploadRsp extends BaseBean {
    private String accessUrls;

    public String getAccessUrls() {
        return accessUrls;
    }

    public void setAccessUrls(String accessUrls) {
        this.accessUrls = accessUrls;
    }
}
