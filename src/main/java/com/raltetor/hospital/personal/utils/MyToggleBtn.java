/*
 * Draws a two-state slide switch from bitmap resources: a track image at the origin and a knob
 * image drawn at the horizontal offset slideLeft. A tap flips the state through onClick. A drag
 * moves the knob through onTouchEvent and settles it when the finger lifts. Both paths report the
 * new state to the listener as 1 or 0, then flushState swaps the track bitmap and snaps the knob
 * to an end. flushView keeps the offset within range and redraws.
 */
package com.raltetor.hospital.personal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltetor.hospital.R;

public class MyToggleBtn extends View implements View.OnClickListener {

	private Bitmap bitmapBg, bitmapSlideBtn;
	private float slideLeft;
	/**
	 * leftMax is the knob's furthest offset, track width minus knob width; a 100 px track and a 40
	 * px knob give 60. height is set only in onMeasure.
	 */
	private int downX, lastX, leftMax, height = 0;
	/**
	 * Set once a move strays more than 15 px from the touch-down point, so the release is treated
	 * as a drag rather than a tap.
	 */
	private boolean isDrop;
	/**
	 * Starts false, matching slideLeft at 0 and the off track drawn before setCurrState is called.
	 */
	private boolean currState = false;
	private Paint paint;
	private OnChangeListener mListener = null;

	public MyToggleBtn(Context context) {
		super(context);
		initView();
	}

	public MyToggleBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {

		bitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.toggle_off);

		bitmapSlideBtn = BitmapFactory.decodeResource(getResources(), R.mipmap.slipper_btn);

		// 滚动的左边最大位置，
		leftMax = bitmapBg.getWidth() - bitmapSlideBtn.getWidth();
		paint = new Paint();
		paint.setAntiAlias(true);
		setOnClickListener(this);
	}

	// measure 测量
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 宽高测量
		int widthX = bitmapBg.getWidth();
		// The view always takes the track bitmap's size, whatever the parent's measure specs ask
		// for.
		height = bitmapBg.getHeight();
		setMeasuredDimension(widthX, height);
	}

	@Override
	 protected void onLayout(boolean changed, int left, int top,
	 int right, int bottom) {
	 }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawBitmap(bitmapBg, 0, 0, paint);
		canvas.drawBitmap(bitmapSlideBtn, slideLeft, 0, paint);
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		// View's own touch handling can still fire a click on the release that ends a drag; this
		// check leaves the state chosen by the ACTION_UP branch as it is.
		if (isDrop) {
			return;
		}
		// 改变状态
		currState = !currState;
		if (mListener != null) {
			if (currState) {
				mListener.onChange(this, 1);
			} else {
				mListener.onChange(this, 0);
			}
		}
		flushState();
	}

	public boolean getCurrState(){
		return currState;
	}
	
	/**
	 * Unlike a tap or a drag, this changes the state without notifying the listener.
	 */
	public void setCurrState(boolean currState){
		this.currState = currState;
		flushState();
	}
	// 依据当前的状态刷新界面
	private void flushState() {

		if (currState) {
			// 开启
			slideLeft = leftMax;
			// The track bitmap is decoded again on every state change; the knob offset jumps to
			// leftMax when on and to 0 when off.
			bitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.toggle_on);
		} else {
			// 关闭
			slideLeft = 0;
			bitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.toggle_off);
		}
		flushView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Calling super keeps View's click handling, which is what routes a plain tap to onClick.
		super.onTouchEvent(event);
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN://手指接触屏幕的时候
			downX = lastX = (int) event.getX();
			isDrop = false;
			break;

		case MotionEvent.ACTION_MOVE://手指在屏幕滑动的时候
			
			// Each move shifts the knob by the change since the last event, truncated to whole
			// pixels; for example, moving from x=20 to x=27.6 adds 7.
			int dis= (int)(event.getX() - lastX);
			slideLeft += dis;
			flushView();
			
			lastX = (int) event.getX();
			
			if (Math.abs(event.getX() - downX) > 15) {
				isDrop = true;
			}
			
			break;

		case MotionEvent.ACTION_UP://手指离开屏幕的时候
			
			// Example with leftMax 60: a release at slideLeft 31 is past 60/2=30 and turns the
			// switch on, while a release at 30 turns it off.
			if(isDrop){
				//拖动
				if(slideLeft > leftMax/2){
					//开启状态
					currState = true;
				}else{
					currState = false;
				}
				if (mListener != null) {
					if (currState) {
						mListener.onChange(this, 1);
					} else {
						mListener.onChange(this, 0);
					}
				}
				flushState();
			}
			
			break;
		}

		// Returning true consumes ACTION_DOWN, so the later MOVE and UP events of the gesture
		// reach this view.
		return true;
	}

	// 刷新界面
	private void flushView() {

		// 判断小按钮的滑动范围
		if (slideLeft < 0) {
			// Dragging past either end pins the knob to the end rather than drawing it outside the
			// track.
			slideLeft = 0;
		}
		if (slideLeft > leftMax) {
			slideLeft = leftMax;
		}
		invalidate();
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.mListener = listener;
	}

	/**
	 * state is 1 for on and 0 for off.
	 */
	public interface OnChangeListener {
		public void onChange(MyToggleBtn toggleBtn, int state);
	}
}
