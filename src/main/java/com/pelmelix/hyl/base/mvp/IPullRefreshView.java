/*
 * View contract for pull-to-refresh lists: set up the title, then show either the list or the
 * empty page.
 */
package com.pelmelix.hyl.base.mvp;

/**
 * 带下拉刷新列表的 View
 */
public interface IPullRefreshView {

    void initViewTitle();

    /**
     * 根据数据显示列表或空页面
     */
    void displayRecyclerViewByData();
}
