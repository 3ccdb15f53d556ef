package com.dranemex.ZLCertAuthMC.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取短信验证码按钮的倒计时：倒计时中按钮显示剩余秒数且不可点，结束后恢复
 */
public class SmsCodeTimer extends CountDownTimer {

    private final TextView button;

    public SmsCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("获取验证码");
    }
}
