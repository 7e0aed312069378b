/*
 * Gathers the fields for a child-account request: identity, contact, a validation code, a status
 * and the assigned routes. It extends no class, unlike the response beans beside it.
 */
package com.pelmelix.hyl.model.me.req;

import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import java.util.ArrayList;

/**
 * 新增/修改子账户请求
 */
public class AddChildUserReq {
    private String uid;
    private String userName;
    private String phone;
    private String validateCode;
    private String status;
    /**
     * The setter stores the caller's list itself and the getter returns that same list. Later
     * changes to it by either side therefore show up in this request.
     */
    private ArrayList<OrderRouteBean> lines;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<OrderRouteBean> getLines() {
        return lines;
    }

    public void setLines(ArrayList<OrderRouteBean> lines) {
        this.lines = lines;
    }
}
