/*
 * Carries a single integer unregister status. It reads 0 until set, and no meaning is given to its
 * values here.
 */
package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 注销检查
 */
public class UnRegisterCheckRsp extends BaseBean {
    private int unregisterStatus;

    public int getUnregisterStatus() {
        return unregisterStatus;
    }

    public void setUnregisterStatus(int unregisterStatus) {
        this.unregisterStatus = unregisterStatus;
    }
}
