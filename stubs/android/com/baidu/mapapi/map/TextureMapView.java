/*
 * Stand-in for the Baidu Map SDK view com.baidu.mapapi.map.TextureMapView: a small replacement for
 * this build. Same as the MapView stand-in, plus the control switches the app calls.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 比例尺：没有绘制，无需处理 */
    public void showScaleControl(boolean show) {
    }

    /** 缩放按钮：没有绘制，无需处理 */
    public void showZoomControls(boolean show) {
    }
}
