/*
 * Only one Timer runs at a time: setTimerTask cancels any earlier one before scheduling a new one,
 * and cancle releases it.
 */
package com.pelmelix.hyl.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信验证码倒计时：每秒向 Handler 发送一次剩余秒数（msg.obj 为 Integer），到 0 为止
 */
public class SmsTimer {

    private static final int total_seconds = 60;

    private Timer timer;

    public void setTimerTask(final Handler handler) {
        cancle();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            private int time = total_seconds;

            @Override
            public void run() {
                // The count is decremented before sending, so the first message, one second in,
                // carries 59 and the last carries 0.
                time--;
                Message msg = handler.obtainMessage();
                msg.obj = time;
                handler.sendMessage(msg);
                if (time <= 0) {
                    // This is TimerTask.cancel, which stops further runs; the Timer object itself
                    // is released only by cancle.
                    cancel();
                }
            }
        }, 1000, 1000);
    }

    public void cancle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
