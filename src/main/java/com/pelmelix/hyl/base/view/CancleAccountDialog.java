/*
 * Shows an account-closing confirmation dialog that lets the user verify either with an SMS code
 * or with a password. The constructor builds and shows the dialog at once, pre-fills the stored
 * login phone, masks it in a notice text with a clickable agreement link, and wires the buttons.
 * Which input is visible decides what the confirm button sends, so the type toggle and confirm
 * handler share that visibility as state. Sending the SMS and submitting are both delegated to a
 * ClickListener, which can be set after construction because handlers read the field at click
 * time.
 */
package com.pelmelix.hyl.base.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

/**
 * 注销账号dialog
 */
public class CancleAccountDialog {

    /**
     * Read only inside click handlers, so setting it after the constructor has shown the dialog
     * still works; while null, the send and confirm buttons do nothing.
     */
    private ClickListener clickListener;

    public CancleAccountDialog(Activity context) {
        initDialog(context);
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    private void initDialog(final Activity context) {
        if (context != null) {

            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The dialog is shown before its window content is replaced with the custom layout.
            dialog.show();
            Window window = dialog.getWindow();

            window.setContentView(R.layout.dialog_cancle_account);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            // AlertDialog can block the soft keyboard when it had no focusable view at creation;
            // clearing this flag lets the code and password fields bring up the keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView cancelText = (TextView) window
                    .findViewById(R.id.btn_cancel);

            TextView okText = (TextView) window
                    .findViewById(R.id.btn_ok);

            TextView contentText = (TextView) window.findViewById(R.id.tv_content);

            final GetSmsLayout smsLayout = (GetSmsLayout) window.findViewById(R.id.ll_get_sms);
            final LinearLayout psLayout = (LinearLayout) window.findViewById(R.id.ll_pswd);
            final PelmelixEditText pswdEdit = (PelmelixEditText) window.findViewById(R.id.et_pswd);
            final TextView typeText = (TextView) window.findViewById(R.id.tv_check_type);
            final EditText phoneEdit = (EditText) window.findViewById(R.id.et_phone);

            pswdEdit.setHint("请输入密码");
            // Combining the text class with the password variation makes the field mask its input.
            pswdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            smsLayout.hideLable();

            // The phone comes from stored login info and feeds both the SMS field and the masked
            // notice text.
            String phoneNum = SharedPreferencesUtil.getLoginInfo().getPhone();
            initSmsLayout(smsLayout, phoneEdit, phoneNum);

            displayContent(context, contentText, phoneNum);

            initClick(context, dialog, cancelText, okText, typeText, smsLayout, psLayout, pswdEdit);
        }
    }

    private void initSmsLayout(final GetSmsLayout smsLayout, EditText phoneEdit, String phoneNum) {
        phoneEdit.setText(phoneNum);
        smsLayout.sendMsg(phoneEdit);

        smsLayout.setSendMsgClickListener(new GetSmsLayout.SendMsgClickListener() {
            @Override
            public void onSendClick(String phone) {
                // The layout itself is passed along so the listener can act on it after sending.
                if (clickListener != null) {
                    clickListener.sendSmsClick(phone, smsLayout);
                }
            }
        });
    }

    private void initClick(final Activity context, final AlertDialog dialog, TextView cancelText, TextView okText, final TextView typeText, final GetSmsLayout smsLayout, final LinearLayout psLayout, final PelmelixEditText pswdEdit) {
        cancelText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Mode is chosen by visibility alone: SMS mode calls submitClick(code, "") and
                    // password mode calls submitClick("", password), so exactly one argument is
                    // non-empty.
                    if (smsLayout.getVisibility() == View.VISIBLE) {
                        String smsCode = smsLayout.getSmsCode();

                        if (TextUtils.isEmpty(smsCode)) {
                            ToastUtils.show(context, "请输入验证码");
                        } else {
                            clickListener.submitClick(smsCode, "");
                            // The dialog closes only after a non-empty value was submitted; empty
                            // input leaves it open with a toast.
                            dialog.dismiss();
                        }
                    } else {
                        // Trimmed, so a password of only spaces counts as empty.
                        String pswd = pswdEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(pswd)) {
                            ToastUtils.show(context, "请输入密码");
                        } else {
                            clickListener.submitClick("", pswd);
                            dialog.dismiss();
                        }
                    }

                }
            }
        });

        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips which input is visible, and with it the branch the confirm button takes.
                if (smsLayout.getVisibility() == View.VISIBLE) {
                    smsLayout.setVisibility(View.GONE);
                    psLayout.setVisibility(View.VISIBLE);
                    typeText.setText("密码验证");
                } else {
                    smsLayout.setVisibility(View.VISIBLE);
                    psLayout.setVisibility(View.GONE);
                    typeText.setText("验证码验证");
                }
            }
        });
    }

    private void displayContent(final Activity context, TextView contentText, String phoneNum) {

        // Empty or null phone numbers are shown as they are, without masking.
        String branchStr = phoneNum;
        if (!TextUtils.isEmpty(phoneNum)) {
            // Keeps the first three digits and from index 8 on; e.g. "13812345678" becomes "138" +
            // "****" + "678" = "138****678", ten characters.
            branchStr = phoneNum.substring(0, 3) + "****" + phoneNum.substring(8, phoneNum.length());
        }
        String content = "您即将申请注销账号：" + branchStr + "点击'确认'视为你同意《注销申请协议》";

        SpannableString spannableString = new SpannableString(content);

        //设置手机号字体颜色
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#ff7800"));
        // The prefix "您即将申请注销账号：" is ten characters, so indices 10 to 20 cover the ten-character
        // masked form of an eleven-digit number.
        spannableString.setSpan(color,
                10, 10 + 10,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //可点击注销申请协议
        spannableString.setSpan(new ClickableSpan() {
            // This span starts at 31: ten prefix characters, ten masked digits and eleven for
            // "点击'确认'视为你同意", leaving 《注销申请协议》 to the end clickable.
            @Override
            public void onClick(View view) {
                // Opens the agreement page under OwnerApplication.H5_URL in the app's web view
                // activity, using the current dialog's activity.
                WebIntentBean webIntentBean = new WebIntentBean();
                webIntentBean.setUrl(OwnerApplication.H5_URL + "utrailer/consignor-cancellation.html");
                webIntentBean.setTitle("注销申请协议");
                OpenMeActivityManager.getInstance().openWebViewActivity(context, webIntentBean);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look so the agreement text keeps the same orange and
                // has no underline.
                ds.setColor(Color.parseColor("#ff7800"));
                ds.setUnderlineText(false);
            }

        }, 31, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored box that would otherwise flash over the link
        // when tapped.
        contentText.setHighlightColor(Color.parseColor("#00000000"));
        contentText.setText(spannableString);
    }

    /**
     * sendSmsClick is raised from the SMS layout; submitClick gets the code or password, with the
     * other left as an empty string.
     */
    public interface ClickListener {
        void sendSmsClick(String phone, GetSmsLayout smsLayout);

        void submitClick(String smsCode, String password);
    }

}
