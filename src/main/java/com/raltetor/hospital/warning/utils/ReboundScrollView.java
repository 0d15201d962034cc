/*
 * Tracks one child and its laid-out bounds. When a drag goes past the top or bottom, it shifts
 * that child by half the finger distance through layout() and consumes the events. On release it
 * animates the child back and sends ScrollView a cancel. This works only when the view is inflated
 * with a child, because mContentView is set in onFinishInflate.
 */
package com.raltetor.hospital.warning.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 带回弹效果的 ScrollView: 滚到顶部或底部后继续拖动, 内容随手指移动一半距离, 松手后弹回原位。
 */
public class ReboundScrollView extends ScrollView {

    private View mContentView;
    /**
     * Bounds from the last layout pass; this is the rest position used while pulling and when
     * springing back.
     */
    private Rect mOriginalRect = new Rect();
    private float mStartY;
    private boolean mIsMoved;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is tracked; a view built in code without inflation keeps this
            // null and acts as a plain ScrollView.
            mContentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mContentView != null) {
            // Recorded after super.onLayout, so it holds the position ScrollView itself chose.
            mOriginalRect.set(mContentView.getLeft(), mContentView.getTop(),
                    mContentView.getRight(), mContentView.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from mStartY, which is reset on every move that is not a pull, so a
                // pull starts where the edge was reached.
                int deltaY = (int) (ev.getY() - mStartY);
                boolean atTop = getScrollY() == 0;
                // True once the visible area reaches the end of the content, e.g. content 2000
                // high, view 800 and scrollY 1200.
                boolean atBottom = mContentView.getHeight() <= getHeight() + getScrollY();
                // 在顶部向下拉, 或在底部向上拉时移动内容
                if ((atTop && deltaY > 0) || (atBottom && deltaY < 0)) {
                    // Half the drag: pulling 120px down at the top moves the content 60px.
                    int offset = deltaY / 2;
                    mContentView.layout(mOriginalRect.left, mOriginalRect.top + offset,
                            mOriginalRect.right, mOriginalRect.bottom + offset);
                    mIsMoved = true;
                    // Returning without calling super keeps ScrollView from scrolling on these
                    // moves.
                    return true;
                }
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsMoved) {
                    // 动画从当前位置回到原位
                    TranslateAnimation anim = new TranslateAnimation(0, 0,
                            mContentView.getTop() - mOriginalRect.top, 0);
                    // The animation runs from the pulled offset to 0 while the layout is reset
                    // just below, so the content is drawn sliding back to rest.
                    anim.setDuration(300);
                    mContentView.startAnimation(anim);
                    mContentView.layout(mOriginalRect.left, mOriginalRect.top,
                            mOriginalRect.right, mOriginalRect.bottom);
                    mIsMoved = false;
                    // ScrollView saw the down and earlier moves but not the pull, so it gets a
                    // cancel instead of the up and does not react to the release, for example with
                    // a fling.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    boolean handled = super.dispatchTouchEvent(cancel);
                    // The copy from obtain is recycled here; ev still belongs to the caller.
                    cancel.recycle();
                    return handled;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
