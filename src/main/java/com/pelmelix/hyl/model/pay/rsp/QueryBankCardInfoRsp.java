/*
 * Response describing the bank and card type for a card, with an enable marker held as a string.
 */
package com.pelmelix.hyl.model.pay.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 银行卡信息，isEnabled 为 "0" 时不支持
 */
public class QueryBankCardInfoRsp extends BaseBean {
    private String bankCode;
    private String bankName;
    private String cardType;
    /**
     * isEnabled is a String, not a boolean, so callers compare it as text with equals; for example
     * "0".equals(isEnabled) is false when the field was never set and is still null.
     */
    private String isEnabled;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }
}
