/*
 * Narrows the TabLayout underline by shrinking each tab view with side margins. setIndicator
 * converts the dp margins to pixels and reapplies equal-weight layout params to each tab currently
 * in the strip. It therefore has to run after all tabs are added; tabs added later keep their old
 * layout.
 */
package com.raltetor.hospital.personal.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * TabLayout 工具: 给每个标签左右加边距, 使下划线指示器变短。
 */
public class TabUtils {

    /**
     * @param leftDip  左边距 (dp)
     * @param rightDip 右边距 (dp)
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // TabLayout 的第一个子 View 是放标签的 LinearLayout
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // applyDimension scales by screen density and the cast truncates: 10 dp at density 2.0
        // gives 20 px, and 5 dp at density 1.5 gives 7 px (7.5 truncated).
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the strip; the margins then
            // eat into that share rather than adding to it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
