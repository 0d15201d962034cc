/*
 * Supplies a BitmapRegionDecoder built from the InputStream given at construction.
 */
package ssit.com.commonlibrary.largeimage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamBitmapDecoderFactory implements BitmapDecoderFactory {
    private InputStream inputStream;

    public InputStreamBitmapDecoderFactory(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public BitmapRegionDecoder made() throws IOException {
        // Passing false for isShareable makes the decoder copy the input data instead of keeping a
        // shallow reference to it.
        return BitmapRegionDecoder.newInstance(inputStream, false);
    }
}
