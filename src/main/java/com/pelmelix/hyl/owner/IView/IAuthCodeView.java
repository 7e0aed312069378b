/*
 * Interface for the SMS-code login screen: prefill the phone, send the login request, handle the
 * result and end the request.
 */
package com.pelmelix.hyl.owner.IView;

import com.pelmelix.hyl.model.rsp.LoginRsp;

public interface IAuthCodeView extends ISendSmsView{

    void clickLogin();

    void displayPhoneEidt();

    void netLoginSuccess(LoginRsp loginRsp);

    void netEnd();
}
