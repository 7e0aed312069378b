/*
 * Runs the order detail screen. It loads one order by orderId and sends cancel, load-complete,
 * sign and unload-complete actions, reloading the details after each of the last three succeeds.
 * On creation the view reads its intent and sets its title, then the order is fetched with
 * whatever orderId holds, so setOrderId has to be called before that fetch. The use-car path
 * chains two requests, all major routes and then the OrderOnline activity, and opens
 * UseCarActivity with both results. Each request object is kept in a field so onMvpDestroy can
 * cancel the latest of each kind.
 */
package com.pelmelix.hyl.order.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmelix.hyl.api.me.GetListAllMajorRoutesApi;
import com.pelmelix.hyl.api.order.CancelOrderApi;
import com.pelmelix.hyl.api.order.GetActivityByOptApi;
import com.pelmelix.hyl.api.order.LoadCompleteApi;
import com.pelmelix.hyl.api.order.OrderInfoApi;
import com.pelmelix.hyl.api.order.SignOrderApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.order.req.CancelOrderReq;
import com.pelmelix.hyl.model.order.req.GetActivityByOptReq;
import com.pelmelix.hyl.model.order.req.OrderInfoReq;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.model.order.rsp.GetActivityByOptRsp;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.model.order.rsp.OrderRouteBeanRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.IView.IOrderDetailsView;
import com.pelmelix.hyl.order.activity.UseCarActivity;
import com.pelmelix.hyl.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {

    private IOrderDetailsView orderDetailsView;
    private OrderInfoApi orderInfoApi;
    private String orderId;
    private CancelOrderApi cancelOrderApi;
    private LoadCompleteApi loadCompleteApi;
    private SignOrderApi signOrderApi;
    private GetListAllMajorRoutesApi getListAllMajorRoutesApi;
    private GetActivityByOptApi getActivityByOptApi;

    @Override
    public void onMvpCreate() {
        orderDetailsView = getView();
        orderDetailsView.getIntentData();
        orderDetailsView.initViewTitle();
        getOrderMsg();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Refreshes the whole detail view: the response is shown first, then the view switches its
     * layout by status. netEnd comes from onEnd.
     */
    public void getOrderMsg() {
        orderInfoApi = new OrderInfoApi();
        orderInfoApi.request(orderId, new INetRequestCallBack<OrderInfoRsp>() {
            @Override
            public void onSuccess(OrderInfoRsp orderInfoRsp) {
                orderDetailsView.netDisplayOrderDetails(orderInfoRsp);
                orderDetailsView.displayViewByStatus();
            }

            @Override
            public void onEnd() {
                orderDetailsView.netEnd();
            }
        });
    }

    /**
     * On success it shows a toast, posts a "cancelOrder" event (home and the order lists reload on
     * it) and finishes the Activity. The detail view is not reloaded.
     */
    public void cancelOrderNet(final Activity context, String cancelReason) {
        CancelOrderReq req = new CancelOrderReq();
        req.setCancelReason(cancelReason);
        req.setOrderId(orderId);
        cancelOrderApi = new CancelOrderApi();
        cancelOrderApi.request(req, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(context, "订单已取消");
                //刷新订单首页
                EventBusBean bean = new EventBusBean();
                bean.setType("cancelOrder");
                EventBus.getDefault().post(bean);
                context.finish();
            }

            @Override
            public void onEnd() {
                orderDetailsView.netEnd();
            }
        });
    }

    /**
     * Marks loading complete for orderId and reloads the details on success, so the view picks up
     * the new status.
     */
    public void loadComplete() {
        OrderInfoReq req = new OrderInfoReq();
        req.setOrderId(orderId);
        loadCompleteApi = new LoadCompleteApi();
        loadCompleteApi.request(req, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                getOrderMsg();
            }

            @Override
            public void onEnd() {
                orderDetailsView.netEnd();
            }
        });
    }

    /**
     * The request carries only signCode, not orderId. On success the details are reloaded.
     */
    public void signOrder(String signCode) {
        signOrderApi = new SignOrderApi();
        signOrderApi.request(signCode, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                getOrderMsg();
            }

            @Override
            public void onEnd() {
                orderDetailsView.netEnd();
            }
        });
    }

    /**
     * Shares the signOrderApi field with signOrder, so the field holds whichever of the two ran
     * last.
     */
    public void unLoadComplete() {
        signOrderApi = new SignOrderApi();
        signOrderApi.unloadComplete(orderId, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                getOrderMsg();
            }

            @Override
            public void onEnd() {
                orderDetailsView.netEnd();
            }
        });
    }

    /**
     * Only a non-null routes response moves on to the activity request, so UseCarActivity opens
     * only after both requests return data. netEnd is reported from this first request alone.
     */
    public void getRouteLists(final Context context, final UseCarReq useCarReq) {
        getListAllMajorRoutesApi = new GetListAllMajorRoutesApi();
        getListAllMajorRoutesApi.request(new INetRequestCallBack<OrderRouteBeanRsp>() {
            @Override
            public void onSuccess(OrderRouteBeanRsp orderRouteBeanRsp) {
                if (orderRouteBeanRsp != null) {
                    getActivityByOpt(orderRouteBeanRsp, context, useCarReq);
                }

            }

            @Override
            public void onEnd() {
                orderDetailsView.netEnd();
            }
        });
    }

    /**
     * This request's onEnd does nothing, so the view's loading end relies on the routes request.
     */
    private void getActivityByOpt(final OrderRouteBeanRsp orderRouteBeanRsp,
                                  final Context context, final UseCarReq useCarReq) {
        //获取活动,请求网络
        GetActivityByOptReq req = new GetActivityByOptReq();
        req.setOption("OrderOnline");
        getActivityByOptApi = new GetActivityByOptApi();
        getActivityByOptApi.request(req, new INetRequestCallBack<GetActivityByOptRsp>() {

            @Override
            public void onSuccess(GetActivityByOptRsp getActivityByOptRsp) {
                Intent intent = new Intent(context, UseCarActivity.class);
                // Only the data part of the routes response is passed, under the key
                // orderRouteBeanRsp, together with the activity response and the original
                // useCarReq.
                intent.putExtra("orderRouteBeanRsp", orderRouteBeanRsp.getData());
                intent.putExtra("getActivityByOptRsp", getActivityByOptRsp);
                intent.putExtra("useCarReq", useCarReq);
                context.startActivity(intent);
            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Cancels each kind of request that has been made. For signOrderApi both cancel calls run,
     * because the field may hold either a sign request or an unload-complete request.
     */
    @Override
    public void onMvpDestroy() {
        if (orderInfoApi != null) {
            orderInfoApi.cancle();
        }
        if (cancelOrderApi != null) {
            cancelOrderApi.cancle();
        }
        if (loadCompleteApi != null) {
            loadCompleteApi.cancle();
        }
        if (signOrderApi != null) {
            signOrderApi.unloadCompleteCancle();
            signOrderApi.signCancle();
        }
        if (getListAllMajorRoutesApi != null) {
            getListAllMajorRoutesApi.cancle();
        }
        if (getActivityByOptApi != null) {
            getActivityByOptApi.cancle();
        }
    }
}
