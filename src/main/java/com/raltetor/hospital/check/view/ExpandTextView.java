/*
 * Shows a title and a content text that collapses to a fixed number of lines behind a toggle
 * label. setContent resets to collapsed and lays the text out with no line limit. After layout it
 * checks the real line count, and only when that exceeds mMaxLineCount does the toggle appear and
 * the limit apply. Each toggle click flips mExpanded, and showState applies the matching line
 * limit and label.
 */
package com.raltetor.hospital.check.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;

/**
 * 可展开的文字：标题加内容，内容超过设定行数时先折叠显示，点“展开/收起”切换。
 */
public class ExpandTextView extends LinearLayout {

    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mExpandTv;
    private int mMaxLineCount = Integer.MAX_VALUE;//折叠时显示的行数
    /**
     * false means collapsed; setContent resets it.
     */
    private boolean mExpanded = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_expand_text, this, true);
        mTitleTv = (TextView) findViewById(R.id.expand_title_tv);
        mContentTv = (TextView) findViewById(R.id.expand_content_tv);
        mExpandTv = (TextView) findViewById(R.id.expand_switch_tv);
        mExpandTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                showState();
            }
        });
    }

    /**
     * Applies on the next setContent or toggle. With the default Integer.MAX_VALUE no line count
     * exceeds it, so the toggle never appears.
     */
    public void setMaxLineCount(int maxLineCount) {
        this.mMaxLineCount = maxLineCount;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * 先完整排版一次，量出行数后再决定是否折叠、是否显示“展开”
     */
    public void setContent(String content) {
        mExpanded = false;
        mExpandTv.setVisibility(GONE);
        // Lifting the cap first lets getLineCount report the full count of the new text rather
        // than a capped one.
        mContentTv.setMaxLines(Integer.MAX_VALUE);
        mContentTv.setText(content);
        // getLineCount is only meaningful after layout, so the check runs in a posted Runnable.
        // Example: 5 lines with mMaxLineCount 3 shows the toggle and cuts to 3 lines; 3 lines
        // leaves the toggle hidden.
        mContentTv.post(new Runnable() {
            @Override
            public void run() {
                if (mContentTv.getLineCount() > mMaxLineCount) {
                    mExpandTv.setVisibility(VISIBLE);
                    showState();
                }
            }
        });
    }

    private void showState() {
        mContentTv.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLineCount);
        mExpandTv.setText(mExpanded ? "收起" : "展开");
    }
}
