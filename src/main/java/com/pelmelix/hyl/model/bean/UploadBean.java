/*
 * Holder for one image upload with its local path, its remote address once known, and a numeric
 * state.
 */
package com.pelmelix.hyl.model.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 上传图片：本地路径、网络地址、上传状态（2 失败，3 成功）
 */
public class UploadBean extends BaseBean {
    private String localUrl;
    private String netUrl;
    /**
     * An int starts at 0, which is neither of the two documented states, until a result is
     * recorded.
     */
    private int uploadType;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }
}
