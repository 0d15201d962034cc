/*
 * Stand-in for the Baidu Map SDK class com.baidu.mapapi.search.route.WalkingRouteResult: a small
 * replacement for this build. Only named by the app's listener; the stand-in never plans this kind.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
