// Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview, not served by any registry here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/** 选择器基类：对话框内为 取消/确定 按钮与若干滚轮，点确定时由子类回调选中结果 */
public abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(wheels);
        // This stub always shows the wheels in a plain Dialog. By default the library attaches its
        // picker to the activity's decor view at the bottom of the screen, and uses a dialog only
        // when asked.
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    /** 点击 确定 */
    protected abstract void onSubmit();

    /** 添加一个滚轮，label 非空时在其后显示 */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, -2, 1));
        if (label != null && label.length() > 0) {
            TextView tv = new TextView(context);
            tv.setText(label);
            wheels.addView(tv);
        }
        return picker;
    }

    /** 用 items 的文字填充滚轮并选中 select（越界时取最近的一项） */
    protected static void fill(NumberPicker picker, List<?> items, int select) {
        int size = items == null ? 0 : items.size();
        String[] values = new String[Math.max(1, size)];
        values[0] = "";
        for (int i = 0; i < size; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(select, values.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
