/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapStatusUpdate: a small replacement for
 * this build. A change of zoom and/or centre, made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final Float mZoom;
    private final LatLng mTarget;

    MapStatusUpdate(Float zoom, LatLng target) {
        mZoom = zoom;
        mTarget = target;
    }

    /** 把本次变化套到当前状态上，未给出的部分保持不变 */
    MapStatus apply(MapStatus current) {
        return new MapStatus(mZoom != null ? mZoom : current.zoom,
                mTarget != null ? mTarget : current.target);
    }
}
