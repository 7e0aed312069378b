/*
 * Interface for the registration screen: set up inputs, register, handle success or the end of the
 * request, and show the contract text.
 */
package com.pelmelix.hyl.owner.IView;

import com.pelmelix.hyl.model.rsp.LoginRsp;

public interface IRegisterView extends ISendSmsView{

    void initViewInputEdit();

    void clickRegister();

    void netRegisterSuccess(LoginRsp loginRsp);

    void netEnd();

    void setContractMsg();

}
