/*
 * Carries an order trace as a list of locations; the list keeps the order its elements were added
 * in and is stored and returned by reference.
 */
package com.pelmelix.hyl.model.order.rsp;

import com.pelmelix.hyl.model.bean.HylLocation;
import com.pelmelix.hyl.net.model.BaseBean;

import java.util.ArrayList;

public class GetOrderTraceRsp extends BaseBean {
    private ArrayList<HylLocation> traces;

    public ArrayList<HylLocation> getTraces() {
        return traces;
    }

    public void setTraces(ArrayList<HylLocation> traces) {
        this.traces = traces;
    }
}
