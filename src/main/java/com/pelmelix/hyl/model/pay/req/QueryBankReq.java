/*
 * Holds the bank account number for a bank query, with a plain getter and setter.
 */
package com.pelmelix.hyl.model.pay.req;

public class QueryBankReq {
    private String bankAccountNo;

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }
}
