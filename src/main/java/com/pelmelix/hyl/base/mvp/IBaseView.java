package com.pelmelix.hyl.base.mvp;

/**
 * MVP 中 View 的基础接口
 */
public interface IBaseView {

    /**
     * 初始化标题栏
     */
    void initViewTitle();
}
