/*
 * Carries one points record made of a remark, a score kept as text and a creation time kept as a
 * long.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 积分记录
 */
public class ExcitationScoreBean extends BaseBean {
    private String remark;
    private String score;
    /**
     * This is a primitive long, so an unset time reads as 0 rather than null.
     */
    private long createTime;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
