/*
 * View contract for the main order screen with pull refresh: header setup, item clicks, a car-use
 * image, route list results and page height sizing.
 */
package com.pelmelix.hyl.order.IView;

import com.pelmelix.hyl.base.mvp.IPullRefreshView;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;

import java.util.ArrayList;

public interface IMainOrderView extends IPullRefreshView {
    void initHeadView();

    void onItemClick();

    void addHeadView();

    void addUseCarImage();

    void netEnd();

    void netGetRouteListsSuccess(ArrayList<OrderRouteBean> routeList);

    void calViewPageHeight();
}
