/*
 * Abstracts how a BitmapRegionDecoder is obtained: made() returns one or throws IOException.
 */
package ssit.com.commonlibrary.largeimage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface BitmapDecoderFactory {

    /**
     * 返回一个BitmapRegionDecoder对象
     */
    BitmapRegionDecoder made() throws IOException;
}
