/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.PolylineOptions: a small replacement
 * for this build. Describes a line through points, with width and colour.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    int mWidth;
    List<LatLng> mPoints;
    int mColor;

    public PolylineOptions width(int width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }
}
