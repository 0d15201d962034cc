/*
 * Draws a window of VISIBLE_COUNT rows around a fractional mPosition, and all input changes only
 * that value. Drags add fractions of a row through setPosition. Flings, taps and releases go
 * through scrollToRow, which animates to a whole row and reports the selection when the animation
 * ends without being cancelled. Looping maps any row number onto the list with a wrapped modulo,
 * and non-looping clamps to the first and last item. Touch does nothing until items are set, and
 * onDown cancels any running animation so a new touch takes over.
 */
package com.raltetor.hospital.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 竖直滚动的文字列表, 中间一行为选中项; 可循环或不循环, 松手后停在整行上,
 * 用户滚动停下后通过 OnItemSelectedListener 回调选中的下标 (设置初始位置时不回调)。
 */
public class LoopView extends View {

    private static final int VISIBLE_COUNT = 7;        // 可见行数 (奇数, 中间为选中行)
    private static final float LINE_SPACING = 2.0f;    // 行高 = 字号 * 倍数
    private static final int COLOR_CENTER = 0xFF313131;
    private static final int COLOR_OUTER = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    /**
     * Held by reference, not copied, so changes to the caller's list appear on the next redraw.
     */
    private List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    /**
     * Looping is the default; setNotLoop turns it off, and nothing here turns it back on.
     */
    private boolean mIsLoop = true;

    // 当前位置 (以行为单位, 可带小数); 中间一行的下标为其四舍五入
    private float mPosition;
    private float mTextSize;
    private float mItemHeight;
    private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

