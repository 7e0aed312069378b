/*
 * Wraps a single swapRequireId string, which stays null until setSwapRequireId is called.
 */
package com.pelmelix.hyl.model.me.req;

public class SwapRequireIdReq {
    private String swapRequireId;
    public String getSwapRequireId() {
        return swapRequireId;
    }

    public void setSwapRequireId(String swapRequireId) {
        this.swapRequireId = swapRequireId;
    }
}
