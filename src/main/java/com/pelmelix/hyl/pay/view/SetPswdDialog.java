/*
 * Shows a full-screen six-cell password grid and passes the entered value to InputFinishCallBack
 * once GridPasswordView reports the input as finished. initDialog must run before show; otherwise
 * show and dismiss do nothing. Tapping outside the dialog or the delete icon closes it without
 * calling back.
 */
package com.pelmelix.hyl.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jungly.gridpasswordview.GridPasswordView;
import com.pelmelix.hyl.pay.R;

public class SetPswdDialog {

    private Dialog pswdDialog;
    private Context mContext;
    /**
     * Holds the inflated layout, which is only used as the dialog's content.
     */
    private View v;

    public interface InputFinishCallBack {
        void onFinish(String reason);
    }

    public void initDialog(Context context, final InputFinishCallBack listenr) {
        mContext = context;
        if (context != null) {
            v = LayoutInflater.from(context).inflate(R.layout.dialog_pay_set_pswd, null);

            pswdDialog = new Dialog(context, R.style.set_pswd);
            pswdDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            pswdDialog.setCanceledOnTouchOutside(true);

            GridPasswordView passwordView = (GridPasswordView) pswdDialog.findViewById(R.id.pswView);
            ImageView deleteImage = (ImageView) pswdDialog.findViewById(R.id.iv_delete);
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pswdDialog.dismiss();
                }
            });
            // onFinish is called each time the grid reports input finished, and the dialog stays
            // open afterwards, so the caller decides when to dismiss.
            passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                @Override
                public void onTextChanged(String psw) {

                }


                @Override
                public void onInputFinish(String psw) {
                    if (listenr != null) {
                        listenr.onFinish(psw);
                    }

                }
            });
        }
    }

    public void dismiss() {
        if (pswdDialog != null) {
            pswdDialog.dismiss();
        }
    }

    public void show() {
        if (pswdDialog != null) {
            pswdDialog.show();
        }
    }


}
