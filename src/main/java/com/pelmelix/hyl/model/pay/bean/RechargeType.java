/*
 * One selectable recharge option made of a code name, a description and a check flag that marks it
 * as chosen.
 */
package com.pelmelix.hyl.model.pay.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 充值金额选项
 */
public class RechargeType extends BaseBean {
    private String codeName;
    private String description;
    /**
     * check defaults to false, and nothing here keeps only one option checked, so code holding a
     * list of these must clear the others when one is selected.
     */
    private boolean check;

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
