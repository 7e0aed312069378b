/*
 * Declares the callbacks a settings view implements beyond IBaseView: a click handler for each
 * settings entry, logout completion, version-check result and end hooks, and steps to notify about
 * and install an APK from a download URL.
 */
package com.pelmelix.hyl.me.IView;

import com.pelmelix.hyl.base.mvp.IBaseView;
import com.pelmelix.hyl.net.model.CheckVersionRsp;

public interface ISettingView extends IBaseView{
        void clickFeedBack();
        void clickHelpAndFeed();
        void clickRestPswd();
        void clickClean();
        void clickAboutUs();
        void clickSafely();
        void clickAuthAccount();
        void clickLogout();
        void netLogoutSuccess();
        void checkVersionEnd();
        void checkVersionSuccessful(CheckVersionRsp versionRsp);
        void clickUpdateVersion();
        void downNotification();
        void installApk(String downloadURL);
        void netEnd();
}
