/*
 * One page of a user's coupon records: paging comes from the base type, and the records sit in a
 * list that is null until set.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.net.model.PageDataRsp;

import java.util.ArrayList;

public class GetUserCouponListRsp extends PageDataRsp {
    private ArrayList<CouponRecordBean> data;

    public ArrayList<CouponRecordBean> getData() {
        return data;
    }

    public void setData(ArrayList<CouponRecordBean> data) {
        this.data = data;
    }
}
