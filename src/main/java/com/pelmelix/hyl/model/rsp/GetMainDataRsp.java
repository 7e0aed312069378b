/*
 * Carries the values one main-data response returns on top of BaseBean: a banner list, nested
 * unfinished-order and order-filter beans, a submit flag with two strings beside it, and three
 * integer counters. Each private field has one getter and one setter and no other logic, so a JSON
 * mapper can fill it by property name. Nothing is validated or defaulted here.
 */
package com.pelmelix.hyl.model.rsp;

import com.pelmelix.hyl.model.bean.BannersBean;
import com.pelmelix.hyl.model.order.bean.OrderFilterBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedSizeBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class GetMainDataRsp extends BaseBean {

    /**
     * The getter hands back this list itself, not a copy, and it is null if the setter was never
     * called.
     */
    private ArrayList<BannersBean> banners;
    private UnFinishedSizeBean unFinishedOrders;
    private boolean canSubmitOrder;
    private String jumpPage;
    private String forbidMsg;
    private OrderFilterBean orderFilters;
    /**
     * These three ints start at 0, so a counter that was never set reads the same as a real zero.
     */
    private int unCommentNum;
    private int unPaidNum;
    private int unSignedNum;

    public ArrayList<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannersBean> banners) {
        this.banners = banners;
    }

    public UnFinishedSizeBean getUnFinishedOrders() {
        return unFinishedOrders;
    }

    public void setUnFinishedOrders(UnFinishedSizeBean unFinishedOrders) {
        this.unFinishedOrders = unFinishedOrders;
    }

    /**
     * For a boolean the bean getter is named isCanSubmitOrder, which still maps to the property
     * canSubmitOrder.
     */
    public boolean isCanSubmitOrder() {
        return canSubmitOrder;
    }

    public void setCanSubmitOrder(boolean canSubmitOrder) {
        this.canSubmitOrder = canSubmitOrder;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public String getForbidMsg() {
        return forbidMsg;
    }

    public void setForbidMsg(String forbidMsg) {
        this.forbidMsg = forbidMsg;
    }

    public OrderFilterBean getOrderFilters() {
        return orderFilters;
    }

    public void setOrderFilters(OrderFilterBean orderFilters) {
        this.orderFilters = orderFilters;
    }

    public int getUnCommentNum() {
        return unCommentNum;
    }

    public void setUnCommentNum(int unCommentNum) {
        this.unCommentNum = unCommentNum;
    }

    public int getUnPaidNum() {
        return unPaidNum;
    }

    public void setUnPaidNum(int unPaidNum) {
        this.unPaidNum = unPaidNum;
    }

    public int getUnSignedNum() {
        return unSignedNum;
    }

    public void setUnSignedNum(int unSignedNum) {
        this.unSignedNum = unSignedNum;
    }
}
