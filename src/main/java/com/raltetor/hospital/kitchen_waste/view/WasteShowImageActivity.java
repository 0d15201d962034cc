/*
 * Shows a swipeable set of WasteLocImageInfo images passed in the launching intent, with a row of
 * dot indicators and a "current/total" title. The boolean extra "imageType" picks which extra keys
 * initView reads. It then builds the pager adapter, jumps to the starting page, creates one dot
 * per image and highlights the current one. mCurrentIvNum is the state shared by the title, the
 * dots and the page listener, which updates all three on each page change. The back row closes the
 * screen.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.daily.adapter.WasteImageVPAdapter;
import com.raltetor.hospital.kitchen_waste.bean.WasteLocImageInfo;

import java.util.ArrayList;
import java.util.List;

public class WasteShowImageActivity extends BaseActivity {
    private static final String TAG = "ShowImage";
    @InjectView(R.id.vp)
    ViewPager mVp;
    @InjectView(R.id.rounds)
    LinearLayout mRoundsLl;
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    private List<WasteLocImageInfo> mUris;
    private WasteImageVPAdapter mAdapter;
    private List<View> mViewList = new ArrayList<View>();
    /**
     * Zero-based index of the shown image; the title shows it plus one.
     */
    private int mCurrentIvNum;
    private Toolbar mToolbar;
    private ImageView mImage;
    private boolean mType;
    private String mTitleName;
    private String mTitleStr;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_showimage;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // init reads mTopTitle, mVp and mRoundsLl, so the views must be injected before it runs.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object response, int id) {

    }

    private void init() {
        initView();
    }

    private void initView() {
        // true reads "imageList", "position" and "titleName"; false reads "uris", "photoTypeStr"
        // and "currentNum".
        mType = getIntent().getBooleanExtra("imageType", false);
        if (mType) {
            // 第一种方式使用
            mUris = getIntent().getParcelableArrayListExtra("imageList");
            mCurrentIvNum = getIntent().getIntExtra("position", -1);
            mTitleName = getIntent().getStringExtra("titleName");
            // For example, titleName "Kitchen", position 2 and 5 images give "Kitchen 3/5".
            mTopTitle.setText((mTitleName == null ? "" : mTitleName) + " " + (mCurrentIvNum + 1) + "/" + mUris.size());
        } else {
            // 第二种方式使用
            mUris = getIntent().getParcelableArrayListExtra("uris");
            mTitleStr = getIntent().getStringExtra("photoTypeStr");
            mCurrentIvNum = getIntent().getIntExtra("currentNum", -1);
            // Only one trailing null entry is dropped. For example, 4 entries whose last is null
            // leave 3, so currentNum 0 gives the title "1/3".
            if (mUris.get(mUris.size() - 1) == null) {
                mUris.remove(mUris.size() - 1);
            }
            mTopTitle.setText((mCurrentIvNum + 1) + "/" + mUris.size());
        }
        // The adapter gets the same list object that the title and the dots count.
        mAdapter = new WasteImageVPAdapter(mUris, this);
        mVp.setAdapter(mAdapter);
        // 设置vp的当前item显示当前图片的item
        mVp.setCurrentItem(mCurrentIvNum);
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIvNum = position;
                // mTitleName is set only in the first mode. When it is null, the prefix becomes an
                // empty string followed by a space, for example " 2/3".
                mTopTitle.setText((mTitleName == null ? "" : mTitleName) + " " + (mCurrentIvNum + 1) + "/" + mUris.size());

                initPosition();
                // Asks the system to rebuild the options menu for the new page.
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 初始化图片导航的集合
        drawPosion();
        // 初始化图片导航
        initPosition();
        invalidateOptionsMenu();
    }

    /**
     * 初始化图片导航
     */
    private void initPosition() {
        // This loops over mViewList, so it colours nothing until drawPosion has filled the list.
        // The dot whose index equals mCurrentIvNum gets the selected drawable, and every other dot
        // gets the normal one.
        for (int i = 0; i < mViewList.size(); i++) {
            if (mCurrentIvNum == i) {
                mViewList.get(i).setBackgroundResource(R.drawable.round_vp_select);
            } else {
                mViewList.get(i).setBackgroundResource(R.drawable.round_vp_nom);
            }
        }
    }

    /**
     * 布局导航界面
     */
    private void drawPosion() {
        // Both the list and the layout are emptied first, so calling this again keeps the dot
        // count equal to mUris.size().
        mViewList.clear();
        mRoundsLl.removeAllViews();
        for (int i = 0; i < mUris.size(); i++) {
            View view = View.inflate(this, R.layout.vp_radius, null);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(16, 16);
            params.leftMargin = 12;
            params.rightMargin = 12;
            mViewList.add(view);
            mRoundsLl.addView(view, params);
        }
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

}
