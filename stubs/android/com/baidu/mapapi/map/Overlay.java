/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Overlay: a small replacement for this
 * build. An overlay that BaiduMap.addOverlay added.
 */
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }
}
