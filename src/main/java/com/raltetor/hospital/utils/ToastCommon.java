/*
 * Shows short toasts at two positions: ordinary messages near the bottom edge, success messages in
 * the centre of the screen.
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示工具: 普通提示在底部, 成功提示在屏幕中间。
 */
public class ToastCommon {

    /**
     * 普通提示 (底部)
     */
    public static void toast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // The y offset is in pixels from the bottom, so the visible distance changes with screen
        // density.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }

    /**
     * 成功提示 (屏幕中间)
     */
    public static void toastSuccess(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
