/*
 * An SMS-code row: a code field, an optional label and a send button. The button checks a phone
 * number read from another EditText before calling SendMsgClickListener. The caller wires it in
 * order: sendMsg attaches the phone field and the click handling, the listener requests the code,
 * then startTimer runs once the code is sent. SmsTimer then posts the remaining seconds to
 * myHandler, which shows them on the button; at 0 it restores the button and clears the timer so a
 * new countdown can start.
 */
package com.pelmelix.hyl.view.hylview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.R;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.SmsTimer;
import com.pelmelix.hyl.utils.ToastUtils;

/**
 * 获取短信验证码：验证码输入框和发送按钮，发送成功后按钮倒计时 60 秒
 */
public class GetSmsLayout extends LinearLayout {

    protected Context mContext;
    protected SmsTimer myTimer;
    protected TextView sendText;
    protected EditText smsEdit;
    protected EditText phoneEdit;
    private TextView lableText;
    private SendMsgClickListener sendMsgClickListener;

    /**
     * SmsTimer 每秒发来剩余秒数（msg.obj），为 0 时倒计时结束
     */
    protected Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = (int) msg.obj;
            if (time == 0) {
                sendText.setText("重新获取");
                sendText.setClickable(true);
                // Clearing myTimer here is what lets the next startTimer call create a new timer.
                destroyTimer();
            } else {
                sendText.setText(time + "s");
                // While counting, the button ignores taps, so another code cannot be requested
                // from it.
                sendText.setClickable(false);
            }
        }
    };

    public GetSmsLayout(Context context) {
        this(context, null);
    }

    public GetSmsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each constructor runs initView exactly once; the two-argument constructor does not chain
        // to the three-argument one.
        initView(context);
    }

    public GetSmsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.base_get_sms_layout, this, true);
        lableText = (TextView) findViewById(R.id.sms_lable);
        smsEdit = (EditText) findViewById(R.id.sms_edit);
        sendText = (TextView) findViewById(R.id.sms_send);
    }

    /**
     * 点击发送时校验 phoneEdit 中的手机号，通过后回调 SendMsgClickListener
     */
    public void sendMsg(EditText phoneEdit) {
        // Until this is called the send button has no click handler. The phone field is read at
        // click time, so later edits to it are seen.
        this.phoneEdit = phoneEdit;
        sendText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = GetSmsLayout.this.phoneEdit.getText().toString().trim();
                // Checks run in order: empty first, then the format test of PelmelixUtil.isMobile.
                // Only a number that passes both reaches the listener.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "请填写手机号");
                    return;
                }
                if (!PelmelixUtil.isMobile(phone)) {
                    ToastUtils.show(mContext, "手机号错误");
                    return;
                }
                if (sendMsgClickListener != null) {
                    sendMsgClickListener.onSendClick(phone);
                }
            }
        });
    }

    public void setSendMsgClickListener(SendMsgClickListener listener) {
        this.sendMsgClickListener = listener;
    }

    /**
     * 开始倒计时，已在倒计时则不重复开始
     */
    public void startTimer() {
        // A second call while a countdown runs is ignored, so this method never starts two timers
        // posting to the same handler.
        if (myTimer == null) {
            myTimer = new SmsTimer();
            myTimer.setTimerTask(myHandler);
        }
    }

    public void destroyTimer() {
        if (myTimer != null) {
            myTimer.cancle();
            myTimer = null;
        }
    }

    public String getSmsCode() {
        return smsEdit.getText().toString().trim();
    }

    /**
     * 隐藏左边的“验证码”标签
     */
    public void hideLable() {
        lableText.setVisibility(GONE);
    }

    public interface SendMsgClickListener {
        void onSendClick(String phone);
    }
}
