/*
 * Interface for the forgot-password and pay-password screen: submit, switch to pay mode, report
 * success, end the request.
 */
package com.pelmelix.hyl.owner.IView;

public interface IForgetPwdView extends ISendSmsView{

    void clickSetPswd();

    void displayPayPswdType();

    void netSetPwdSuccess();

    void netEnd();
}
