/*
 * Holds the coupon records returned for a single order, in a list that starts null and is stored
 * and returned by reference.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class GetCouponsByOrderIdRsp extends BaseBean {
    private ArrayList<CouponRecordBean> data;

    public ArrayList<CouponRecordBean> getData() {
        return data;
    }

    public void setData(ArrayList<CouponRecordBean> data) {
        this.data = data;
    }
}
