/*
 * Shows an image that the user can zoom and drag, with taps reported to a listener. All gesture
 * and matrix work is delegated to the PhotoViewAttacher created in the constructor. Setting a new
 * drawable makes that attacher refit the image and drop any zoom.
 */
package com.raltetor.hospital.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放的图片控件: 双指缩放、拖动、双击放大, 单击回调; 手势由 PhotoViewAttacher 处理。
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 构造函数里 super 先于 mAttacher 赋值就可能调用这里
        if (mAttacher != null) {
            mAttacher.update();
        }
    }
}
