/*
 * Drives the network-address list screen. On MVP creation it has the view read its intent data,
 * draw its bottom and top parts, and install the item-delete, item-click and search listeners, in
 * that order. It then serves list and delete requests. Each request reports success to its own
 * view method and calls netEnd from onEnd, so the view can clear its loading state in one place.
 */
package com.pelmelix.hyl.me.presenter;

import android.content.Context;

import com.pelmelix.hyl.api.me.NetAddressListApi;
import com.pelmelix.hyl.api.me.RemoveNetAddressApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.me.IView.INetAddressView;
import com.pelmelix.hyl.model.me.rsp.NetAddressRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

public class NetAddressPresenter extends BasePresenter<INetAddressView> {

    private INetAddressView netAddressView;

    private LoadingDialog loadingDialog;

    private Context mContext;

    public NetAddressPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onMvpCreate() {
        super.onMvpCreate();
        // The request methods use this cached view, so they need onMvpCreate to have run before
        // them.
        netAddressView = getView();
        netAddressView.getIntentData();
        netAddressView.displayBottomView();
        netAddressView.displayTopView();
        netAddressView.clickItemDeleteListener();
        netAddressView.clickItemListner();
        netAddressView.clickSearchListener();
    }

    /**
     * The city code goes straight to the list request, and the whole response is handed to the
     * view.
     */
    public void getNetAddressList(String cityCode) {
        NetAddressListApi api = new NetAddressListApi();
        api.request(cityCode, new INetRequestCallBack<NetAddressRsp>() {

            @Override
            public void onSuccess(NetAddressRsp responseData) {
                netAddressView.netGetAddressSuccess(responseData);
            }

            @Override
            public void onEnd() {
                netAddressView.netEnd();
            }
        });
    }

    /**
     * position is final so the callback can capture it. The view removes that row only after the
     * server reports success, and the id names the record on the server.
     */
    public void removeNetAddress(final int position, String id) {
        RemoveNetAddressApi api = new RemoveNetAddressApi();
        api.request(id, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String responseData) {
                netAddressView.netRemoveAddress(position);
            }

            @Override
            public void onEnd() {
                netAddressView.netEnd();
            }
        });
    }

}
