/*
 * Shows a pushed alert as a dialog over whichever activity is in front, taking the title and
 * content as arguments and deciding on buttons from the stored message. The static count is shared
 * with other callers, and this class only ever resets it to 0. That happens on every dismissal and
 * when there is no activity to attach to. A message with a non-empty h5Url gets close/view
 * buttons, and "view" opens that page in WebViewActivity. Any other message gets a single
 * acknowledge button.
 */
package com.pelmelix.hyl.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.utils.ActivityManager;

/**
 * 推送来的任务提醒（alert），在当前界面弹出；带 h5Url 的消息可查看详情
 */
public class TaskDialog {

    /**
     * 正在显示的提醒个数，OwnerUtil 据此保证同一时间只弹一个
     */
    public static int count;

    /**
     * May be null. The dialog then behaves as if there were no h5Url and shows only the
     * acknowledge button.
     */
    private final MessageBeanDB messageBeanDB;
    private Dialog dialog;

    public TaskDialog(MessageBeanDB messageBeanDB) {
        this.messageBeanDB = messageBeanDB;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(String title, String content) {
        // The dialog needs an activity window to attach to. With no foreground activity, count is
        // reset so the shared counter does not stay raised while nothing is on screen.
        final Activity context = ActivityManager.getScreenManager().currentActivity();
        if (context == null) {
            count = 0;
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Replaces the default window frame so the layout's own background is what shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Both buttons and the back key end in a dismissal, so each way of closing passes through
        // here and sets count back to 0.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                count = 0;
            }
        });
        ((TextView) dialog.findViewById(R.id.alert_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.alert_content)).setText(content);
        TextView leftText = (TextView) dialog.findViewById(R.id.alert_left);
        TextView rightText = (TextView) dialog.findViewById(R.id.alert_right);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Read once and captured by the "view" click handler.
        final String h5Url = messageBeanDB == null ? null : messageBeanDB.getH5Url();
        // Null or "" (also the result when messageBeanDB is null) hides the left button and the
        // divider, leaving one right button that just closes.
        if (TextUtils.isEmpty(h5Url)) {
            leftText.setVisibility(View.GONE);
            dialog.findViewById(R.id.alert_line).setVisibility(View.GONE);
            rightText.setText("知道了");
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            leftText.setText("关闭");
            rightText.setText("查看");
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first resets count before the web page opens. messageBeanDB is
                    // non-null here, because h5Url can only be non-empty when it came from a
                    // message.
                    dialog.dismiss();
                    WebIntentBean webIntentBean = new WebIntentBean();
                    webIntentBean.setTitle(messageBeanDB.getTitle());
                    webIntentBean.setUrl(h5Url);
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("webIntentBean", webIntentBean);
                    context.startActivity(intent);
                }
            });
        }
        // Each call replaces the dialog field, so isShowing() reports on the latest dialog only.
        dialog.show();
    }
}
