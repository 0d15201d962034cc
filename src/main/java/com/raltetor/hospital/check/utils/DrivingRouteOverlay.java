/*
 * Draws one driving route on a Baidu map. setData stores the route. addToMap flattens every step's
 * way points into mPoints, then adds start and end markers and a polyline through those points.
 * zoomToSpan fits the map view to the route points plus any extra points the caller passes.
 * addToMap reads mRouteLine directly, so setData must be called first. zoomToSpan should follow
 * addToMap, because before that mPoints is empty and only the extra points are fitted.
 */
package com.raltetor.hospital.check.utils;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.raltetor.hospital.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在百度地图上画一条驾车路线：起点、终点标记和沿途折线。
 * 子类可重写 getStartMarker/getTerminalMarker 换起终点图标。
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private BaiduMap mBaiduMap;
    private Context mContext;
    /**
     * Route given to setData. addToMap reads its steps, start and terminal.
     */
    private DrivingRouteLine mRouteLine;
    private List<LatLng> mPoints = new ArrayList<>();//路线上的全部点

    public DrivingRouteOverlay(BaiduMap baiduMap, Context context) {
        this.mBaiduMap = baiduMap;
        this.mContext = context;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
    }

    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
    }

    /**
     * 把起终点标记和沿途折线加到地图上
     */
    public void addToMap() {
        // Clearing first means a repeated addToMap rebuilds the point list instead of appending to
        // the previous route's points.
        mPoints.clear();
        // A route with no step list still gets its markers. mPoints then stays empty and no line
        // is drawn.
        if (mRouteLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
                mPoints.addAll(step.getWayPoints());
            }
        }
        // Markers use zIndex 10, so they stay above lower-index overlays; a missing start or
        // terminal node skips only that marker.
        if (mRouteLine.getStarting() != null) {
            mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                    .icon(getStartMarker()).zIndex(10));
        }
        if (mRouteLine.getTerminal() != null) {
            mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                    .icon(getTerminalMarker()).zIndex(10));
        }
        // A polyline needs at least two points, so with zero or one way point only the markers
        // appear. The line is 10 wide and takes the map_line_color resource.
        if (mPoints.size() >= 2) {
            mBaiduMap.addOverlay(new PolylineOptions().width(10).points(mPoints)
                    .color(mContext.getResources().getColor(R.color.map_line_color)));
        }
    }

    /**
     * 把地图缩放到能看全路线和传入的点
     */
    public void zoomToSpan(List<LatLng> latLngs) {
        // Works on a copy so the caller's extra points never enter mPoints. latLngs itself must
        // not be null, since addAll would throw.
        List<LatLng> all = new ArrayList<>(mPoints);
        all.addAll(latLngs);
        // With no route points and no extra points there are no bounds to fit, so the map status
        // is left unchanged.
        if (all.size() == 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : all) {
            builder.include(latLng);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 路线上的标记点击不做处理，交给地图默认行为
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false reports the click as not consumed.
        return false;
    }
}
