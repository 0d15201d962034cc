package ssit.com.commonlibrary.largeimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import ssit.com.commonlibrary.largeimage.factory.BitmapDecoderFactory;

/**
 * Contract for a view that shows a large image by region decoding, with an optional placeholder
 * drawable shown until loading finishes.
 */
interface ILargeImageView {

    /**
     * 控件设计的图片宽度
     *
     * @return result in pixel
     */
    int getImageWidth();

    /**
     * 控件设计的图片高度
     *
     * @return result in pixel
     */
    int getImageHeight();

    /**
     * 获取当前小图和大图间的缩放率
     *
     * @return 大小图间的缩放率
     */
    float getScale();

    /**
     * 获取当前是否加载完成
     */
    boolean hasLoad();

    /**
     * 设置当前小图和大图间的缩放率
     */
    void setScale(float scale);

    /**
     * Set the bitmap to display
     *
     * @param bitmap The bitmap to be displayed
     */
    void setImage(Bitmap bitmap);

    /**
     * Set the drawable to display. Currently only drawables that can render
     * themselves to a canvas can be used, e.g. BitmapDrawable and
     * PictureDrawable.
     *
     * @param drawable The drawable to be displayed
     */
    void setImageDrawable(Drawable drawable);

    /**
     * Set the content of this view to be the decoded bitmap from the
     * resource id
     */
    void setImage(@DrawableRes int resId);

    /**
     * Set the bitmap regionDecoder to display
     */
    void setImage(BitmapDecoderFactory decoderFactory);

    /**
     * 设置大图的解码工厂方法以及图片的原始尺寸对应的Drawable，指定占位图，如果调用了setScale方法，则height为使用给定scale后的尺寸对应的drawalbe
     */
    void setImage(BitmapDecoderFactory decoderFactory, Drawable drawable);

    /**
     * @param listener The listener's onImageLoaded method will be called when
     *                 the basic preview image ready or the large image ready.
     */
    void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener listener);

    /**
     * @return the currently set OnImageLoadListener
     */
    BlockImageLoader.OnImageLoadListener getOnImageLoadListener();
}
