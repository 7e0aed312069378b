/*
 * View contract for the car-use request form. It shows loading and unloading prices, goods type
 * and car length choices, history and copied requests, and ads, and it receives the submitted
 * order through netSubmitSuccess.
 */
package com.pelmelix.hyl.order.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.model.order.rsp.UseCarRsp;

import java.util.ArrayList;

public interface IUseCarView extends IBaseView {
    void displayView();
    void checkReceipt();
    void clickCarType();
    void clickLoadUnLoadDelete();
    void displayLoadPrice(double price);
    void displayUnLoadPrice(double price);
    void displayGoodsType();
    void displayCarLengthType();
    void displayHistoryView(UseCarReq useCarReq);
    void displayNoHistoryView(ArrayList<UseCarReq> lists);
    void displayCopyView(ArrayList<UseCarReq> lists);
    void displayAD();
    void clickCreateOrder();
    void netSubmitSuccess(UseCarRsp useCarRsp);

    void netEnd();

    void getIntentData();
}
