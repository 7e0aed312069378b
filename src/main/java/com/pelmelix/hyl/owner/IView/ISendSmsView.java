/*
 * Interface shared by the SMS screens: set up sending a code, and react when a code has been sent.
 */
package com.pelmelix.hyl.owner.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;

public interface ISendSmsView extends IBaseView{

    void displaySendSms();

    void netGetSmsSuccess();
}
