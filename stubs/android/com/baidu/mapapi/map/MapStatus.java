/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.MapStatus: a small replacement for this
 * build. Zoom level and centre of the map; a centre of null means "keep the current one".
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final float zoom;
    public final LatLng target;

    MapStatus(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }

    public static final class Builder {
        private float mZoom = 12;

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mZoom, null);
        }
    }
}
