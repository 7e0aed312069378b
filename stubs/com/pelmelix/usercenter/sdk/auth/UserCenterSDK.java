// Stand-in for the user-center SDK (a sign-in service; outside code, not served by any registry here): opens its own
// plain pages (PwdLoginActivity, UserCenterPageActivity) and hands their results to the listeners set here.
package com.pelmelix.usercenter.sdk.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.pelmelix.usercenter.sdk.auth.listener.H5PageParamListener;
import com.pelmelix.usercenter.sdk.auth.listener.UCenterOnTicketListener;
import com.pelmelix.usercenter.sdk.auth.listener.UCenterRealPersionListener;

public class UserCenterSDK {
    private static final UserCenterSDK INSTANCE = new UserCenterSDK();

    UCenterOnTicketListener ticketListener;
    H5PageParamListener h5PageParamListener;
    UCenterRealPersionListener realPersonListener;
    /** The sign-in page while it is open. */
    Activity loginPage;
    private ProgressDialog waitDialog;

    public static UserCenterSDK getInstance() {
        return INSTANCE;
    }

    /** phone (may be empty) is put into the phone field. */
    public void startPwdLoginPage(Context context, String phone) {
        start(context, new Intent().setClass(context, PwdLoginActivity.class).putExtra("phone", phone));
    }

    public void startH5Page(Context context, String ticket, String title) {
        start(context, UserCenterPageActivity.intent(context, UserCenterPageActivity.TYPE_H5, ticket, title));
    }

    public void startRealPersionAuth(Context context, String ticket) {
        start(context, UserCenterPageActivity.intent(context, UserCenterPageActivity.TYPE_REAL_PERSON, ticket, "实人认证"));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setOnTicketListener(UCenterOnTicketListener listener) {
        ticketListener = listener;
    }

    public void setOnH5PageParamListener(H5PageParamListener listener) {
        h5PageParamListener = listener;
    }

    public void setOnRealPersonListener(UCenterRealPersionListener listener) {
        realPersonListener = listener;
    }

    public void removeAllListener() {
        ticketListener = null;
        h5PageParamListener = null;
        realPersonListener = null;
    }

    /** The stand-in pages start no activity for a result, so there is nothing to take here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Shows a wait dialog over the sign-in page, while it is open. */
    public void showWaitDialog() {
        if (loginPage != null && !loginPage.isFinishing()) {
            hideWaitDialog();
            waitDialog = ProgressDialog.show(loginPage, null, "请稍候...", true, false);
        }
    }

    public void hideWaitDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        }
    }

    /** Closes the sign-in page. */
    public void closeUserCenter() {
        hideWaitDialog();
        if (loginPage != null) {
            loginPage.finish();
            loginPage = null;
        }
    }
}
