/*
 * View contract for a filtered order list with pull refresh: a top bar built from filter data,
 * list display, list updates with a hasMore flag, and item clicks.
 */
package com.pelmelix.hyl.order.IView;

import com.pelmelix.hyl.base.mvp.IPullRefreshView;
import com.pelmelix.hyl.model.order.bean.OrderFilterBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedSizeBean;

public interface IOrderBaseView extends IPullRefreshView {
    void addTopView(OrderFilterBean orderFilterBean);

    void getFilterData();

    void displayRecyclerView();

    void clickItemList();

    void updateRecyclerView(boolean hasMore, UnFinishedSizeBean unFinishedSizeBean);

    void netEnd();
}