    private Paint mTextPaint;
    private Paint mLinePaint;
    private GestureDetector mGestureDetector;
    private ValueAnimator mAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(COLOR_DIVIDER);
        // Sets the text size and the row height that onMeasure and onDraw rely on; at 16sp and
        // density 2 the text is 32px and each row 64px.
        setTextSize(16);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelAnimator();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so the rows follow the finger: a
                // 64px upward drag with 64px rows advances one row.
                setPosition(mPosition + distanceY / mItemHeight);
                return true;
            }

            // Upward velocity is negative, so it raises the target row; at -2000 px/s with 64px
            // rows the wheel moves 2000/64*0.25 = 7.8, rounded to about 8 rows.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 按速度惯性滑过若干行
                scrollToRow(Math.round(mPosition - velocityY / mItemHeight * 0.25f));
                return true;
            }

            // Targets the row under the finger: tapping 128px below the centre with 64px rows
            // scrolls two rows forward.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 点击上下某行时滚到该行
                float centerY = getContentTop() + mItemHeight * VISIBLE_COUNT / 2f;
                scrollToRow(Math.round(mPosition + (e.getY() - centerY) / mItemHeight));
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        mItems = items;
        invalidate();
    }

    /**
     * 设置初始选中行, 不回调监听
     */
    public void setInitPosition(int initPosition) {
        // Stops any running scroll so its updates cannot overwrite the new position.
        cancelAnimator();
        mPosition = initPosition;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 不循环: 滚到首尾为止
     */
    public void setNotLoop() {
        mIsLoop = false;
        // Applies the current position again so it is clamped into range at once.
        setPosition(mPosition);
    }

    /**
     * 字号 (sp)
     */
    public void setTextSize(float size) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(mTextSize);
        mItemHeight = mTextSize * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    /**
     * 内容区的边距 (px); 文字在左右边距之间居中
     */
    public void setViewPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
        requestLayout();
        invalidate();
    }

    // 当前选中的下标
    private int getSelectedItem() {
        // Rounds to the nearest row and then wraps or bounds it; a position of 4.6 selects row 5.
        return indexOf(Math.round(mPosition));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits seven rows plus vertical padding, e.g. 7 * 64 = 448px; resolveSize lets
        // an exact or smaller limit from the parent win.
        int height = (int) (mItemHeight * VISIBLE_COUNT) + mPaddingTop + mPaddingBottom;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Horizontal centre of the area between the left and right padding.
        float centerX = (getWidth() + mPaddingLeft - mPaddingRight) / 2f;
        float centerY = getContentTop() + mItemHeight * VISIBLE_COUNT / 2f;
        // The two lines frame the centre row, half a row above and below centreY.
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        if (mItems.isEmpty()) {
            return;
        }
        // Draws rows from floor(position) minus four to plus four, one extra on each side so
        // partly visible edge rows are covered.
        int base = (int) Math.floor(mPosition);
        int half = VISIBLE_COUNT / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // drawText takes a baseline, so this offset centres each text vertically on its row y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = base - half; i <= base + half; i++) {
            int index = indexOf(i);
            // -1 marks rows beyond either end when not looping, and these are left blank.
            if (index < 0) {
                continue;
            }
            float distance = Math.abs(i - mPosition);
            // Skips rows more than 3.5 rows from the position, past the edge of the seven-row
            // window.
            if (distance > VISIBLE_COUNT / 2f) {
                continue;
            }
            float y = centerY + (i - mPosition) * mItemHeight;
            // 离中间越远字越小越淡
            mTextPaint.setColor(distance < 0.5f ? COLOR_CENTER : COLOR_OUTER);
            // Shrinks 8% per row of distance, so three rows out the text is 76% of full size.
            mTextPaint.setTextSize(mTextSize * (1 - distance * 0.08f));
            canvas.drawText(mItems.get(index), centerX, y + baseline, mTextPaint);
        }
        // Restores the full size, which the next draw reads its font metrics from.
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            // An empty list ignores touch, so no animation or callback runs with nothing to
            // select.
            return false;
        }
        // Stops parents such as scrolling containers from taking over the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // 松手且没有惯性滑动时对齐到最近的一行
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (mAnimator == null || !mAnimator.isRunning())) {
            // Runs after the detector, so a fling or tap animation started by this same up is left
            // alone; otherwise it snaps to the nearest row, e.g. 3.4 to 3, which also fires the
            // callback.
            scrollToRow(Math.round(mPosition));
        }
        return handled || super.onTouchEvent(event);
    }

    private float getContentTop() {
        // Top of the seven-row block, centred in the padded area: a 600px view with no padding and
        // 448px of rows starts at 76.
        return mPaddingTop + (getHeight() - mPaddingTop - mPaddingBottom - mItemHeight * VISIBLE_COUNT) / 2f;
    }

    // 行号 (循环时可超出范围) 对应的下标, 不循环时超出范围返回 -1
    private int indexOf(int row) {
        int size = mItems.size();
        if (size == 0) {
            return -1;
        }
        if (mIsLoop) {
            // Adding size before the second modulo makes negative rows wrap: row -1 with 5 items
            // gives 4.
            return (row % size + size) % size;
        }
        return row >= 0 && row < size ? row : -1;
    }

    private void setPosition(float position) {
        if (!mIsLoop && !mItems.isEmpty()) {
            // When not looping, clamps to 0 through size-1, so with 5 items the position stays
            // within 0..4.
            position = Math.max(0, Math.min(mItems.size() - 1, position));
        }
        mPosition = position;
        invalidate();
    }

    // 平滑滚到某一行, 停下后回调
    private void scrollToRow(int row) {
        cancelAnimator();
        if (!mIsLoop) {
            // The same bound as setPosition, so the animation never targets a row that does not
            // exist.
            row = Math.max(0, Math.min(mItems.size() - 1, row));
        }
        mAnimator = ValueAnimator.ofFloat(mPosition, row);
        // 150ms plus 60ms per row, capped at 800ms: a three-row move takes 330ms.
        mAnimator.setDuration((long) Math.min(800, 150 + Math.abs(row - mPosition) * 60));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPosition((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to each animation, so cancelling one run does not suppress the
            // callback of the next.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() also calls onAnimationEnd, so this flag blocks the callback when a new
                // touch or scroll interrupts the animation.
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && mListener != null) {
                    // Reports the rounded, wrapped index of the final position.
                    mListener.onItemSelected(getSelectedItem());
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
