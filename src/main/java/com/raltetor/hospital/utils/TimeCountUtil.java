/*
 * Countdown on a Button, held together with its Activity. Each tick disables clicks and writes the
 * remaining seconds followed by 秒 inside 重新发送(…). The finish step shows the retry text and makes
 * the button clickable again. The Activity is kept only to load the background drawable.
 */
package com.raltetor.hospital.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.raltetor.hospital.R;

public class TimeCountUtil extends CountDownTimer {
    private Activity mActivity;

    private Button btn;

    /**
     * Times are in milliseconds, as CountDownTimer expects.
     */
    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval,
                         Button btn) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.btn = btn;
    }

    @Override
    @SuppressLint("NewApi")
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        // The seconds text is written first so it can be read back and wrapped in a Spannable
        // below.
        btn.setText(millisUntilFinished / 1000 + "秒");

        //获取控件所有文本内容
        String allTxtStr = btn.getText().toString();
        //将文本内容包装为可设置样式的Spannable
        Spannable txtEditable = new SpannableString(allTxtStr);
        //创建ForegroundColorSpan对象
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.RED);//设置读秒字体颜色
        //开始截取，截取读秒的文本，并将读秒文本的颜色设置为红色，(0,2)前两个字母
        txtEditable.setSpan(mForegroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        btn.setText("重新发送(" + txtEditable + ")");
        btn.setBackgroundColor(Color.GRAY);
        btn.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_code));
    }

    @Override
    @SuppressLint("NewApi")
    public void onFinish() {
        // Clicks are re-enabled only when the countdown completes.
        btn.setText("再次点击获取");
        btn.setClickable(true);

        // The drawable is reloaded from the Activity's resources on every finish.
        btn.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_code));
    }
}
