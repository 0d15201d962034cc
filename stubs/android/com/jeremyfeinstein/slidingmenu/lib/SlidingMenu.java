/*
 * Small replacement, for this build, of the SlidingMenu library's view
 * com.jeremyfeinstein.slidingmenu.lib.SlidingMenu. A FrameLayout holding the menu (behind) and the
 * content (above). showMenu() slides the content to the right until only the behind offset of it
 * shows, uncovering the menu; showContent() slides it back and hides the menu. With
 * TOUCHMODE_MARGIN a swipe to the right that starts at the left edge opens the menu; while the menu
 * shows, a tap on the uncovered content closes it. The menu fades in by the fade degree and the
 * shadow drawable is drawn along the content's left edge.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mMode = LEFT;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private int mBehindOffset;
    private int mShadowWidth;
    private Drawable mShadowDrawable;
    private float mFadeDegree;
    /** 0 = 内容完全显示, 1 = 菜单完全展开 */
    private float mOpen;
    private boolean mMenuShowing;
    private ValueAnimator mAnimator;
    private float mDownX;
    private boolean mDragging;

    public SlidingMenu(Context context) {
        super(context);
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        mBehind.setVisibility(INVISIBLE);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    /** 设置菜单（后层）视图 */
    public void setMenu(View view) {
        mBehind.removeAllViews();
        mBehind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 设置内容（前层）视图 */
    public void setContent(View view) {
        mAbove.removeAllViews();
        mAbove.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The mode is only stored, and the menu always lies on the left in this stub, unlike the
     * library, whose RIGHT mode puts the menu on the right.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setTouchModeAbove(int mode) {
        mTouchModeAbove = mode;
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        mShadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    /** 菜单展开后内容区仍露出的宽度 */
    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
        LayoutParams lp = (LayoutParams) mBehind.getLayoutParams();
        lp.rightMargin = mBehindOffset;
        mBehind.setLayoutParams(lp);
    }

    public void setFadeDegree(float degree) {
        mFadeDegree = degree;
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        mMenuShowing = true;
        mBehind.setVisibility(VISIBLE);
        slideTo(1f);
    }

    public void showContent() {
        mMenuShowing = false;
        slideTo(0f);
    }

    private void slideTo(final float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOpen, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOpen((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void applyOpen(float open) {
        mOpen = open;
        mAbove.setTranslationX(open * (getWidth() - mBehindOffset));
        mBehind.setAlpha(1f - mFadeDegree * (1f - open));
        if (open == 0f && !mMenuShowing) {
            mBehind.setVisibility(INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyOpen(mOpen);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShadowDrawable != null && mOpen > 0f) {
            int left = (int) mAbove.getTranslationX();
            mShadowDrawable.setBounds(left - mShadowWidth, 0, left, getHeight());
            mShadowDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                // 菜单展开时，点在露出的内容区上由本视图处理（收起菜单）
                return mMenuShowing && mDownX >= mAbove.getTranslationX();
            case MotionEvent.ACTION_MOVE:
                return checkDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    showMenu();
                } else if (mMenuShowing) {
                    showContent();
                }
                mDragging = false;
                break;
        }
        return true;
    }

    /** 从左边缘向右滑动超过触摸阈值时，视为拉出菜单 */
    private boolean checkDrag(MotionEvent ev) {
        // Any touch mode other than TOUCHMODE_MARGIN turns swipe-to-open off here, while the
        // library's fullscreen mode opens the menu from a swipe anywhere. A swipe in this stub
        // also only marks a drag, and the menu slides open when the finger lifts. In the library,
        // the content follows the finger during the drag.
        if (!mMenuShowing && mTouchModeAbove == TOUCHMODE_MARGIN && isInMargin(mDownX)
                && ev.getX() - mDownX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mDragging = true;
        }
        return mDragging;
    }

    /** 左边缘的触发区域（48dp） */
    private boolean isInMargin(float x) {
        return x < 48 * getResources().getDisplayMetrics().density;
    }
}
