/*
 * Counts down on a text view. Each tick disables the view and shows the whole seconds left; at the
 * end the view gets the end text back and is enabled again.
 */
package com.brivotra.fortunetellingb.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 名称：验证码倒计时（计时中按钮不可点）
 */
public class UtilCountDownTimer extends CountDownTimer {

    private final TextView textView;
    private final String endText;

    public UtilCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, String endText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.endText = endText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows 59秒.
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        textView.setText(endText);
        textView.setEnabled(true);
    }
}
