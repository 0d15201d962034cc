/*
 * Result of a track query. It holds a status and the raw points, and getListPoints turns each
 * point's two-element location into a LatLng, skipping points that lie near zero.
 */
package com.raltetor.hospital.bean;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度鹰眼历史轨迹查询返回：status为0表示成功，points为轨迹点
 */
public class HistoryTrackData {

    private int status;                 //0成功
    private List<Point> points;         //轨迹点

    public int getStatus() {
        return status;
    }

    /**
     * 轨迹点转成地图坐标，坐标为0的点过滤掉；没有轨迹点时返回null
     */
    public List<LatLng> getListPoints() {
        // Returns null when there are no points, but an empty list when every point is filtered
        // out, so callers must handle both.
        if (points == null || points.size() == 0) {
            return null;
        }
        List<LatLng> list = new ArrayList<>();
        for (Point point : points) {
            double lng = point.location[0];
            double lat = point.location[1];
            // A point is skipped only when both values are below 0.01. For example, [0.005, 0.003]
            // is skipped, while [120.0, 0.005] is kept.
            if (Math.abs(lat) < 0.01 && Math.abs(lng) < 0.01) {
                continue;
            }
            // LatLng takes latitude first, the reverse of the order in location.
            list.add(new LatLng(lat, lng));
        }
        return list;
    }

    public static class Point {
        /**
         * Must hold at least two values: a shorter array throws ArrayIndexOutOfBoundsException in
         * getListPoints, and null throws NullPointerException.
         */
        private double[] location;      //[经度, 纬度]
    }
}
