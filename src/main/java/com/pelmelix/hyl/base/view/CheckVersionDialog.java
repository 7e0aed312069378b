/*
 * Shows a version-update dialog built from a CheckVersionRsp, with its instruction text as the
 * body. The status value decides whether the cancel button merely closes the dialog or ends the
 * process. The confirm button hands the update URL and a fixed download path to an optional
 * DownApkListener and leaves the dialog open. Everything is built and shown inside the
 * constructor, and only when an activity is given.
 */
package com.pelmelix.hyl.base.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.net.model.CheckVersionRsp;

/***
 * 检查更新对话框
 */
public class CheckVersionDialog {

    /**
     * Stays null with the two-argument constructor, which makes the confirm button do nothing.
     */
    private DownApkListener apkListener;

    public CheckVersionDialog(CheckVersionRsp checkVersionRsp, Activity context) {
        initDialog(checkVersionRsp, context);
    }

    public CheckVersionDialog(CheckVersionRsp checkVersionRsp, DownApkListener listener, Activity context) {
        apkListener = listener;
        initDialog(checkVersionRsp, context);
    }

    private void initDialog(CheckVersionRsp checkVersionRsp, final Activity context) {
        if (context != null) {

            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Shown first, then its window content is replaced with the custom layout.
            dialog.show();
            Window window = dialog.getWindow();

            window.setContentView(R.layout.dialog_check_version);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            Button mCancel = (Button) window
                    .findViewById(R.id.btn_cancel);

            TextView titleText = (TextView) window.findViewById(R.id.dialog_custom_title);
            TextView contentText = (TextView) window.findViewById(R.id.dialog_custom_content);

            titleText.setText("版本更新");
            contentText.setText(checkVersionRsp.getInstruction());

            // Status "2" or "0" takes the forced-update branch, both for the button label here and
            // for the click below; any other value, including null, allows closing.
            final String isForceFlag = checkVersionRsp.getStatus();
            final String apkUrl = checkVersionRsp.getUpdateUrl();
            //强制升级
            if ("2".equals(isForceFlag)
                    || "0".equals(isForceFlag)) {
                mCancel.setText("退出");
            }

            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //强制升级
                    if ("2".equals(isForceFlag) || "0".equals(isForceFlag)) {
                        // Ends the whole process instead of only closing the dialog, so the app
                        // cannot continue without updating.
                        System.exit(0);
                    } else {
                        dialog.dismiss();
                    }
                }
            });


            new UpdateDialog(context);

            Button mSure = (Button) window
                    .findViewById(R.id.btn_ok);

            mSure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed here; only the listener is told to download.
                    if (apkListener != null) {
                        apkListener.clickDown(apkUrl, Constants.DOWN_APK_PATH);
                    }

                }
            });
        }
    }

    public interface DownApkListener {
        void clickDown(String apkUrl, String apkPath);
    }

}
