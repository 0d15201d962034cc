/*
 * Draws a 1dp light grey divider under every visible RecyclerView child. getItemOffsets reserves
 * that height below each item, and onDraw paints a rectangle into the gap, spanning the list width
 * inside its left and right padding.
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线: 每个条目下方一条 1dp 的浅灰线。
 */
public class MyDeviderDecorationd extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight;

    public MyDeviderDecorationd(Context context) {
        mDividerHeight = DisplayUtil.dip2px(context, 1);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFFE5E5E5);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserving the divider height as a bottom offset keeps items from covering the painted
        // line.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, so the line fills the offset reserved in
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
