/*
 * Shows one recorded trip on a map. The start and end coordinates and a millisecond time window
 * come from the launching intent, and onInitData then asks the trace client for the user's
 * processed history track in that window. When the reply holds at least two points,
 * drawHistoryTrack sets the zoom and builds start and end markers and a polyline, which addMarker
 * then puts on the map. Otherwise a message to mHandler starts a driving route search between the
 * intent endpoints, and the first route returned is drawn through MyDrivingRouteOverlay.
 */
package com.raltetor.hospital.check.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnTrackListener;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.bean.HistoryTrackData;
import com.raltetor.hospital.check.utils.DrivingRouteOverlay;
import com.raltetor.hospital.utils.GsonService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapDetailActivity extends BaseActivity{

    @InjectView(R.id.mapview)
    MapView mMapview;
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    private BaiduMap mBaiduMap;

    /**
     * Built in initOnTrackListener and handed to the trace client by queryHistoryTrack, so init
     * has to run before the query or the client gets a null listener.
     */
    private OnTrackListener trackListener;
    //轨迹服务客户端
    private LBSTraceClient client;
    /**
     * Endpoints read from the intent; each defaults to 0 when its extra is absent, and the code
     * treats a zero latitude or longitude as no endpoint.
     */
    private double mStartLng, mStartLat, mEndLat, mEndLng;
    /**
     * Query window in milliseconds from the intent; queryHistoryTrack turns it into whole seconds.
     */
    private long mStartTime;
    private long mEndTime;
    private String mId, mUserId;

    /**
     * The bounds update is prepared by initLvToMap and applied by addMarker; the three overlay
     * options below are filled by drawHistoryTrack and cleared by resetMarker.
     */
    private MapStatusUpdate msUpdate;
    private PolylineOptions polyline;
    private MarkerOptions startMarker;
    private MarkerOptions endMarker;
    private OnGetRoutePlanResultListener mListener;
    private RoutePlanSearch mSearch;

    /**
     * Descending thresholds used by getMapLV: the first entry that the distance reaches picks the
     * zoom level, given as index plus 5.
     */
    private int[] levels = new int[]{2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000,
            1000, 500, 200, 100, 50, 20, 10, 5, 2};

    /**
     * A Handler built without a looper argument binds to the thread that creates the activity, so
     * the route search runs there even when it is triggered from a track callback. Message what 1
     * is the fallback that showHistoryTrack sends when no usable trace comes back.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The driving search needs both endpoints; if any of the four coordinates is exactly
            // 0, the message is dropped and nothing is drawn.
            if (msg.what == 1 && mStartLat != 0.0 && mStartLng != 0.0 && mEndLat != 0.0
                    && mEndLng != 0.0 ) {
                // A fresh RoutePlanSearch is made for each message and given mListener, so its
                // result arrives in onGetDrivingRouteResult.
                mSearch = RoutePlanSearch.newInstance();
                mSearch.setOnGetRoutePlanResultListener(mListener);

                PlanNode stNode = PlanNode.withLocation(new LatLng(mStartLat, mStartLng));
                PlanNode enNode = PlanNode.withLocation(new LatLng(mEndLat, mEndLng));
                mSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode)
                        .to(enNode));
            }
        }
    };

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_mapdetail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Views must be injected before init, because initMap writes to mTopTitle and reads
        // mMapview.
        ButterKnife.inject(this);

        init();
    }

    @Override
    protected void onInitData() {
        // Starts the trace query; its result arrives in trackListener and leads either to
        // drawHistoryTrack or to the route-search fallback.
        queryHistoryTrack();
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object response, int id) {

    }
    private void init(){
        initMap();
        initEvent();
    }

    private void initEvent() {
        initOnTrackListener();//初始化监听器
        initGetRoutePlanResultListener();
    }

    /**
     * Reads the endpoints and the time window from the intent; every numeric extra defaults to 0
     * when it is absent.
     */
    private void initMap(){

        mTopTitle.setText("轨迹详情");
        mBaiduMap = mMapview.getMap();

        Intent intent = getIntent();
        mUserId = intent.getStringExtra("userId");
        mStartTime = intent.getLongExtra("startTime", 0);
        mEndTime = intent.getLongExtra("endTime", 0);
        mStartLng = intent.getDoubleExtra("startLng", 0);
        mStartLat = intent.getDoubleExtra("startLat", 0);
        mEndLng = intent.getDoubleExtra("endLng", 0);
        mEndLat = intent.getDoubleExtra("endLat", 0);

    }

    private void queryHistoryTrack(){
        // Milliseconds become seconds with truncation, e.g. 1234567 ms becomes 1234 s; quotients
        // beyond int range wrap when cast.
        int startTime = (int) (mStartTime / 1000);
        int endTime = (int) (mEndTime / 1000);
        int tag = 0;//是否返回精简的结果,0 返回所有字段信息，1 返回经纬度坐标等部分信息
        int isProcessed = 1;//是否返回纠偏后的轨迹，0 不返回，1 返回
        int pageIndex=1;//分页索引
        // Only this first page of up to 5000 points is requested.
        int pageSize=5000;//分页大小
        String processOptions = "need_denoise=1,need_vacuate=1,need_mapmatch=1";//去噪，抽稀，绑路
        long serviceId=0L;//轨迹服务ID
        /**
         * 初始化轨迹服务客户端
         */
        client = new LBSTraceClient(getApplicationContext());
        // The reply comes back as a JSON string through trackListener.onQueryHistoryTrackCallback;
        // a failed request goes to onRequestFailedCallback, which does nothing.
        client.queryHistoryTrack(serviceId, mUserId,tag,isProcessed, processOptions, startTime, endTime, pageSize, pageIndex, trackListener);
    }

    private void initGetRoutePlanResultListener(){
        mListener = new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A null result or any error code ends here with nothing drawn.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap,MapDetailActivity.this);
                    // The overlay also becomes the map's marker click listener, replacing any
                    // listener set earlier on mBaiduMap.
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    // Only the first of the returned route lines is drawn.
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();

                    List<LatLng> latLngs = new ArrayList<>();
                    overlay.zoomToSpan(latLngs);
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
    }


    /**
     * Replaces the overlay's start and end icons with icon_start and icon_end, the same images
     * drawHistoryTrack uses, so a planned route and a recorded trace show the same endpoint
     * markers.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap, Context context) {
            super(baiduMap, context);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    /**
     * 初始化OnTrackListner
     */
    private void initOnTrackListener() {

        // Only onQueryHistoryTrackCallback does work; failures and distance results are ignored,
        // and onTrackAttrCallback supplies no attributes.
        trackListener = new OnTrackListener() {
            // 请求失败回调接口
            @Override
            public void onRequestFailedCallback(String arg0) {

            }

            // 查询历史轨迹回调接口
            @Override
            public void onQueryHistoryTrackCallback(String historyTrack) {
                showHistoryTrack(historyTrack);
            }

            @Override
            public void onQueryDistanceCallback(String s) {
            }

            @Override
            public Map<String, String> onTrackAttrCallback() {
                return null;
            }
        };
    }

    /**
     * 显示历史轨迹
     *
     * @param historyTrack
     */
    private void showHistoryTrack(String historyTrack) {
        // A null parse result or a non-zero status skips drawing and goes to the route-search
        // fallback below.
        HistoryTrackData historyTrackData = GsonService.parseJson(historyTrack, HistoryTrackData.class);
        List<LatLng> traceLatiLngList = new ArrayList<>();
        if (historyTrackData != null && historyTrackData.getStatus() == 0) {

            if (historyTrackData.getListPoints() != null) {
                List<LatLng> latLngList = historyTrackData.getListPoints();
                traceLatiLngList.addAll(latLngList);
            }

            // At least two trace points are needed to draw a line. The intent endpoints, when
            // non-zero, are added before and after them, e.g. 3 trace points plus both endpoints
            // give 5 points.
            if (traceLatiLngList.size() > 1) {
                List<LatLng> latLngList = new ArrayList<>();
                if (mStartLat != 0 && mStartLng != 0){
                    latLngList.add(new LatLng(mStartLat, mStartLng));
                }
                latLngList.addAll(traceLatiLngList);
                if (mEndLat != 0 && mEndLng != 0) {
                    latLngList.add(new LatLng(mEndLat, mEndLng));
                }
                /**
                 * 绘制历史轨迹
                 */
                drawHistoryTrack(latLngList);
            }else{
                // With 0 or 1 trace point, the handler tries a driving route between the intent
                // endpoints instead.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }else {
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }



    }

    /**
     * True when both values lie within 0.01 of zero, e.g. (0.005, -0.009) passes and (0.02, 0)
     * does not.
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return isEqualToZero(latitude) && isEqualToZero(longitude);
    }

    public static boolean isEqualToZero(double value) {
        return Math.abs(value - 0.0) < 0.01D;
    }

    /**
     * 绘制历史轨迹
     *
     * @param points
     */
    private void drawHistoryTrack(final List<LatLng> points) {
        // A null or empty list shows a toast and clears the stored overlays; a single point falls
        // through and draws nothing.
        if (points != null && points.size() != 0) {
            if (points.size() > 1) {
                LatLng curLatLng = points.get(0);
                // The zoom is sized from five points only: the start, first, middle, last and end
                // points. For 6 points the middle index is (6-1)/2 = 2.
                LatLng zLatlng = points.get((points.size() - 1) / 2);
                LatLng lastLatlng = points.get(points.size() - 1);
                LatLng startLatlng = curLatLng;
                LatLng endLatlng = lastLatlng;

                List<LatLng> pointsOfAll = new ArrayList<>();
                // Intent endpoints, when non-zero, replace the first and last trace points as
                // marker positions; the polyline still uses the whole points list.
                if (mStartLat != 0 && mStartLng != 0){
                    startLatlng = new LatLng(mStartLat, mStartLng);
                }
                if (mEndLat != 0 && mEndLng != 0) {
                    endLatlng = new LatLng(mEndLat, mEndLng);
                }

                pointsOfAll.add(startLatlng);
                pointsOfAll.add(curLatLng);
                pointsOfAll.add(zLatlng);
                pointsOfAll.add(lastLatlng);
                pointsOfAll.add(endLatlng);

                // initLvToMap sets the zoom at once and leaves msUpdate for addMarker, which
                // therefore has to run after it.
                initLvToMap(pointsOfAll);

                BitmapDescriptor bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);

                BitmapDescriptor bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);

                startMarker = new MarkerOptions()
                .position(startLatlng)
                .icon(bmStart)
                .zIndex(9)
                .draggable(true);
                endMarker = new MarkerOptions()
                .position(endLatlng)
                .icon(bmEnd)
                .zIndex(9)
                .draggable(true);
                polyline = new PolylineOptions()
                .width(10)
                .points(points)
                .color(getResources().getColor(R.color.map_line_color));

                /**
                 * 添加Marker显示
                 */
                addMarker();
            }
        } else {
            Toast.makeText(getApplicationContext(), "当前查询无轨迹点", Toast.LENGTH_SHORT).show();
            resetMarker();
        }
    }

    /**
     * Takes the largest latitude and the largest longitude separately, each starting from 0.0, so
     * the result is a corner point that need not be one of the inputs.
     */
    private LatLng getMaxLatlng(List<LatLng> latLng){
        double maxLat = 0.0;
        double maxLng = 0.0;
        for (int i = 0; i < latLng.size(); i++) {
            if (latLng.get(i).latitude > maxLat)
                maxLat = latLng.get(i).latitude;
            if (latLng.get(i).longitude > maxLng)
                maxLng = latLng.get(i).longitude;
        }

        LatLng latLng1 = new LatLng(maxLat, maxLng);
        return latLng1;
    }

    /**
     * Smallest latitude and smallest longitude, seeded from the first element; an empty list
     * returns (0, 0). With getMaxLatlng this gives the two corners whose distance sizes the zoom.
     */
    private LatLng getLittleLatlng(List<LatLng> latLng){
        double lat = 0.0;
        double lng = 0.0;

        for (int i = 0; i < latLng.size(); i++) {

            LatLng latLng1 = latLng.get(i);
            if (i == 0) {
                lat = latLng1.latitude;
                lng = latLng1.longitude;
            }
            if (latLng1.latitude < lat) {
                lat = latLng1.latitude;
            }
            if (latLng1.longitude < lng) {
                lng = latLng1.longitude;
            }
        }
        return new LatLng(lat, lng);
    }

    /**
     * Walks levels from the largest threshold down and returns index + 5 at the first one that m
     * reaches. For example, m = 3000 first reaches 2000 at index 10, giving 15; m = 3000000 gives
     * 5; an m below 2 falls through to 22.
     */
    private int getMapLV(int m){
        for (int i = 0; i < levels.length; i++) {
            if(m < levels[i]){
                continue;
            }else{
                return i + 5;
            }
        }
        return 22;
    }

    private void initLvToMap(List<LatLng> latLng){
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.addAll(latLng);
        LatLng limitL = getLittleLatlng(latLngs);
        LatLng limitM = getMaxLatlng(latLngs);
        // The distance between the two corners is truncated to int before the level lookup.
        int distance = (int)DistanceUtil.getDistance(limitL, limitM);
        int mapLV = getMapLV(distance);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        LatLngBounds bounds = builder.build();
        // Stored for addMarker; only the zoom status below takes effect here.
        msUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(mapLV).build()));
    }

    /**
     * 添加地图标注
     */
    protected void addMarker() {
        // The bounds update is applied after initLvToMap's zoom, and each overlay is added only if
        // drawHistoryTrack built it.
        if(msUpdate != null)
            mBaiduMap.setMapStatus(msUpdate);


        if(startMarker != null){
            // 生长动画效果
            startMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(startMarker);
        }

        if(endMarker != null){
            // 生长动画效果
            endMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(endMarker);
        }

        if(polyline != null)
            mBaiduMap.addOverlay(polyline);
    }

    /**
     * 重置Marker
     */
    private void resetMarker() {
        // Clearing all four fields makes a later addMarker add nothing.
        startMarker = null;
        endMarker = null;
        polyline = null;
        msUpdate = null;
    }

    @OnClick({R.id.ll_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is passed each lifecycle step of the activity through these forwarded calls.
        if(mMapview != null)
            mMapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mMapview != null)
            mMapview.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mMapview != null)
            mMapview.onDestroy();
        // The trace client exists only once queryHistoryTrack has run, which is why it is checked
        // for null.
        if(client != null)
            client.onDestroy();

    }
}
