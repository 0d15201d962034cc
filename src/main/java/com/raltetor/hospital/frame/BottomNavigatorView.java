/*
 * Bottom tab bar built from one inflated layout. Each direct child becomes a tab whose click
 * reports its index to a single listener. select highlights one index and resets the rest. A click
 * only reports its index, so the listener's owner must call select itself to move the highlight.
 */
package com.raltetor.hospital.frame;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;

/**
 * 首页底部导航栏: 四个标签 (首页、食安追溯、食安预警、日常操作), 点击时回调标签位置,
 * select 设置选中标签的颜色。
 */
public class BottomNavigatorView extends LinearLayout {

    public interface OnBottomNavigatorViewItemClickListener {
        void onBottomNavigatorViewItemClick(int position, View view);
    }

    private OnBottomNavigatorViewItemClickListener mListener;

    public BottomNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // inflate attaches the layout under this view, and the tabs are whatever direct children
        // that produces.
        inflate(context, R.layout.bottom_navigator_view, this);
        for (int i = 0; i < getChildCount(); i++) {
            // A final copy of i, so each listener reports its own tab index, counted from 0 in
            // child order.
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is set are ignored.
                    if (mListener != null) {
                        mListener.onBottomNavigatorViewItemClick(position, v);
                    }
                }
            });
        }
    }

    public void setOnBottomNavigatorViewItemClickListener(OnBottomNavigatorViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 选中某个标签, 其余恢复普通状态
     */
    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a TextView or this cast throws. A position outside the range
            // leaves all tabs unselected.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // The colour is set explicitly as well as the selected state; tabs other than position
            // get color_text_normal.
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.colorTabSelected : R.color.color_text_normal));
        }
    }
}
