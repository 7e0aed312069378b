/*
 * Turns a personal or company verification status code into the user's next step: a confirm dialog
 * inviting verification, a toast saying review is in progress, or an error toast for any other
 * code. The personal path reports a confirm click to the caller through UnAuthCallBack, while the
 * company path opens the company verification screen itself. Each dialog is built from a
 * HylAlertDialog.Builder kept in hylDialog, which setOkBtn can later relabel.
 */
package com.pelmelix.hyl.base.utils;

import android.app.Activity;
import android.content.Context;

import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;

public class AuthUtil {

    /**
     * Builder of the most recently created dialog; null until one of the dialog methods has run.
     */
    private HylAlertDialog.Builder hylDialog;

    /**
     * Status codes: 0 (not verified) and 3 or 4 (failed check) open the prompt dialog, and 2
     * (under review) shows a toast; anything else, including 1 or null, shows the data-error
     * toast.
     */
    public void personalAuth(String status, Context context, final UnAuthCallBack callBack) {
        if ("0".equals(status)) {//未认证
            String content = "您还没有个人认证，立即认证？";
            showPersonalDialog(content, context, callBack);
        } else if ("2".equals(status)) {//认证中
            ToastUtils.show(context, "您的资料正在审核,请稍等!", context);
        } else if ("3".equals(status) || "4".equals(status)) {
            //如果等于 3 : 认证失败，
            //等于 4：认证失败再次提交审核中
            String content = "您的提交的资料认证失败,重新认证?";
            showPersonalDialog(content, context, callBack);
        } else {
            ToastUtils.show(context, "数据错误,请联系客服");
        }
    }

    public void companyAuth(String status, Context context) {
        if ("0".equals(status)) {//未认证
            String content = "您还没有企业认证，立即认证？";
            showCompanyDialog(content, context);
        } else if ("2".equals(status)) {//认证中
            ToastUtils.show(context, "您的资料正在审核,请稍等!", context);
        } else if ("3".equals(status) || "4".equals(status)) {
            //如果等于 3 : 认证失败，
            //等于 4：认证失败再次提交审核中
            String content = "您的提交的资料认证失败,重新认证?";
            showCompanyDialog(content, context);
        } else {
            ToastUtils.show(context, "数据错误,请联系客服");
        }
    }

    /**
     * The confirm button only notifies the callback, which may be null; the left button does
     * nothing.
     */
    private void showPersonalDialog(String content, Context context, final UnAuthCallBack callBack) {
        hylDialog = new HylAlertDialog.Builder(context);
        hylDialog.setContent(content)
                .setRightContent("确定")
                .setShowLeft(true)
                .setClickListner(new HylAlertDialog.DialogClickListner() {
                    @Override
                    public void onRightClick() {
                        if (callBack != null)
                            callBack.unAuth();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                })
                .build();
    }

    /**
     * Implemented by callers to react when the user confirms a verification prompt.
     */
    public interface UnAuthCallBack {
        public void unAuth();
    }

    private void showCompanyDialog(String content, final Context context) {
        hylDialog = new HylAlertDialog.Builder(context);
        hylDialog.setContent(content)
                .setRightContent("确定")
                .setShowLeft(true)
                .setClickListner(new HylAlertDialog.DialogClickListner() {
                    @Override
                    public void onRightClick() {
                        // The Context is cast to Activity here, so companyAuth must be given an
                        // Activity context.
                        OpenMeActivityManager.getInstance().openCompanyAuthActivity((Activity) context);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                })
                .build();
    }


    /**
     * General confirm dialog with caller-supplied text, wired the same way as the personal prompt.
     */
    public void showDialog(String content, Context context, final UnAuthCallBack callBack) {
        hylDialog = new HylAlertDialog.Builder(context);
        hylDialog.setContent(content)
                .setRightContent("确定")
                .setShowLeft(true)
                .setClickListner(new HylAlertDialog.DialogClickListner() {
                    @Override
                    public void onRightClick() {
                        if (callBack != null)
                            callBack.unAuth();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                })
                .build();
    }

    /**
     * Changes only the right-button text on the stored builder; if no builder exists yet, it does
     * nothing.
     */
    public void setOkBtn(String name){
        if(hylDialog!=null){
            hylDialog.setRightContent(name);
        }
    }

}
