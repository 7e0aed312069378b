/*
 * Loads pages of an order list for IOrderBaseView and cancels the last request when the view is
 * destroyed. On creation it sets up the title and asks the view for its filter data. Each getData
 * call replaces the stored request and its apiName, which onDestroyView uses to cancel it.
 */
package com.pelmelix.hyl.order.presenter;

import com.pelmelix.hyl.api.order.GetUnSingedOrderListsApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.model.order.bean.UnFinishedSizeBean;
import com.pelmelix.hyl.model.order.req.DeliverReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.IView.IOrderBaseView;

public class OrderBasePresenter extends BasePresenter<IOrderBaseView> {

    private IOrderBaseView orderBaseView;
    private GetUnSingedOrderListsApi mApi;
    private String apiName;

    @Override
    public void onMvpCreate() {
        super.onMvpCreate();
        orderBaseView = getView();
        orderBaseView.initViewTitle();
        orderBaseView.getFilterData();
    }

    @Override
    public void onDestroyView() {
        if (mApi != null) {
            mApi.cancle(apiName);
        }
    }

    /**
     * head is passed back to updateRecyclerView along with the response, and the view then shows
     * the list from that data. apiName tags the request so it can be cancelled by name.
     */
    public void getData(final boolean head, String routeId,
                        String carType, String detail,
                        String status, int pageNum, String apiName) {
        this.apiName = apiName;
        mApi = new GetUnSingedOrderListsApi();
        DeliverReq req = new DeliverReq();
        req.setDateId(routeId);
        req.setRouteId(carType);
        req.setDateEarlier(detail);
        req.setStatus(status);
        req.setPageNum(pageNum);
        mApi.request(req, new INetRequestCallBack<UnFinishedSizeBean>() {
            @Override
            public void onSuccess(UnFinishedSizeBean unFinishedSizeBean) {
                orderBaseView.updateRecyclerView(head, unFinishedSizeBean);
                orderBaseView.displayRecyclerViewByData();
            }

            @Override
            public void onEnd() {
                orderBaseView.netEnd();
            }
        }, apiName);
    }
}
