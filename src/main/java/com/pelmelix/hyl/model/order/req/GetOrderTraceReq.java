/*
 * Request for an order's trace over a time window, keyed by swapRequireId rather than by an order
 * id.
 */
package com.pelmelix.hyl.model.order.req;

/**
 * 订单轨迹请求
 */
public class GetOrderTraceReq {
    private String swapRequireId;
    /**
     * startTime and endTime are free-form strings, and no format or ordering between them is
     * checked here, so the caller must supply both already formatted.
     */
    private String startTime;
    private String endTime;

    public String getSwapRequireId() {
        return swapRequireId;
    }

    public void setSwapRequireId(String swapRequireId) {
        this.swapRequireId = swapRequireId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
