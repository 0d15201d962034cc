/*
 * Full-screen image pager. The imageType flag in the launching intent picks one of two sources,
 * each with its own extras for the list, the start index and the title. The list feeds an
 * ImageVPAdapter on the ViewPager, and drawPosion adds one dot view per image. initPosition
 * highlights the dot at mCurrentIvNum, which the page listener updates along with the "n/total"
 * title. Closing always plays the stand/splash transition.
 */
package com.raltetor.hospital.check.activity;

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
import com.raltetor.hospital.bean.LocImageInfo;
import com.raltetor.hospital.check.adapter.ImageVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowImage extends BaseActivity {
    private static final String TAG = "ShowImage";
    @InjectView(R.id.vp)
    ViewPager mVp;
    @InjectView(R.id.rounds)
    LinearLayout mRoundsLl;
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    private List<LocImageInfo> mUris;
    /**
     * Selects the extras read in initView: true uses imageList, position and titleName; false uses
     * uris, photoTypeStr and currentNum.
     */
    private boolean mType;
    private int mCurrentIvNum;
    private ImageView mImage;
    private ImageVPAdapter mAdapter;
    private List<View> mViewList = new ArrayList<>();
    private Toolbar mToolbar;
    private String mTitleName;
    private String mTitleStr;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_showimage;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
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

    /**
     * Every close, including the one from the back button's onClick, runs the stand and splash
     * exit animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }

    private void initView() {
        mType = getIntent().getBooleanExtra("imageType", false);//判断是图片类型
        if (mType){
            mUris = getIntent().getParcelableArrayListExtra("imageList");
            mCurrentIvNum = getIntent().getIntExtra("position", 0) - 1;
            mTitleName = getIntent().getStringExtra("titleName");
            // position is 1-based; a missing one would show 0 in the title and an invalid pager index;
            // an imageList extra is required since its size is read.
            mTopTitle.setText((mTitleName == null ? "":mTitleName) + " " + (mCurrentIvNum + 1) + "/" + mUris.size());

        }else{
            // The uris list must be present and non-empty, because its last element is read below.
            mUris = getIntent().getParcelableArrayListExtra("uris");
            mTitleStr = getIntent().getStringExtra("photoTypeStr");

            // Here the index is already 0-based; it is -1 when the extra is absent.
            mCurrentIvNum = getIntent().getIntExtra("currentNum", -1);
            // 去掉末尾的空占位项
            if (mUris.get(mUris.size()-1) == null){
                mUris.remove(mUris.size()-1);
            }
            mTopTitle.setText((mCurrentIvNum + 1) + "/" + mUris.size());
        }

        mAdapter = new ImageVPAdapter(mUris, this);
        mVp.setAdapter(mAdapter);
        // The title and the dots use the same index as the pager, e.g. index 2 of 5 images shows
        // 3/5.
        mVp.setCurrentItem(mCurrentIvNum);

        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps mCurrentIvNum in step with the pager so the title and highlighted dot
                // follow swipes; the title always takes the name-prefixed form, with an empty name
                // when titleName was not set.
                mCurrentIvNum = i;
                mTopTitle.setText((mTitleName == null ? "":mTitleName) + " " + (mCurrentIvNum + 1) + "/" + mUris.size());
                initPosition();
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The dots must exist before initPosition can colour them.
        drawPosion();
        initPosition();
        invalidateOptionsMenu();
    }

    private void initPosition() {
        // Exactly one dot gets the selected drawable; if mCurrentIvNum lies outside 0..size-1,
        // none does.
        for (int i = 0; i < mViewList.size(); i++) {
            if (mCurrentIvNum == i){
                mViewList.get(i).setBackgroundResource(R.drawable.round_vp_select);
            }else{
                mViewList.get(i).setBackgroundResource(R.drawable.round_vp_nom);
            }
        }
    }

    private void drawPosion() {
        // Clearing both the list and the container first keeps dots and views one-to-one if this
        // runs again.
        mViewList.clear();
        mRoundsLl.removeAllViews();
        for (int i = 0; i < mUris.size(); i++) {
            View view = View.inflate(this, R.layout.vp_radius, null);
            // LayoutParams sizes are in pixels: the dots are 16x16 with 12 px of margin on each
            // side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.leftMargin = 12;
            params.rightMargin = 12;

            mViewList.add(view);
            mRoundsLl.addView(view, params);
        }

    }

    @OnClick({R.id.ll_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

}
