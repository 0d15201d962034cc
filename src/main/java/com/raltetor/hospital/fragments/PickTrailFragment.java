/*
 * Shows where a stock batch was carried on a map. It fetches the batch by the "wareBatchNo"
 * argument and acts on its haul status. If the haul is not started, it shows the device's current
 * location. Otherwise it fetches the recorded trace from the trace service and draws it between
 * the stored start and end coordinates. An empty or failed trace falls through a Handler to a
 * driving route planned between those two points. If they are unknown, that route step falls back
 * to the current location. Every map step needs mBaiduMap, which is only assigned in onResponse,
 * so none of them may run before the batch response arrives.
 */
package com.raltetor.hospital.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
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
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.bean.HistoryTrackData;
import com.raltetor.hospital.bean.InspectionBean;
import com.raltetor.hospital.check.utils.DrivingRouteOverlay;
import com.raltetor.hospital.utils.GsonService;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listener fields are built in onInitFragment before the HTTP request starts, so they exist before
 * any query or search can call back.
 */
public class PickTrailFragment extends VDataFragment{
    @InjectView(R.id.bmapView)
    MapView mapView;
    @InjectView(R.id.tv)
    TextView mTv;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor bmStart;  //起点图标
    private BitmapDescriptor bmEnd;  // 终点图标
    private MarkerOptions startMarker;  // 起点标记
    private MarkerOptions endMarker;  // 终点标记
    private PolylineOptions polyline;  //路线折线
    private MapStatusUpdate msUpdate;
    private LocationClient mLocationClient;
    private RoutePlanSearch mSearch;
    private LBSTraceClient client;
    /**
     * Haul start and end times in milliseconds, as the batch data supplies them; sTime and eTime
     * hold the same instants in whole seconds for the trace query.
     */
    private long mStartTime,mEndTime;
    private int sTime,eTime;
    private String mId;
    private OnTrackListener trackListener;
    private OnGetRoutePlanResultListener mListener;
    /**
     * A coordinate of exactly 0 is treated throughout as "not known": it is skipped when framing
     * the trace and blocks route planning.
     */
    private double mStartLat, mStartLng;
    private double mEndLat, mEndLng;
    private final static String TAG = "PickTrailFragment";
    private MyLocationListener endMyLocationListener;
    /**
     * 0 = not hauled yet, 1 = haul in progress, 2 = haul finished; any other value is handled like
     * 2.
     */
    private int mHaulStatus;//[搬运状态]

