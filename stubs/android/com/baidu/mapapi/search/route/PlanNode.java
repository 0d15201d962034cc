/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.PlanNode: a small replacement
 * for this build. A start or end point given to the route search.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {

    final LatLng mLocation;

    private PlanNode(LatLng location) {
        mLocation = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
