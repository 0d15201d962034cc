/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.Marker: a small replacement for this
 * build. The overlay made from MarkerOptions.
 */
package com.baidu.mapapi.map;

public final class Marker extends Overlay {

    Marker() {
    }
}
