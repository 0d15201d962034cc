/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager, one of them after
 * a 300 ms delay.
 */
package com.xy.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软件输入帮助类
 */
public class VKeyInputUtil {
    /**
     * 延迟300毫秒后让输入控件获取焦点并打开输入法
     *
     * @param inputView 哪个输入控件拿到焦点，才能打开
     */
    public static void showInput4Edt(final Context mContext, final EditText inputView) {
        // The no-argument Handler binds to the calling thread's Looper, so the delayed message
        // runs the focus and show steps on that thread.
        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Focus is enabled first so requestFocus can succeed, because showSoftInput acts
                // on a focused view.
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
                //请求获得焦点
                inputView.requestFocus();
                //调用系统输入法
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
            }

        };
        handler.sendMessageDelayed(new Message(), 300);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyPanel(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active, using the view's window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(final Context mContext, final EditText inputView) {
        // Unlike showInput4Edt, this shows at once, without a delay or a focus request.
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }
}
