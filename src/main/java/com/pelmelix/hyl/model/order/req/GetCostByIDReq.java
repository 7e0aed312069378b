/*
 * Holds a start and an end location id as strings for a cost lookup between two points; neither
 * value is checked, and both start null.
 */
package com.pelmelix.hyl.model.order.req;

public class GetCostByIDReq {
    private String startLocId;
    private String endLocId;

    public String getStartLocId() {
        return startLocId;
    }

    public void setStartLocId(String startLocId) {
        this.startLocId = startLocId;
    }

    public String getEndLocId() {
        return endLocId;
    }

    public void setEndLocId(String endLocId) {
        this.endLocId = endLocId;
    }
}
