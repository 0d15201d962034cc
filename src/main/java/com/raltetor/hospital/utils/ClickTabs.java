/*
 * Three-tab selector row inflated from R.layout.click_select. A tab click restyles the tabs and
 * passes a tab code to the registered OnClickTabsListen. onClick maps the clicked view both to a
 * state for setState and to a code for onClickTable. The codes differ from the state constants: 1,
 * 2 and 0 for the first, second and third tab. No tab is highlighted until the first click,
 * because setup never calls setState.
 */
package com.raltetor.hospital.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.check.view.OnClickTabsListen;

/**
 * @desc 搜索Tabs
 */

public class ClickTabs extends LinearLayout implements View.OnClickListener, OnClickTabsListen {

    private TextView mTv1, mTv2, mTv3;//点击按钮

    private OnClickTabsListen mOnClickTabsListen;
    private View mSelectView1, mSelectView2, mSelectView3;

    /**
     * Selection states used only by setState; they are separate from the codes sent to the
     * listener.
     */
    private static final int CHECK_ALL = 0;
    private static final int CHECK_NOT = 1;
    private static final int CHECK_ALREADY = 2;

    //  代码的构造方法
    public ClickTabs(Context context) {
        super(context);
        initView(context, null, 0);
    }

    //  在xml中使用自定义的ui，怎么也得构造方法
    public ClickTabs(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    // 在xml中使用时，如果style属性时，调用此构造方法
    public ClickTabs(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflates with no parent and then adds the view with match-parent width and wrap-content
     * height, so the layout root's own layout params are not used.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View bgView = inflate(context, R.layout.click_select, null);
        mTv1 = (TextView) bgView.findViewById(R.id.check_tv1);
        mTv2 = (TextView) bgView.findViewById(R.id.check_tv2);
        mTv3 = (TextView) bgView.findViewById(R.id.check_tv3);

        mTv1.setOnClickListener(this);//全部
        mTv2.setOnClickListener(this);
        mTv3.setOnClickListener(this);

        mSelectView1 = bgView.findViewById(R.id.select_view1);
        mSelectView2 = bgView.findViewById(R.id.select_view2);
        mSelectView3 = bgView.findViewById(R.id.select_view3);

        addView(bgView, lp);
    }

    /**
     * onMeasure -> onSizeChanged -> onLayout -- > onDraw
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * onMeasure->onSizeChanged->onLayout->onDraw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Ids other than the three tabs have no effect.
        switch (v.getId()) {
            case R.id.check_tv1://全部
                setState(CHECK_ALL);
                onClickTable(1);
                break;
            case R.id.check_tv2:
                setState(CHECK_NOT);
                onClickTable(2);
                break;
            case R.id.check_tv3:
                setState(CHECK_ALREADY);
                onClickTable(0);
                break;
        }

    }

    /**
     * 设置点击监听
     */
    public void setTabsListen(OnClickTabsListen onClickTabsListen) {
        mOnClickTabsListen = onClickTabsListen;
    }

    /**
     * Passes the code to the registered listener; with none registered, the click still restyles
     * the tabs but the code is dropped.
     */
    @Override
    public void onClickTable(int tabs) {
        if (mOnClickTabsListen != null) {
            mOnClickTabsListen.onClickTable(tabs);
        }
    }

    /**
     * Resets all three tabs to clickable, the default colour and a hidden indicator, then marks
     * the chosen one. The selected tab becomes unclickable, so tapping it again fires nothing. An
     * unknown state leaves every tab in the reset look.
     */
    private void setState(int state) {
        mTv1.setClickable(true);
        mTv2.setClickable(true);
        mTv3.setClickable(true);
        mTv1.setTextColor(getResources().getColor(R.color.check_tabs_default_tv));
        mTv2.setTextColor(getResources().getColor(R.color.check_tabs_default_tv));
        mTv3.setTextColor(getResources().getColor(R.color.check_tabs_default_tv));
        mSelectView1.setVisibility(View.GONE);
        mSelectView2.setVisibility(View.GONE);
        mSelectView3.setVisibility(View.GONE);
        switch (state) {
            case CHECK_ALL://全部
                mTv1.setClickable(false);
                mTv1.setTextColor(getResources().getColor(R.color.check_tabs_height_tv));
                mSelectView1.setVisibility(View.VISIBLE);
                break;
            case CHECK_NOT://未检查
                mTv2.setClickable(false);
                mTv2.setTextColor(getResources().getColor(R.color.check_tabs_height_tv));
                mSelectView2.setVisibility(View.VISIBLE);
                break;
            case CHECK_ALREADY://已检查
                mTv3.setClickable(false);
                mTv3.setTextColor(getResources().getColor(R.color.check_tabs_height_tv));
                mSelectView3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
