/*
 * Interface for the login screen: set up inputs and radio choices, call, log in, check the
 * version, ask for file permission, and switch between password and SMS views.
 */
package com.pelmelix.hyl.owner.IView;

import com.pelmelix.hyl.model.rsp.LoginRsp;

public interface ILoginView extends ISendSmsView{

    void initViewInputEdit();

    void initViewRadio();

    void clickCall();

    void clickLogin();

    void netLoginSuccess(LoginRsp loginRsp);

    void netEnd();

    void checkVersion();

    void filePermission();

    void clickForgetPswd();

    void displayPswdView();

    void displaySmsView();
}
