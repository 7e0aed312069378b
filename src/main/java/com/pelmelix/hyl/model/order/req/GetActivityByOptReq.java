/*
 * Request carrying a single option string, which is null unless set.
 */
package com.pelmelix.hyl.model.order.req;

/**
 * 活动查询请求
 */
public class GetActivityByOptReq {
    private String option;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
