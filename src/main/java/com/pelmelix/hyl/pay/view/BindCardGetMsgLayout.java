/*
 * A phone-verification widget for card binding, built on GetSmsLayout. setClick checks the phone
 * field supplied by setPhoneEdit and only then calls the caller's listener. getSmsCode(req) sends
 * the bind-card SMS request, keeps the returned bindId for getBindId, and starts the inherited
 * myTimer on success. The no-argument getSmsCode reads back the code the user typed.
 */
package com.pelmelix.hyl.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.pelmelix.hyl.api.pay.BindingCardSendSmsApi;
import com.pelmelix.hyl.model.pay.req.BindingCardSendSmsReq;
import com.pelmelix.hyl.model.pay.rsp.BindingCardSendSmsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.SmsTimer;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

public class BindCardGetMsgLayout extends GetSmsLayout {

    /**
     * Both the dialog and the API are created lazily on the first getSmsCode call and reused for
     * later sends.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until a send succeeds with a non-null response; a later success overwrites it, and a
     * null response keeps the previous value.
     */
    private String bindId;
    private BindingCardSendSmsApi bindingCardSmsApi;

    public interface SendSmsListener {
        void onClick();
    }

    public BindCardGetMsgLayout(Context context) {
        super(context);
    }

    public BindCardGetMsgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindCardGetMsgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Replaces the inherited phoneEdit, so the field checked by setClick can live outside this
     * layout.
     */
    public void setPhoneEdit(EditText phoneEdit) {
        this.phoneEdit = phoneEdit;
    }

    /**
     * The listener fires only after the phone field is non-empty and passes PelmelixUtil.isMobile.
     * setPhoneEdit must be called first, because the click reads phoneEdit.
     */
    public void setClick(final SendSmsListener listener) {
        // Installing this listener replaces any earlier click listener on sendText.
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "请填写手机号 ");
                    return;
                }
                if (!PelmelixUtil.isMobile(phone)) {
                    ToastUtils.show(mContext, "手机号错误 ");
                    return;
                }
                // With a null listener the checks and toasts still run, but nothing else happens.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }


    public void getSmsCode(BindingCardSendSmsReq sendSmsReq) {
        if (bindingCardSmsApi == null) {
            bindingCardSmsApi = new BindingCardSendSmsApi();
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        // Dismissed only in onEnd, so the spinner stays up until the request reports its end.
        loadingDialog.show();
        bindingCardSmsApi.request(sendSmsReq, new INetRequestCallBack<BindingCardSendSmsRsp>() {
            @Override
            public void onSuccess(BindingCardSendSmsRsp bindingCardSendSmsRsp) {
                if (bindingCardSendSmsRsp != null) {
                    bindId = bindingCardSendSmsRsp.getBindId();
                }
                // A countdown starts only when none is held, so a second success while myTimer is
                // set does not restart it.
                if (null == myTimer) {
                    myTimer = new SmsTimer();
                    myTimer.setTimerTask(myHandler);
                }
                ToastUtils.show(mContext, "短信已发送");
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });

    }

    public String getBindId() {
        return bindId;
    }

    /**
     * Overrides the base accessor: the trimmed text of smsEdit, or an empty string when nothing
     * was typed.
     */
    @Override
    public String getSmsCode() {
        return smsEdit.getText().toString().trim();
    }


}
