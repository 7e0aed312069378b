/*
 * Popup holding a single copy action; tapping it puts the string passed at construction on the
 * system clipboard as plain text, shows a toast and closes the popup. The text is fixed when the
 * popup is created, so a new instance is needed to copy a different value.
 */
package com.pelmelix.hyl.base.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.utils.ToastUtils;

/**
 * 复制的弹出框
 */
public class CopyPop extends PopupWindow {
    public CopyPop(final Context context,final String content) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.pop_copy, null);
        setContentView(contentView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000);
        // Together with focusable and a background drawable, letting outside touches through makes
        // a tap outside the popup close it; the 0000 literal is octal zero, a fully transparent
        // color.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        RelativeLayout copyRel = (RelativeLayout) contentView.findViewById(R.id.rl_copy);

        copyRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the copy happens; the clip label "Label" is only a
                // description and not part of the copied text.
                ToastUtils.show(context, "订单号已复制成功");
                //获取剪贴版
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
//			创建一个剪贴文本data
                ClipData clip = ClipData.newPlainText("Label", content);
//			吧data设置到剪贴板中。
                clipboard.setPrimaryClip(clip);

                CopyPop.this.dismiss();
            }
        });
    }
}
