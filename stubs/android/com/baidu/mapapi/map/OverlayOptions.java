/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.OverlayOptions: a small replacement for
 * this build. Base of the option classes that BaiduMap.addOverlay takes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
