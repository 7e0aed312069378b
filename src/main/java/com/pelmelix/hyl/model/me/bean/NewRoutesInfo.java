/*
 * Groups a vehicle type with a selection flag and a list of route beans, and supports cloning.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.net.model.BaseBean;
import java.util.ArrayList;

/**
 * 线路下的车型及其车长列表
 */
public class NewRoutesInfo extends BaseBean implements Cloneable {
    private String vehicleType;
    /**
     * This is a primitive boolean, so a new instance starts unchecked.
     */
    private boolean check;
    private ArrayList<OrderRouteBean> lineBeans;

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ArrayList<OrderRouteBean> getLineBeans() {
        return lineBeans;
    }

    public void setLineBeans(ArrayList<OrderRouteBean> lineBeans) {
        this.lineBeans = lineBeans;
    }

    /**
     * Returns whatever the superclass clone yields. This method copies no field itself, so it does
     * not duplicate the lineBeans list. The catch turns the checked CloneNotSupportedException
     * into an AssertionError, because the class declares Cloneable.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
