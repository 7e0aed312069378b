/*
 * Carries one company name to check for an existing match; it is null until set.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 公司名称查重请求
 */
public class ExistsCompanyNameReq {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
