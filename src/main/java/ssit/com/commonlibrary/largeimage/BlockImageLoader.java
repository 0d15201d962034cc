/*
 * Declares only a nested listener interface with one no-argument callback.
 */
package ssit.com.commonlibrary.largeimage;

/**
 * 大图分块加载器；这里只有大图控件约定的加载完成回调
 */
public class BlockImageLoader {

    public interface OnImageLoadListener {
        /**
         * 预览图或大图准备好时调用
         */
        void onImageLoaded();
    }
}
