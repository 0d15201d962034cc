/*
 * Shows a single certificate image that is loaded from the "licPic" intent extra into a zoomable
 * PhotoView. Glide fills the view, showing a fallback image while the picture loads and also if
 * loading fails. The screen closes when the user taps the photo itself or the back area. Both
 * exits go through the overridden finish, so both use the same closing animation.
 */
package com.raltetor.hospital.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.photoview.PhotoView;
import com.raltetor.hospital.photoview.PhotoViewAttacher;

/**
 * 显示图片
 */
public class ShowCertificateImageActivity extends BaseActivity {
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    @InjectView(R.id.photo_view)
    PhotoView mPhotoView;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_showcertificate_image;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        mTopTitle.setText("证件图片");
        String pic = getIntent().getStringExtra("licPic");
        // A missing extra hands a null pic to Glide, and the error placeholder then covers that
        // case.
        Glide.with(mContext).load(pic).placeholder(R.mipmap.cerfiti_err).error(R.mipmap.cerfiti_err).into(mPhotoView);
        // Only taps on the photo close the screen; taps outside it are ignored.
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String string, int id) {

    }

    @Override
    protected void setData(Object object, int id) {

    }

    /**
     * Because the transition is set inside finish, every caller gets the same exit animation,
     * including the photo tap and the back area.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
