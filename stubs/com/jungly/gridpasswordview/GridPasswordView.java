// Stand-in for GridPasswordView 0.3 (com.jungly.gridpasswordview, not served by any registry here): only the members this app calls.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 6 位密码输入框：内含一个限长 6 位的 EditText（第 0 个子 View），每次变化回调 onTextChanged，
 * 输满 6 位时回调 onInputFinish。
 */
public class GridPasswordView extends LinearLayout {
    /**
     * This stub fixes the length at 6 and reads no XML attributes, while the library takes length,
     * colours and type from layout attributes.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final EditText mInputView;
    private OnPasswordChangedListener mListener;
    private PasswordType mPasswordType = PasswordType.NUMBER;
    private boolean mPasswordVisibility;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub shows all characters in one plain EditText; the library draws a row of
        // separate cells, one per character.
        mInputView = new EditText(context);
        mInputView.setGravity(Gravity.CENTER);
        mInputView.setLetterSpacing(1f);
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addView(mInputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyInputType();
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    String psw = s.toString();
                    mListener.onTextChanged(psw);
                    if (psw.length() == PASSWORD_LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    private void applyInputType() {
        int cls = mPasswordType == PasswordType.NUMBER ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
        mInputView.setInputType(cls);
        boolean hidden = !mPasswordVisibility && mPasswordType != PasswordType.TEXTVISIBLE;
        mInputView.setTransformationMethod(hidden ? PasswordTransformationMethod.getInstance() : null);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public void setPasswordType(PasswordType passwordType) {
        mPasswordType = passwordType;
        applyInputType();
    }

    public void setPasswordVisibility(boolean visible) {
        mPasswordVisibility = visible;
        applyInputType();
    }

    public String getPassWord() {
        return mInputView.getText().toString();
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
