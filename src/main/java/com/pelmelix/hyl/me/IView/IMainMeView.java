/*
 * Declares the callbacks a view implements beyond IBaseView: one click handler for each entry it
 * offers, and methods that render a UserInfoRsp, its contract status and the auth status.
 */
package com.pelmelix.hyl.me.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;

public interface IMainMeView extends IBaseView {
    void clickHead();
    void clickWallet();
    void clickMyOrderList();
    void clickPayList();
    void clickException();
    void clickAuth();
    void clickScore();
	void clickInvoice();
    void displayData(UserInfoRsp rsp);
    void displayAuthStatus();
    void clickContract();
    void displayContractStatus(UserInfoRsp rsp);
    void clickMessage();
    void clickCoupon();
    void clickPersonalAuth();
    void clickAddress();
    void clickSetting();
}