    /**
     * Distance thresholds in metres, largest first; getMapLV turns the index of the first
     * threshold a distance reaches into zoom level index + 5.
     */
    private int[] levels = new int[]{2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5, 2};
    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_pick_trail;

    }

    @Override
    protected void onInitFindView(View view) {
        ButterKnife.inject(this,view);

    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initEvent();
        initData();
    }

    private void initEvent() {
        initOnTrackListener();
        initGetRoutePlanResultListener();
    }

    private void initGetRoutePlanResultListener() {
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
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                List<LatLng> latlngs = new ArrayList<LatLng>();
                // Any search error, or no result at all, leaves the map unchanged with no message.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap, getContext());
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    // Only the first returned route line is drawn. The overlay also becomes the
                    // map's marker-click listener.
                    overlay.setData(result.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan(latlngs);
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
     * Route overlay that swaps in the same start and end icons the trace drawing uses, so both
     * views look alike.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap, Context context) {
            super(baiduMap,context);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return  BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return  BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
        }
    }
    private void initData() {
        // getArguments() must be non-null and carry "wareBatchNo"; it is appended directly to the
        // batch URL.
        String wareBatchNo = getArguments().getString("wareBatchNo");
        VOkHttpUtils.get()
                    .addHeader("edutk", VPreferenceUtils.get(getActivity(), "token", "").toString())
                    .url(MCApi.STOCK_BATCH_URL + wareBatchNo)
                    .id(MCApi.STOCK_BATCH_ID)
                    .tag(this)
                    .build()
                    .execute(callBack);

    }
    /**
     * Handles the batch response, arriving with the MCApi.STOCK_BATCH_ID request id. It copies
     * times, user id, status and coordinates into fields, then picks a display path by haul
     * status. A response without data returns before the status check, so it shows no message.
     */
    @Override
    protected void onResponse(String response, int id) {
        BaseBean<InspectionBean> bean = null;
        //查询信息
        bean = RestServiceJson.getInspection(response);
        if (bean == null || bean.getData() == null) {
            return;
        }
        if (bean.getStatus() != 200) {
            ToastCommon.toast(getContext(), bean.getMessage());
            return;
        }
        InspectionBean data = null;
        data = bean.getData();
        mStartTime = data.getStartTime();
        mEndTime = data.getEndTime();
        mId = data.getUserId();
        mHaulStatus = data.getHaulStatus();
        mStartLat = data.getStartLat();
        mStartLng = data.getStartLng();
        mEndLat = data.getEndLat();
        mEndLng = data.getEndLng();
        // The map reference is taken here and nowhere else, so the track, route and location
        // callbacks all rely on this response having been handled.
        mBaiduMap = mapView.getMap();
        // Example: status 1 queries from the start time up to now and hides the label; status 0
        // shows the label, locks map gestures and centres on the device.
        switch (mHaulStatus) {
            case 1://搬运中
                mTv.setVisibility(View.GONE);
                queryHistoryTrack(1, null, 1);
                break;
            case 0:
                //未搬运
                mTv.setVisibility(View.VISIBLE);
                mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
                getPositionInfo();
                break;
            case 2://搬运结束
            default:
                mTv.setVisibility(View.GONE);
                queryHistoryTrack(1, null, 2);
                break;
        }
    }
    /**
     * Sets the query window from recordStatus and asks the trace service for the user's track. The
     * result arrives asynchronously in trackListener. A recordStatus other than 1 or 2 keeps
     * whatever sTime and eTime held before.
     */
    private void queryHistoryTrack(int processed,String processOption, int recordStatus) {
        switch (recordStatus){
            case 1://查询开始到现在
                // Milliseconds to whole seconds by integer division, e.g. 90,500 ms becomes 90 s.
                sTime = (int) (mStartTime / 1000);
                eTime = (int) (System.currentTimeMillis() / 1000);
                break;
            case 2:
                sTime = (int) (mStartTime / 1000);
                eTime = (int) (mEndTime / 1000);
                break;
            default:
                break;
        }
        //1为只返回点, 0为返回轨迹点+里程.当 simpleReturn=1 时，里程不能返回
        int simpleReturn = 0;
        int isProcessed = processed;//1表示纠偏（去噪\绑路），0表示不纠偏
        // Only page 1 is requested, so at most 5000 points are fetched for one haul.
        int pageSize = 5000;//分页大小 10 - 5000
        int pageIndex = 1;//分页索引
        // A new trace client is made for each query; showHistoryTrack and onDestroy call onDestroy
        // on the latest one.
        client = new LBSTraceClient(getActivity().getApplicationContext());
        client.queryHistoryTrack(215853L, mId, simpleReturn, isProcessed, "need_denoise=1,need_vacuate=1,need_mapmatch=1", sTime, eTime, pageSize, pageIndex, trackListener);
    }
    /**
     * Only the history-track callback is acted on; request failures and distance results are
     * ignored, and no track attributes are supplied.
     */
    private void initOnTrackListener() {
        trackListener = new OnTrackListener() {
            @Override
            public void onQueryHistoryTrackCallback(String arg0) {
                super.onQueryHistoryTrackCallback(arg0);
                // Logs the callback's thread name. The empty-track path hands its follow-up work
                // to the Handler rather than running it here.
                Log.d(TAG, "onQueryHistoryTrackCallback: " + Thread.currentThread().getName());
                showHistoryTrack(arg0);
            }
            @Override
            public void onRequestFailedCallback(String arg0) {
            }

            @Override
            public void onQueryDistanceCallback(String arg0) {
            }

            @Override
            public Map<String, String> onTrackAttrCallback() {
                return null;
            }
        };
    }
    /**
     * Runs the fallback after an empty or failed trace. It plans a driving route when all four
     * coordinates are known, otherwise it shows the current location. The no-argument Handler
     * posts to the Looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mTv == null) {
                    return;
                }
                if (mStartLat != 0 && mStartLng != 0 && mEndLat != 0 && mEndLng != 0) {
                    // 初始化搜索模块，注册事件监听--路径规划
                    mSearch = RoutePlanSearch.newInstance();
                    // The listener registered here is the one built in
                    // initGetRoutePlanResultListener; its driving result draws the route.
                    mSearch.setOnGetRoutePlanResultListener(mListener);
                    PlanNode startNode = PlanNode.withLocation(new LatLng(mStartLat, mStartLng));
                    PlanNode endNode = PlanNode.withLocation(new LatLng(mEndLat, mEndLng));
                    mSearch.drivingSearch(new DrivingRoutePlanOption()
                            .from(startNode).to(endNode));
                } else {
                    mTv.setVisibility(View.VISIBLE);
                    mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
                    getPositionInfo();
                }
            }
        };
    /**
     * Parses the trace JSON. A status of 0 with more than one point is drawn, framed by the
     * batch's start and end coordinates when they are non-zero. Anything else releases the trace
     * client and signals the Handler.
     */
    private void showHistoryTrack(String response) {
        HistoryTrackData historyTrackData =  GsonService.parseJson(response, HistoryTrackData.class);
        List<LatLng> points = new ArrayList<LatLng>();
        if (historyTrackData != null && historyTrackData.getStatus() == 0) {
            if (historyTrackData.getListPoints() != null && historyTrackData.getListPoints().size() > 1) {
                // Example: known start and end around a 3-point trace give a 5-point list: start,
                // the three trace points, end.
                if (mStartLat != 0 && mStartLng != 0) {
                  points.add(new LatLng(mStartLat, mStartLng));
                }
                if (historyTrackData.getListPoints() != null) {
                    points.addAll(historyTrackData.getListPoints());
                }
                if (mEndLat != 0 && mEndLng != 0) {
                  points.add(new LatLng(mEndLat, mEndLng));
                }
                drawHistoryTrack(points);
            } else {
                if (client != null) {
                    client.onDestroy();
                }
                // The message content is unused; the Handler only reacts to being called.
                handler.sendEmptyMessage(0);
            }
        } else {
            if (client != null) {
                client.onDestroy();
            }
            handler.sendEmptyMessage(0);
        }
    }
    /**
     * Clears every overlay, then rebuilds markers and polyline from the points. An empty list only
     * shows a toast and resets the stored overlays. A single point is cleared but not redrawn. The
     * callers here always pass at least two points.
     */
    private void drawHistoryTrack(List<LatLng> points) {
        // 绘制新覆盖物前，清空之前的覆盖物
        mBaiduMap.clear();
        if (points == null || points.size() == 0) {
            Toast.makeText(getActivity().getApplicationContext(),
                    R.string.current_query_notrack, Toast.LENGTH_SHORT).show();
            resetMarker();
        } else if (points.size() > 1) {
            //取首、中、尾三点确定缩放等级
            LatLng latLng0 = points.get(0);
            // Picks the middle point by integer division, e.g. 6 points give index (6 - 1) / 2 =
            // 2; only these three points set the framing and zoom.
            LatLng point1 = points.get((points.size() - 1) / 2);
            LatLng point2 = points.get(points.size() - 1);
            List<LatLng> littleList = new ArrayList<LatLng>();
            littleList.add(latLng0);
            littleList.add(point1);
            littleList.add(point2);
            initLvToMap(littleList);

            //起点图标
            bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
            //终点图标
            bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
            // 添加起点图标
            startMarker = new MarkerOptions().position(points.get(0))
                    .icon(bmStart).zIndex(9).draggable(true);
            // 添加终点图标
            if (mHaulStatus != 1) {
                // No end marker while the haul is still in progress, since the last point is not a
                // destination yet.
                endMarker = new MarkerOptions().position(points.get(points.size() - 1))
                .icon(bmEnd).zIndex(9).draggable(true);
            }

            // 添加路线（轨迹）
            polyline = new PolylineOptions().width(10)
                    .points(points).color(getResources().getColor(R.color.map_line_color));

            // Markers and polyline are kept in fields so addMarker can add them. resetMarker nulls
            // them so a later addMarker adds nothing.
            addMarker();
        }

    }
    /*
    * 添加起终点图标
    * */
    protected void addMarker() {

        // Each overlay is added only if it was built; null fields are skipped.
        if (startMarker != null) {
            startMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(startMarker);
        }
        if (endMarker != null) {
            endMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(endMarker);
        }
        // 添加路线（轨迹）
        if (polyline != null) {
            mBaiduMap.addOverlay(polyline);
        }
    }
    /**
     * 清空轨迹数据
     *
     */
    private void resetMarker() {
        startMarker = null;
        endMarker = null;
        polyline = null;
    }
    //绘图时，设置中心点和缩放等级
    private void initLvToMap(List<LatLng> lists) {
        // Fits the view to the given points, then applies a zoom from the distance between the
        // lowest and highest corner values. The second setMapStatus call sets the zoom after the
        // bounds move.
        List<LatLng> littleList = new ArrayList<LatLng>();
        littleList.addAll(lists);

        LatLng littlePoint = getLittleLatlng(littleList);
        LatLng MaxPoint = getMaxLatlng(littleList);
        // Slant distance in metres, truncated to int before the level lookup.
        int slantRange = (int) DistanceUtil.getDistance(littlePoint,MaxPoint);
        int level = getMapLV(slantRange);

        // 定义地图状态
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < littleList.size(); i++) {
            builder.include(littleList.get(i));
        }
        LatLngBounds bounds = builder.build();
        msUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);
        mBaiduMap.setMapStatus(msUpdate);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(level).build()));
    }
    //最大点集合的找法
    private LatLng getMaxLatlng(List<LatLng> lists) {
        // Combines the largest latitude and the largest longitude seen, which need not come from
        // one point; both start at 0.
        double lat = 0;
        double lng = 0;
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).latitude > lat) {
                lat = lists.get(i).latitude;
            }
            if (lists.get(i).longitude > lng) {
                lng = lists.get(i).longitude;
            }

        }
        return new LatLng(lat,lng);
    }
    //最小点集合的找法
    private LatLng getLittleLatlng(List<LatLng> lists) {
        // Seeds from the first element, then keeps the smallest latitude and longitude; an empty
        // list yields (0, 0).
        double lat = 0;
        double lng = 0;
        for (int i = 0; i < lists.size(); i++) {
            LatLng latLng = lists.get(i);
            if (i == 0) {
                lat = latLng.latitude;
                lng = latLng.longitude;
            }
            if (latLng.latitude < lat) {
                lat = latLng.latitude;
            }
            if (latLng.longitude < lng) {
                lng = latLng.longitude;
            }

        }
        return new LatLng(lat,lng);
    }
    /**
     * 根据斜距确定缩放等级
     * @param s 起点与终点的斜距（米）
     * @return 缩放等级
     */
    private int getMapLV(int s){
        // Returns the zoom for the first threshold the distance reaches. Example: 3000 m fails
        // every threshold down to 5000 and first reaches 2000 at index 10, so the zoom is 15.
        // Distances of 0 or 1 m reach none and get 22.
        for (int i = 0; i < levels.length; i++) {
            if (s>= levels[i]) {
                return i+5;
            }
        }
        return 22;
    }
    /**
     * 获取当前位置
     */
    public void getPositionInfo() {
        // The location client is created once and reused. A new listener is registered on each
        // call, so each call waits for its own fix.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        }
        endMyLocationListener = new MyLocationListener();
        LocationClientOption option = new LocationClientOption();
        // bd09ll coordinates match the map's own coordinate system, so the fix is plotted without
        // conversion.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(endMyLocationListener);
        mLocationClient.start();
    }
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Handles only the first non-null fix. It shows the fix, sets zoom 20 and then centres
            // there, then unregisters and stops the client, so location is a one-shot lookup.
            if (location != null) {
                showMyLocationToMap(location);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(
                        location.getLatitude(), location.getLongitude()));
                mBaiduMap.setMapStatus(MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().zoom(20)

                                .build()));
                mBaiduMap.setMapStatus(u);
                mLocationClient.unRegisterLocationListener(endMyLocationListener);
                mLocationClient.stop();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {

        }
    }
    //获取当前位置展示地图
    private void showMyLocationToMap(BDLocation location) {
        // Turns on the my-location layer and feeds it the fix with accuracy and direction both 0,
        // so only the position is shown.
        mBaiduMap.setMyLocationEnabled(true);

        MyLocationData locData = new MyLocationData.Builder().accuracy(0)
                .direction(0).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                false,
                null);
        mBaiduMap.setMyLocationConfigeration(config);

    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must follow the fragment's lifecycle; the null check covers a resume or pause
        // after the views have been reset.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client only if it is still running, since a received fix already
        // stops it.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.unRegisterLocationListener(endMyLocationListener);
            mLocationClient.stop();
        }
        if (client != null) {
            client.onDestroy();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is torn down before the views are reset, because reset nulls mapView.
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Views are cleared on view destruction. The handler skips its work once they are cleared;
        // other callbacks still touch the map after this.
        ButterKnife.reset(this);
    }
}
