/*
 * Lists orders awaiting receipt and moves each one through two steps from its bottom-right button.
 * A row whose signFlag is "0" is signed through SignOrderApi.request by swapRequireId, and its
 * flag is then set to "1" in place. A row whose flag is "1" is marked unload-complete by orderId
 * and removed from the list. Both steps post a "home" event on success, and the loading dialog
 * shown before the request is closed in onEnd.
 */
package com.pelmelix.hyl.order.activity;

import com.pelmelix.hyl.api.order.SignOrderApi;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedBean;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.OrderAdapter;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 待签收
 *
 */
public class DevliverActivity extends OrderBaseActivity{

    private SignOrderApi orderApi = null;
    private LoadingDialog loadingDialog;

    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("待签收");
        initViewTitle();
    }

    @Override
    protected String apiName() {
        return "consignorApi/unSignedOrderList.do";
    }

    @Override
    protected int getType() {
        return OrderAdapter.type_devliver;
    }

    @Override
    protected void noData() {
        noData("暂无签收", R.mipmap.order_no_data);
    }

    @Override
    protected void rightBottomClick(final int position) {
        UnFinishedBean bean = showLists.get(position);
        // A new dialog is created and shown on each click before branching; each request's onEnd
        // dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        final String signFlag = bean.getSignFlag();
        orderApi = new SignOrderApi();
        // Flag "1" means the order is already signed, so the next step is unload completion; a row
        // just signed by unSign lands here on its next tap.
        if("1".equals(signFlag)) {
            sign(position, bean);
        }else if("0".equals(signFlag)) {
            unSign(position, bean);
        }
    }

    /**
     * 未签收，提交签收
     * @param position
     * @param bean
     */
    private void unSign(final int position, UnFinishedBean bean) {
        orderApi.request(bean.getSwapRequireId(), new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show(DevliverActivity.this, "签收成功");
                // The flag is changed locally instead of reloading the list, so the row stays in
                // place and its next tap goes to sign().
                showLists.get(position).setSignFlag("1");
                orderAdapter.notifyDataSetChanged();
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("home");
                EventBus.getDefault().post(eventBusBean);
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 已签收，提交卸货完成
     * @param position
     * @param bean
     */
    private void sign(final int position, UnFinishedBean bean) {
        orderApi.unloadComplete(bean.getOrderId(), new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // position is the index captured at the time of the tap; the row at that index is
                // dropped and the adapter redraws the list.
                showLists.remove(position);
                orderAdapter.notifyDataSetChanged();
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("home");
                EventBus.getDefault().post(eventBusBean);
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }
}
