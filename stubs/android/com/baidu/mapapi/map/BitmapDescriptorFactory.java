/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.map.BitmapDescriptorFactory: a small
 * replacement for this build.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
