/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.UiSettings: a small replacement for this
 * build. Holds the gesture switch; the stand-in map has no gestures to switch.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean mAllGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mAllGesturesEnabled = enabled;
    }
}
