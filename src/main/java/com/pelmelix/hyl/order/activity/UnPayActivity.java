/*
 * Lists orders awaiting payment by giving OrderBaseActivity its title, list endpoint, adapter type
 * and empty-state text. Tapping an item's bottom-right action builds a PayOrderReq from that
 * order's amounts, abnormal-item IDs and order ID, then opens the payment center. Orders whose
 * payFlag is "2" open nothing. An event bus message of type "unPay" reloads the list from the top.
 */
package com.pelmelix.hyl.order.activity;

import com.pelmelix.hyl.base.openActivity.manager.OpenPayActivityManager;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedBean;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.OrderAdapter;
import com.pelmelix.hyl.utils.PelmelixUtil;

import java.util.ArrayList;

/**
 * 待付款列表
 */
public class UnPayActivity extends OrderBaseActivity {


    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("待付款");
        initViewTitle();
    }

    @Override
    protected String apiName() {
        return "consignorApi/unPaidOrderList.do";
    }

    @Override
    protected int getType() {
        return OrderAdapter.type_un_pay;
    }

    @Override
    protected void noData() {
        noData("暂无待付款", R.mipmap.order_no_data);

    }

    @Override
    protected void rightBottomClick(int pos) {

        // pos indexes the inherited showLists, so it must be a position in the list currently
        // shown.
        UnFinishedBean unFinishedBean = showLists.get(pos);

        //支付标记为"2"的运单不打开支付
        if (!"2".equals(unFinishedBean.getPayFlag())) {
            PayOrderReq payOrderReq = new PayOrderReq();
            payOrderReq.setSwapRequireId(unFinishedBean.getSwapRequireId());
            String unPaidPrice = unFinishedBean.getUnPaidPrice();
            String totalPrice = unFinishedBean.getTotalPrice();
            String abnormalPrice = unFinishedBean.getAbnormalPrice();
            // Total and unpaid amounts are passed on as the strings received, without parsing.
            payOrderReq.setTotalAmount(totalPrice);
            payOrderReq.setAmount(unPaidPrice);
            //抵扣金额
            payOrderReq.setAbnormalPrice(abnormalPrice);
            //设置异常项ID和运单ID
            setExcptionID(unFinishedBean, payOrderReq);
            OpenPayActivityManager.getInstance().openPaymentCenterActivity(UnPayActivity.this, payOrderReq);
        }
    }

    private void setExcptionID(UnFinishedBean unFinishedBean, PayOrderReq payOrderReq) {
        ArrayList<ExcptionBean> abnormalPriceList = unFinishedBean.getAbnormalPriceList();
        // A null or empty abnormal list leaves abnormalId unset; otherwise the item IDs are joined
        // by PelmelixUtil.listToStr with a comma separator.
        if (abnormalPriceList != null && abnormalPriceList.size() > 0) {
            ArrayList<String> strings = new ArrayList<>();
            for (ExcptionBean excptionBean : abnormalPriceList) {
                strings.add(excptionBean.getId());
            }
            String s = PelmelixUtil.listToStr(strings, ",");
            payOrderReq.setAbnormalId(s);

        }
        if (unFinishedBean != null) {
            payOrderReq.setOrderId(unFinishedBean.getOrderId());
        }
    }

    @Override
    protected void messageEvent(EventBusBean message) {
        // The base handling runs first; only an "unPay" message also triggers a head refresh.
        super.messageEvent(message);
        if (message != null && "unPay".equals(message.getType())) {
            onHeadRefresh();
        }
    }


}
