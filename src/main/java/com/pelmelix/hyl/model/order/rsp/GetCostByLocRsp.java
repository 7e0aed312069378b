/*
 * Response holding one price as a double; it reads 0.0 until set, which cannot be told apart from
 * a real zero price.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 费用响应
 */
public class GetCostByLocRsp extends BaseBean {
    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
