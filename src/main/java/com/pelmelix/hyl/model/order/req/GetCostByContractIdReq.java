/*
 * Carries the four string identifiers for a cost lookup by contract: contract, load places, unload
 * places and contract line relation. Each field has a plain accessor pair and is stored as given,
 * with no checks.
 */
package com.pelmelix.hyl.model.order.req;

import com.pelmelix.hyl.net.model.BaseBean;

public class GetCostByContractIdReq extends BaseBean {
    /**
     * Every field starts as null and stays null until its setter runs.
     */
    private String contractId;
    private String loadPlaceIds;
    private String unLoadPlaceIds;
    private String contractLinesRelId;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getLoadPlaceIds() {
        return loadPlaceIds;
    }

    public void setLoadPlaceIds(String loadPlaceIds) {
        this.loadPlaceIds = loadPlaceIds;
    }

    public String getUnLoadPlaceIds() {
        return unLoadPlaceIds;
    }

    public void setUnLoadPlaceIds(String unLoadPlaceIds) {
        this.unLoadPlaceIds = unLoadPlaceIds;
    }

    public String getContractLinesRelId() {
        return contractLinesRelId;
    }

    public void setContractLinesRelId(String contractLinesRelId) {
        this.contractLinesRelId = contractLinesRelId;
    }
}
