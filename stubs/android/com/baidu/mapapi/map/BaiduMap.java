/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BaiduMap: a small replacement for this
 * build. It keeps the overlays, the map status and the my-location data in memory; nothing is drawn.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Baidu SDK, which calls the marker-click listener when a marker is tapped, this stub
 * only stores it, and added overlays keep none of their options.
 */
public class BaiduMap {

    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mMapStatus = new MapStatus(12, null);
    private OnMarkerClickListener mMarkerClickListener;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /** 清空所有覆盖物 */
    public void clear() {
        mOverlays.clear();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options instanceof MarkerOptions ? new Marker() : new Overlay();
        mOverlays.add(overlay);
        return overlay;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.apply(mMapStatus);
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    /** 点击Marker的监听 */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
