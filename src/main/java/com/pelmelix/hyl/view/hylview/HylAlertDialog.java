/*
 * Builds and shows an alert with one or two buttons. The Builder collects the title, content,
 * button texts, left-button visibility and a listener. build() then creates the dialog from its
 * layout, applies these values and shows it. The same Builder keeps the dialog and the right
 * button, so dismiss() and setRightContent act on the dialog that is showing. Each button closes
 * the dialog before calling its listener method.
 */
package com.pelmelix.hyl.view.hylview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmelix.hyl.R;

/**
 * 两个按钮（或只有右边一个按钮）的提示框，通过 Builder 设置内容，build() 时显示
 */
public class HylAlertDialog {

    /**
     * 按钮点击回调，点击后对话框先关闭
     */
    public interface DialogClickListner {
        void onLeftClick();

        void onRightClick();
    }

    public static class Builder {
        private Context mContext;
        /**
         * Set by build(). Each call creates a new dialog, and dismiss() acts on the latest one.
         */
        private Dialog dialog;
        /**
         * Kept after build() so setRightContent can change the text of the button already on
         * screen.
         */
        private TextView rightText;
        private String title;
        private String content;
        /**
         * Defaults used when the setters are not called. The left text shows only when showLeft is
         * true.
         */
        private String leftContent = "取消";
        private String rightContent = "确定";
        private boolean showLeft;
        private DialogClickListner listner;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置左边按钮文字，同时显示左边按钮
         */
        public Builder setLeftContent(String leftContent) {
            this.leftContent = leftContent;
            // Choosing a left text also turns the left button on; calling setShowLeft(false)
            // afterwards hides it again.
            this.showLeft = true;
            return this;
        }

        /**
         * 设置右边按钮文字；对话框已显示时直接更新按钮
         */
        public Builder setRightContent(String rightContent) {
            this.rightContent = rightContent;
            if (rightText != null) {
                rightText.setText(rightContent);
            }
            return this;
        }

        /**
         * 是否显示左边按钮，默认不显示
         */
        public Builder setShowLeft(boolean showLeft) {
            this.showLeft = showLeft;
            return this;
        }

        public Builder setClickListner(DialogClickListner listner) {
            this.listner = listner;
            return this;
        }

        /**
         * 创建并显示对话框
         */
        public Builder build() {
            dialog = new Dialog(mContext);
            // The title feature must be requested before setContentView, as Android requires for
            // window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.base_dialog_alert);
            // Touching outside does not close it; the buttons close it.
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // Transparent window, so only the layout's own background is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView titleText = (TextView) dialog.findViewById(R.id.alert_title);
            TextView contentText = (TextView) dialog.findViewById(R.id.alert_content);
            TextView leftText = (TextView) dialog.findViewById(R.id.alert_left);
            rightText = (TextView) dialog.findViewById(R.id.alert_right);
            // An empty or null title or content hides that view instead of showing a blank line.
            show(titleText, title);
            show(contentText, content);
            leftText.setText(leftContent);
            rightText.setText(rightContent);
            int leftVisibility = showLeft ? View.VISIBLE : View.GONE;
            leftText.setVisibility(leftVisibility);
            // The divider between the buttons shares the left button's visibility, so a lone right
            // button has no stray line beside it.
            dialog.findViewById(R.id.alert_line).setVisibility(leftVisibility);
            leftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is already closed when the listener runs.
                    dismiss();
                    if (listner != null) {
                        listner.onLeftClick();
                    }
                }
            });
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listner != null) {
                        listner.onRightClick();
                    }
                }
            });
            dialog.show();
            return this;
        }

        public void dismiss() {
            // Does nothing before build() or when the dialog is already closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        private void show(TextView textView, String text) {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
            }
        }
    }
}
