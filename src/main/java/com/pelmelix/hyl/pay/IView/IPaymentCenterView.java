/*
 * View contract for the payment center screen: setup and click hooks, plus presenter results for
 * paying an order (with its order type and amount) and for loading the order's coupons.
 */
package com.pelmelix.hyl.pay.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;
import com.pelmelix.hyl.model.order.rsp.GetCouponsByOrderIdRsp;
import com.pelmelix.hyl.model.pay.rsp.PayOrderRsp;

public interface IPaymentCenterView extends IBaseView {
    void initHeadView();
    void onItemClick();
    void clickPayment();
    void clickOtherPaymentType();
    void displayRecyclerView();
    void initRecyclerView();
    void netPayOrderSuccess(PayOrderRsp orderInfo, String orderType, double payMoney);
    void netGetCouponListSuccess(GetCouponsByOrderIdRsp couponsResponse);
}
