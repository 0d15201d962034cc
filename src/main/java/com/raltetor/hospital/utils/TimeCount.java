/*
 * Counts down on a resend TextView. Each tick disables clicks and shows the remaining whole
 * seconds on a gray background. Finishing restores the retry text, the click and the normal
 * background. The caller passes the total time and tick interval in milliseconds and calls
 * start().
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.raltetor.hospital.R;

public class TimeCount extends CountDownTimer {

    public TextView textView;
    /**
     * Used only to look up string, color and drawable resources.
     */
    public Context context;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);//设置不可点击
        // Integer division drops the fraction, so 59500 ms left shows 59.
        textView.setText("重新发送("+ millisUntilFinished/1000 +")");
        textView.setTextColor(context.getResources().getColor(R.color.edit_color));
        textView.setBackgroundResource(R.drawable.bg_time_gray);
    }

    @Override
    public void onFinish() {
        textView.setText(context.getString(R.string.my_get_code_again));
        // Clicks are allowed again only once the countdown has fully run out.
        textView.setClickable(true);
        textView.setTextColor(context.getResources().getColor(R.color.edit_color));
        textView.setBackgroundResource(R.drawable.bg_code);
    }

}
