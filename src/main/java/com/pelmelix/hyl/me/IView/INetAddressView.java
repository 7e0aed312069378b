/*
 * Declares what an address-list view implements beyond IBaseView: search and item click hooks,
 * intent reading, showing a fetched NetAddressRsp, removal by list position, a request-end hook
 * and handling of an added address with its distance.
 */
package com.pelmelix.hyl.me.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.model.me.rsp.NetAddressRsp;

public interface INetAddressView extends IBaseView{
    void clickSearchListener();
    void getIntentData();
    void netGetAddressSuccess(NetAddressRsp rsp);
    void displayTopView();
    void displayBottomView();
    void netRemoveAddress(int position);
    void netEnd();
    void clickItemListner();
    void clickItemDeleteListener();
    void activityResult(AddNetAddressReq addNetAddressReq, double distance);
}
