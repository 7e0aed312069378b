/*
 * View contract for an order detail screen: read intent data, show the fetched OrderInfoRsp, lay
 * out views by status and handle its buttons.
 */
package com.pelmelix.hyl.order.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;

public interface IOrderDetailsView extends IBaseView {
    void getIntentData();

    void netDisplayOrderDetails(OrderInfoRsp orderInfoRsp);

    void netEnd();

    void displayViewByStatus();

    void clickFirstBtn();

    void clickAgin();

    void clickOpenPayment();

    void clickLookComment();
}
