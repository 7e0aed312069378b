/*
 * Shows a full-screen dialog that collects an SMS code, plus a CVV2 and an expiry for credit
 * cards, and hands them to InputFinishCallBack. Tapping outside the dialog does not close it.
 * initDialog builds the views and must run before show. setReqData supplies the orderNo and bindId
 * used by the resend request. One SmsTimer at a time is given myHandler, which writes the
 * countdown on the resend label and unlocks it at zero. A timer is created when the dialog is
 * built and after each successful resend, and it is cancelled when the dialog is closed through
 * this class.
 */
package com.pelmelix.hyl.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.pelmelix.hyl.api.pay.SendBindPaySmsCodeApi;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.utils.SmsTimer;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

public class SetPswdBankDialog {

    private Dialog pswdDialog;
    private TextView aginText;
    private Context mContext;
    private LoadingDialog loadingDialog;
    /**
     * Set only by setReqData and passed unchanged to the resend request; both are null if
     * setReqData was never called.
     */
    private String orderNo, bindId;

    private SendBindPaySmsCodeApi mApi;
    private SmsTimer myTimer;
    private GridPasswordView passwordView;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object.
     * msg.obj must be an Integer, or the cast fails.
     */
    protected Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = (int) msg.obj;
            // At zero the label unlocks for a resend and the timer is released, so a later
            // successful resend creates a fresh one.
            if (time == 0) {
                // 时间到了
                aginText.setText("短信验证");
                aginText.setClickable(true);

                myTimer.cancle();
                myTimer = null;
            } else {
                // Each non-zero tick shows the remaining count and keeps resend clicks blocked.
                aginText.setText(time + "");
                aginText.setClickable(false);
            }
        }

    };

    public interface InputFinishCallBack {
        void onFinish(String pswd, String time, String back);

        void onCancle();
    }

    /**
     * bankAccountType picks the form. DEBIT hides the expiry and CVV2 rows, CREDIT shows them and
     * makes them required, and any other value shows them without requiring them.
     */
    public void initDialog(Context context, final String bankAccountType, final InputFinishCallBack listenr) {
        mContext = context;
        // With a null context nothing is built; on a first call pswdDialog then stays null, so
        // show and dismiss do nothing.
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_set_pswd_bank, null);

            pswdDialog = new Dialog(context, R.style.set_pswd);
            pswdDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            pswdDialog.setCanceledOnTouchOutside(false);

            final EditText time = (EditText) pswdDialog.findViewById(R.id.et_time);
            final EditText blackMa = (EditText) pswdDialog.findViewById(R.id.et_back);

            final LinearLayout ll_time = (LinearLayout) pswdDialog.findViewById(R.id.ll_time);
            final LinearLayout ll_back = (LinearLayout) pswdDialog.findViewById(R.id.ll_back);

            final ImageView deleteImage = (ImageView) pswdDialog.findViewById(R.id.iv_delete);
            final TextView textTypeView = (TextView) pswdDialog.findViewById(R.id.tv_type);
            aginText = (TextView) pswdDialog.findViewById(R.id.tv_agin);
            TextView phoneText = (TextView) pswdDialog.findViewById(R.id.tv_text);
            passwordView = (GridPasswordView) pswdDialog.findViewById(R.id.pswView);
            passwordView.setPasswordType(PasswordType.TEXTVISIBLE);
            passwordView.setPasswordVisibility(true);
            final View vTime = pswdDialog.findViewById(R.id.v_time);
            final View vBack = pswdDialog.findViewById(R.id.v_back);
            String phoneNo = SharedPreferencesUtil.getLoginInfo().getPhone();
            // Needs more than 10 characters because the mask reads indices 0–2 and 7–10. For
            // example, 12345678901 becomes 123****8901. A shorter or missing number starts no
            // countdown and leaves the hint text as inflated.
            if (!TextUtils.isEmpty(phoneNo) && phoneNo.length() > 10) {
                // The countdown begins as soon as the dialog is built, so the resend label stays
                // locked while it runs.
                if (null == myTimer) {
                    myTimer = new SmsTimer();
                    myTimer.setTimerTask(myHandler);
                }

                String subPhone = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, 11);
                phoneText.setText("已向您手机" + subPhone + "发送验证码");
            }

            if ("DEBIT".equals(bankAccountType)) {
                ll_time.setVisibility(View.GONE);
                ll_back.setVisibility(View.GONE);
                vTime.setVisibility(View.GONE);
                vBack.setVisibility(View.GONE);
                textTypeView.setText("请输入验证码");
            }

            Button btn = (Button) pswdDialog.findViewById(R.id.btn_ok);
            // Closing through the delete icon cancels the countdown and then reports onCancle.
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pswdDialog.dismiss();
                    destroyTimer();
                    if (listenr != null) {
                        listenr.onCancle();
                    }
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With a null listener no checks run, and the click just closes the dialog.
                    if (listenr != null) {
                        String backNo = blackMa.getText().toString().trim();
                        String timeString = time.getText().toString().trim();
                        String pswd = passwordView.getPassWord();
                        // Each failed check shows a toast and returns before the dismiss below, so
                        // the dialog stays open for correction.
                        if ("CREDIT".equals(bankAccountType)) {
                            if (TextUtils.isEmpty(backNo)) {
                                ToastUtils.show(mContext, "请填写CVV2码");
                                return;
                            }
                            if (TextUtils.isEmpty(timeString)) {
                                ToastUtils.show(mContext, "请选择有效期");
                                return;
                            }
                        }
                        if (TextUtils.isEmpty(pswd)) {
                            ToastUtils.show(mContext, "请填写短信验证码");
                            return;
                        }
                        // For DEBIT, timeString and backNo come from the hidden fields, as their
                        // trimmed text.
                        listenr.onFinish(pswd, timeString, backNo);
                    }
                    pswdDialog.dismiss();
                    destroyTimer();

                }
            });
            // setOnClickListener makes the label clickable, and myHandler turns that off on each
            // non-zero tick.
            aginText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPaySms();
                }
            });

        }
    }

    /**
     * Also releases the countdown, so closing through this method stops the timer as well as the
     * dialog.
     */
    public void dismiss() {
        if (pswdDialog != null) {
            pswdDialog.dismiss();
            destroyTimer();
        }
    }

    public void show() {
        if (pswdDialog != null) {
            pswdDialog.show();
        }
    }

    public void setReqData(String orderNo, String bindId) {
        this.orderNo = orderNo;
        this.bindId = bindId;
    }

    /**
     * Does nothing when no timer is held, so calling it after an earlier close has no effect.
     */
    private void destroyTimer() {
        if (null != myTimer) {
            myTimer.cancle();
            myTimer = null;
        }
    }

    /**
     * 获取绑卡支付短信
     */
    private void getPaySms() {
        // The API and the loading dialog are created together on the first resend, so
        // loadingDialog is set whenever mApi is.
        if (mApi == null) {
            mApi = new SendBindPaySmsCodeApi();
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
        mApi.request(orderNo, bindId, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {

                // Only a success restarts the countdown; after a failure the label keeps its
                // current state, so another try is possible.
                if (null == myTimer) {
                    myTimer = new SmsTimer();
                    myTimer.setTimerTask(myHandler);
                }
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }


}
