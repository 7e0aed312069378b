/*
 * Pages a list of UnInvoiceBean rows and adds three integer counters next to them: an amount
 * limit, a current count and a count limit. The values are only stored; nothing here compares
 * currentNum against numLimit or sums amounts against amountLimit.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.me.bean.UnInvoiceBean;
import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

/**
 * 选择开票响应
 */
public class SelectInvoiceRsp extends PageDataRsp {
    private ArrayList<UnInvoiceBean> data;
    /**
     * These counters are primitive ints, so each one reads 0 when never set. A zero cannot tell an
     * actual zero limit from an absent one.
     */
    private int amountLimit;
    private int currentNum;
    private int numLimit;

    public ArrayList<UnInvoiceBean> getData() {
        return data;
    }

    public void setData(ArrayList<UnInvoiceBean> data) {
        this.data = data;
    }

    public int getNumLimit() {
        return numLimit;
    }

    public void setNumLimit(int numLimit) {
        this.numLimit = numLimit;
    }

    public int getAmountLimit() {
        return amountLimit;
    }

    public void setAmountLimit(int amountLimit) {
        this.amountLimit = amountLimit;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }
}
