/*
 * Wraps an inflated EditText in a FrameLayout. Text, hint, input type, length limit, line count,
 * selection and focus calls are all forwarded to the inner field. The standard text, hint,
 * maxLength and inputType XML attributes are read in the constructor and applied to the inner
 * field.
 */
package com.pelmelix.hyl.view.hylview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pelmelix.hyl.R;

/**
 * 包了一层的输入框，布局里可用 android:hint / android:text / android:inputType / android:maxLength
 */
public class PelmelixEditText extends FrameLayout {

    /**
     * Positions here are the indexes used with the TypedArray below: 0 text, 1 hint, 2 maxLength,
     * 3 inputType.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint,
            android.R.attr.maxLength, android.R.attr.inputType};

    private EditText editText;

    public PelmelixEditText(Context context) {
        this(context, null);
    }

    public PelmelixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_pelmelix_edit_text, this, true);
        editText = (EditText) findViewById(R.id.pelmelix_edit);
        // ATTRS 按属性 id 升序排列，obtainStyledAttributes 要求如此
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // An absent attribute gives null, which the EditText shows as empty.
        editText.setText(a.getText(0));
        editText.setHint(a.getText(1));
        // maxLength and inputType are applied only when present; otherwise the inner layout's own
        // values stay.
        if (a.hasValue(2)) {
            setMaxLength(a.getInt(2, 0));
        }
        if (a.hasValue(3)) {
            editText.setInputType(a.getInt(3, 0));
        }
        a.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setMaxLength(int length) {
        // Replaces every existing input filter with a single length limit. For example,
        // setMaxLength(11) stops input after 11 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setMaxLines(int maxLines) {
        // Single-line mode is turned off first so the text can wrap onto more lines, up to
        // maxLines.
        editText.setSingleLine(false);
        editText.setMaxLines(maxLines);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    /**
     * 作用在里面的输入框上（父类构造期间 editText 还未创建）
     */
    @Override
    public void setFocusable(boolean focusable) {
        // Focus settings go only to the inner field. super is not called, so the FrameLayout's own
        // focusability is left as it is.
        if (editText != null) {
            editText.setFocusable(focusable);
        }
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        if (editText != null) {
            editText.setFocusableInTouchMode(focusableInTouchMode);
        }
    }

    /**
     * 点击输入框的回调（不可编辑时用来弹出选择框）
     */
    public void setOnClicklistener(OnClickListener listener) {
        // Lower-case l, so this is a separate method from View.setOnClickListener. It puts the
        // listener on the inner EditText, not on the frame.
        editText.setOnClickListener(listener);
    }
}
