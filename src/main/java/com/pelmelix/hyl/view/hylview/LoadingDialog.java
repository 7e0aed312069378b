/*
 * A loading dialog built from its own layout, with an optional message. It cannot be closed by
 * touching outside it.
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
 * 加载中对话框：转圈和可选的提示文字，点外面不消失
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String text) {
        super(context);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_loading);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Transparent window background, so only the layout's own background is drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView textView = (TextView) findViewById(R.id.loading_text);
        // Null or empty text hides the message view entirely.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }
}
