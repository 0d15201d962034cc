/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.core.RouteNode: a small replacement
 * for this build. The start or end point of a planned route.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {

    private final LatLng mLocation;

    public RouteNode(LatLng location) {
        mLocation = location;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
