/*
 * Wraps a progress dialog with a bar and a percent label. The caller constructs it with a context,
 * calls show(), feeds percentages through setData, and calls dismiss() when finished.
 */
package com.pelmelix.hyl.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmelix.hyl.base.R;

/**
 * 强制升级时的下载进度框，下载中不可取消
 */
public class UpdateDialog {

    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView progressText;

    public UpdateDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_dialog_update);
        // Disables the back key as well as outside taps, so only dismiss() can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        progressBar = (ProgressBar) dialog.findViewById(R.id.update_progress);
        progressText = (TextView) dialog.findViewById(R.id.update_percent);
    }

    /**
     * @param progress 下载百分比 0-100
     */
    public void setData(int progress) {
        progressBar.setProgress(progress);
        // The value is used as given and is not clamped. For example, 42 sets the bar to 42 and
        // the label to "42%".
        progressText.setText(progress + "%");
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The check makes repeated dismiss() calls harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
