/*
 * On API 24 and later, every showAsDropDown(View) call first recomputes the height from where the
 * anchor is on screen right now, then shows as usual.
 */
package com.raltetor.hospital.warning.utils;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 筛选弹窗: Android 7.0 起 showAsDropDown 在部分情况下会盖住锚点, 这里把高度设为从锚点底部到屏幕底部,
 * 使弹窗总是出现在锚点下方。
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // With a 1920px tall display and an anchor whose visible bottom is at 400, the popup
            // becomes 1520px high.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(height);
        }
        // Earlier versions keep the height passed to the constructor.
        super.showAsDropDown(anchor);
    }
}
