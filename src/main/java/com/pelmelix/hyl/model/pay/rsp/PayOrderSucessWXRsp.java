/*
 * Carries the parameters used to start a WeChat Pay request from the app, all kept as strings so
 * they can be passed on without any conversion.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 微信支付参数
 */
public class PayOrderSucessWXRsp extends BaseBean {
    private String appId;
    private String parentId;
    private String preparId;
    private String noncestr;
    /**
     * timestamp is kept as text, because turning it into a number and back could change the exact
     * string that sign was computed over.
     */
    private String timestamp;
    /**
     * packageValue holds the value of the field named package, which is a reserved word in Java
     * and so cannot be used as a field name.
     */
    private String packageValue;
    /**
     * sign is computed over the other values, so none of them should be changed after they arrive.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPreparId() {
        return preparId;
    }

    public void setPreparId(String preparId) {
        this.preparId = preparId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
