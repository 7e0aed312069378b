/*
 * Describes one child account as returned, with its name, phone, status and assigned routes.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.net.model.BaseBean;
import java.util.ArrayList;

/**
 * 子账户详情
 */
public class GetChildAccountListRsp extends BaseBean {
    private String userName;
    private String phone;
    private String status;
    /**
     * This field is named linesResp here but lines in AddChildUserReq, although both hold
     * OrderRouteBean lists. Filling an edit request from this response therefore means copying the
     * list across by hand.
     */
    private ArrayList<OrderRouteBean> linesResp;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<OrderRouteBean> getLinesResp() {
        return linesResp;
    }

    public void setLinesResp(ArrayList<OrderRouteBean> linesResp) {
        this.linesResp = linesResp;
    }
}
