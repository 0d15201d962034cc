/*
 * Shows one delivery acceptance record and lets the user submit it, or later amend it, with two
 * groups of pictures. Intent extras give a provisional layout; the detail response then fills
 * mData, and initView redraws from it. For non-direct deliveries it queries the vehicle's recorded
 * track and draws it, or falls back to a planned driving route through mHandler. Submitting runs a
 * confirmation dialog, then an upload-token request, the first group's upload, the second group's
 * upload, and finally a post of the picture URLs, followed by a reload. Fields carry state between
 * these asynchronous steps.
 */
package com.raltetor.hospital.check.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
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
import com.example.localalbum.common.LocalImageHelper;
import com.example.localalbum.ui.LocalAlbum;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.HistoryTrackData;
import com.raltetor.hospital.check.bean.CheckBaseBean;
import com.raltetor.hospital.check.bean.CheckDetailBean;
import com.raltetor.hospital.check.bean.QNToken;
import com.raltetor.hospital.check.bean.ResultLedgerBean;
import com.raltetor.hospital.check.utils.DrivingRouteOverlay;
import com.raltetor.hospital.check.view.ExpandTextView;
import com.raltetor.hospital.check.view.OnTFPicGroupViewListen;
import com.raltetor.hospital.check.view.TFPicGroupView;
import com.raltetor.hospital.utils.AlertDialog;
import com.raltetor.hospital.utils.GsonService;
import com.raltetor.hospital.utils.ImageTools;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.io.File;
import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * onInitLayoutID, onInitFindView, onInitData and onResponse are the base-class hooks. Every
 * network reply comes back through onResponse, tagged with an MCApi id.
 */
public class CheckDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_left)
    TextView mTvLeft;
    @InjectView(R.id.ll_left)
    LinearLayout mLlLeft;
    @InjectView(R.id.ll_cancel_select)
    LinearLayout mLlCancelSelect;
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    @InjectView(R.id.rl_right_search)
    RelativeLayout mRlRightSearch;
    @InjectView(R.id.warning_right_tv)
    TextView mWarningRightTv;
    @InjectView(R.id.warning_right_comp_ll)
    RelativeLayout mWarningRightCompLl;
    @InjectView(R.id.warning_right_iv)
    ImageView mWarningRightIv;
    @InjectView(R.id.warning_right_ll)
    RelativeLayout mWarningRightLl;
    @InjectView(R.id.check_title_tv)
    TextView mCheckTitleTv;
    @InjectView(R.id.check_state_tv)
    TextView mCheckStateTv;
    @InjectView(R.id.check_batch_tv)
    TextView mCheckBatchTv;
    @InjectView(R.id.check_place_tv)
    TextView mCheckPlaceTv;
    @InjectView(R.id.start_place)
    LinearLayout mStartPlace;
    @InjectView(R.id.check_s_time_tv)
    TextView mCheckSTimeTv;
    @InjectView(R.id.start_time)
    LinearLayout mStartTime;
    @InjectView(R.id.check_e_time_tv)
    TextView mCheckETimeTv;
    @InjectView(R.id.end_time)
    LinearLayout mEndTime;
    @InjectView(R.id.point_right_01)
    TextView mPointRight01;
    @InjectView(R.id.check_tmapview)
    TextureMapView mCheckTmapview;
    @InjectView(R.id.point_02)
    ImageView mPoint02;
    @InjectView(R.id.point_right_02)
    TextView mPointRight02;
    @InjectView(R.id.tfpic_group)
    TFPicGroupView mTFPicGroupView;
    @InjectView(R.id.tfpic_group2)
    TFPicGroupView mTFPicGroupView2;
    @InjectView(R.id.point_03)
    ImageView mPoint03;
    @InjectView(R.id.point_right_03)
    TextView mPointRight03;
    @InjectView(R.id.pic_ll)
    LinearLayout mPicLl;
    @InjectView(R.id.delivery_iv)
    ImageView mDeliveryIv;
    @InjectView(R.id.supply_tv)
    TextView mSupplyTv;
    @InjectView(R.id.supply_ll)
    LinearLayout mSupplyLl;
    @InjectView(R.id.car_tv)
    TextView mCarTv;
    @InjectView(R.id.car_ll)
    LinearLayout mCarLl;
    @InjectView(R.id.driver_tv)
    TextView mDriverTv;
    @InjectView(R.id.driver_ll)
    LinearLayout mDriverLl;
    @InjectView(R.id.direct_visib_ll)
    LinearLayout mDirectVisibLl;
    @InjectView(R.id.map_area_ll)
    LinearLayout mMapAreaLl;
    @InjectView(R.id.complete_rl)
    RelativeLayout mCompleteRl;
    @InjectView(R.id.point_04)
    ImageView mPoint04;
    @InjectView(R.id.point_right_04)
    TextView mPointRight04;
    @InjectView(R.id.complete_ll)
    LinearLayout mCompleteLl;
    @InjectView(R.id.show_up_tv)
    TextView mShowUpTv;


    @InjectView(R.id.content_title_tv)
    TextView mContentTitle;
    @InjectView(R.id.content_textview)
    TextView mContent;
    @InjectView(R.id.menu_detail_ll)
    LinearLayout mMenuLl;

    @InjectView(R.id.explain_ll)
    LinearLayout mExplainLl;
    @InjectView(R.id.expand_tv)
    ExpandTextView mExpandTextView;
    @InjectView(R.id.check_deliverydate_tv)
    TextView mCheckDeliverydateTv;
    @InjectView(R.id.no_track_tv)
    TextView mNoTrackTv;
    @InjectView(R.id.m_view)
    View mMView;
    @InjectView(R.id.check_bt)
    Button mCheckBt;
    @InjectView(R.id.edit_bt)
    Button mEditBt;
    @InjectView(R.id.up_images_bt)
    Button mUpImagesBt;

    /**
     * Record id from the intent. It is appended to the detail URL, appended to the first-submit
     * URL and sent as a parameter on the second submit.
     */
    private String mId;
    /**
     * Result strings of the two group uploads, each set only when that group's upload succeeds.
     * Both submit requests send a null value as an empty string.
     */
    private String urls;
    private String urls2;
    /**
     * Null until the first successful detail response. onClick checks it before use, but initView
     * and getChangeWithNum assume it is set.
     */
    private CheckDetailBean mData;
    private BaiduMap mBaiduMap;
    /**
     * Start and end coordinates from the detail. A value of 0 means unknown throughout: a route is
     * planned only when all four are nonzero, and a track is wrapped with an endpoint only when
     * both of that endpoint's values are nonzero.
     */
    private double mStartLat, mStartLng;
    private double mEndLat, mEndLng;
    /**
     * Trace client created anew by each track query. It is destroyed in onDestroy and also before
     * the full-screen map opens.
     */
    private LBSTraceClient client;
    private String mUserId;
    // 地图上覆盖物和路线
    private OnTrackListener trackListener;
    private MarkerOptions startMarker, endMarker;
    private PolylineOptions polyline;
    private OnGetRoutePlanResultListener mListener;
    // 路线计算
    private RoutePlanSearch mSearch;
    private static final String TAG = "CheckDetailActivity";
    /**
     * Request codes that route onActivityResult to the right picture group. The camera codes also
     * go to openPicture, and the album codes to LocalAlbum.
     */
    private final static int INVOICEFORCAMERA = 0;
    private final static int INVOICEFORLOCA = 1;

    private final static int CERTIFICATEFORCAMERA = 2;
    private final static int CERTIFICATEFORLOCA = 3;

    /**
     * 检查验收修改
     **/
    public final static int CHECK_ACCEPTANCE = 3;

    /**
     * 第一次上传
     **/
    private static final int FIRST_UP = 0;
    /**
     * 第二次上传
     **/
    private static final int SECOND_UP = 1;
    private String mQnToken;
    /**
     * FIRST_UP or SECOND_UP, set by whichever button started the upload. It is read only when the
     * second group finishes uploading, to choose the submit endpoint.
     */
    private int mCurrentUpBtState;
    /**
     * Starts at 0. Set to 2 by the edit button and by new camera or album pictures in the first
     * group; 2 makes Back ask for confirmation when pictures exist. Set to 1 after a successful
     * submit.
     */
    private int mCompletion;
    private boolean isCanceled;
    private int mHaulStatus;
    /**
     * Time in milliseconds of the previous tap on the map cover. Starting at 0 makes the first
     * interval huge, so a single tap never counts as a double tap.
     */
    private long mFirstClickTime;
    /**
     * Ledger list as edited in DishesDetailActivity; null means there are no edits. When set, it
     * replaces the server list the next time that screen opens. getChangeWithNum compares it,
     * index by index, with mData's ledger. A successful first submit clears it.
     */
    private List<ResultLedgerBean> mSaveWithDateList;
    /**
     * Used both as the request code and as the expected result code. The menu click starts the
     * activity with a literal 4, which must stay equal to this value.
     */
    public static final int CHANGE_DELIVERY = 4;
    private static final int SCALE = 5;
    /**
     * Distance thresholds in descending order. getMapLV returns the index of the first threshold
     * not above a distance, plus SCALE, so larger spans get smaller zoom levels.
     */
    private int[] levels = new int[]{2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5, 2};

    /**
     * Labels in the same order as the flags in checkPermission: location, camera, storage. Each
     * label ends with a comma because the labels are simply joined.
     */
    private String[] permissionStrs = new String[]{"定位权限,", "拍照权限,", "存储权限,"};

    /**
     * The Handler is created when the activity is constructed, so it runs on the main thread.
     * Track callbacks send message 1 here, which means "no drawable track, try a planned route",
     * so view changes happen on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // All four coordinates must be nonzero. For example, a known start with an end
                    // of (0,0) shows the no-track text and makes the map cover unclickable, so a
                    // double tap cannot open the full map.
                    if (mStartLat != 0 && mStartLng != 0 && mEndLat != 0 && mEndLng != 0) {
                        mNoTrackTv.setVisibility(View.GONE);
                        mMView.setClickable(true);
                        // A new search object is made for each message. Its result arrives in
                        // mListener, which initEvent must have built first.
                        mSearch = RoutePlanSearch.newInstance();
                        mSearch.setOnGetRoutePlanResultListener(mListener);
                        PlanNode stNode = PlanNode.withLocation(new LatLng(mStartLat, mStartLng));
                        PlanNode enNode = PlanNode.withLocation(new LatLng(mEndLat, mEndLng));
                        mSearch.drivingSearch((new DrivingRoutePlanOption())
                                .from(stNode)
                                .to(enNode));
                    } else {
                        mNoTrackTv.setVisibility(View.VISIBLE);
                        mMView.setClickable(false);
                    }

                    break;
            }

        }
    };

    /**
     * Comma-terminated lists rebuilt by getChangeWithNum before each first submit. They stay empty
     * when no quantity changed.
     */
    private String mLedgerIds = "";
    private String mDeliveryNumbers = "";
    private String mDefaultQuantitys = "";

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_checkdetail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must come first, because every statement below reads injected views.
        ButterKnife.inject(this);

        mTFPicGroupView.setPhotoType("配货单");
        mTFPicGroupView2.setPhotoType("检验检疫证");

        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mUserId = intent.getStringExtra("userId");
        // A missing extra gives -1, and in Java -1 % 2 is -1, not 1, so the unified layout is
        // shown. Odd values such as 1 or 3 select the direct-delivery layout.
        int deliveryAttr = intent.getIntExtra("deliveryAttr", -1);

        if (deliveryAttr % 2 == 1) {
            mStartPlace.setVisibility(View.GONE);
            mStartTime.setVisibility(View.GONE);
            mEndTime.setVisibility(View.GONE);
            mMapAreaLl.setVisibility(View.GONE);
            mDirectVisibLl.setVisibility(View.VISIBLE);
            mSupplyLl.setVisibility(View.VISIBLE);
            mDeliveryIv.setImageResource(R.mipmap.delivery_direct);
        } else {
            mMapAreaLl.setVisibility(View.VISIBLE);
            mStartTime.setVisibility(View.VISIBLE);
            mEndTime.setVisibility(View.VISIBLE);
            mCarLl.setVisibility(View.VISIBLE);
            mDriverLl.setVisibility(View.VISIBLE);
            mDeliveryIv.setImageResource(R.mipmap.delivery_unify);
        }

        // Only 3 means accepted; any other value, including the missing-extra -1, shows the
        // pending layout. initView applies these choices again from server data once it arrives.
        mHaulStatus = intent.getIntExtra("haulStatus", -1);
        if (3 != mHaulStatus) {
            //待验收
            mCompleteRl.setVisibility(View.INVISIBLE);
            mCompleteLl.setVisibility(View.GONE);
            mTFPicGroupView.setVisibilityWithImgsSelect(true);
            mTFPicGroupView2.setVisibilityWithImgsSelect(true);
            mCheckStateTv.setTextColor(mContext.getResources().getColor(R.color.check_tabs_height_tv));
            mCheckStateTv.setText("待验收");

        } else {
            //验收完成
            mCompleteRl.setVisibility(View.VISIBLE);
            mCompleteLl.setVisibility(View.VISIBLE);
            mPointRight02.setText("已上传配货单");
            mPointRight03.setText("已上传检验检疫证");
            mShowUpTv.setText("已上传配货单");
            mTFPicGroupView.setVisibilityWithImgsSelect(false);
            mTFPicGroupView2.setVisibilityWithImgsSelect(false);
            mCheckStateTv.setTextColor(mContext.getResources().getColor(R.color.green_tv));
            mCheckStateTv.setText("已验收");
        }

        // Type 2 shows the expandable text. Every other value, including -1, shows the menu row
        // that opens the ledger detail.
        int ledgerType = intent.getIntExtra("ledgerType", -1);
        if (ledgerType != 2) {
            mMenuLl.setVisibility(View.VISIBLE);
            mExpandTextView.setVisibility(View.GONE);
            mContentTitle.setText("物料：");
        } else {
            mMenuLl.setVisibility(View.GONE);
            mExpandTextView.setVisibility(View.VISIBLE);
        }
        mTopTitle.setText("配送验收");


        // Map settings come before the listeners. queryHistoryTrack later passes trackListener,
        // and the handler passes mListener, so both must be built here before those run.
        init();
    }

    private void init() {
        initMap();
        initEvent();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Replaces the intent's status with the server's value; onClick and the ledger screen's
        // extras read this field.
        mHaulStatus = mData.getHaulStatus();
        // The server's edit flag decides whether the edit button appears. locEdit is false because
        // a fresh load is never in local edit mode.
        initBottomBt(mHaulStatus, mData.getEditTrue(), false);

        mTFPicGroupView.setServiceImgs(mData.getImageList());
        mTFPicGroupView2.setServiceImgs(mData.getImageList2());
        // The coordinates are stored before queryHistoryTrack runs, so the track callbacks and the
        // route fallback read current values.
        mStartLat = mData.getStartLat();
        mStartLng = mData.getStartLng();
        mEndLat = mData.getEndLat();
        mEndLng = mData.getEndLng();
        mCheckTitleTv.setText(mData.getReceiverName());
        mCheckBatchTv.setText(mData.getWareBatchNo());
        mCheckPlaceTv.setText(mData.getOutset());
        mCheckSTimeTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd HH:mm", mData.getStartTime()));
        mCheckETimeTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd HH:mm", mData.getEndTime()));
        mCheckDeliverydateTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd", mData.getActionDate()));

        // Same odd/even rule as in onInitFindView, now also filling supplier, or vehicle and
        // driver, text. Only even, unified deliveries query the track, so direct deliveries never
        // reach the map code.
        if (mData.getDeliveryAttr() % 2 == 1) {
            mStartPlace.setVisibility(View.GONE);
            mStartTime.setVisibility(View.GONE);
            mEndTime.setVisibility(View.GONE);
            mMapAreaLl.setVisibility(View.GONE);
            mDirectVisibLl.setVisibility(View.VISIBLE);
            mSupplyLl.setVisibility(View.VISIBLE);
            mSupplyTv.setText(mData.getSupplyName());
            mDeliveryIv.setImageResource(R.mipmap.delivery_direct);
        } else {
            mMapAreaLl.setVisibility(View.VISIBLE);
            mStartTime.setVisibility(View.VISIBLE);
            mEndTime.setVisibility(View.VISIBLE);
            mCarLl.setVisibility(View.VISIBLE);
            mDriverLl.setVisibility(View.VISIBLE);
            mCarTv.setText(mData.getCarCode());
            mDriverTv.setText(mData.getDriverName());
            mDeliveryIv.setImageResource(R.mipmap.delivery_unify);
            long startTime = mData.getStartTime();
            mCheckSTimeTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd HH:mm", startTime));
            long endTime = mData.getEndTime();
            mCheckETimeTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd HH:mm", endTime));
            // 请求历史轨迹
            queryHistoryTrack();
        }
        // Pending records also show the explain row unless the ledger type is 2. Accepted records
        // always hide it and show the acceptance time.
        if ((mData.getHaulStatus()) != 3) {
            //待验收
            mCompleteRl.setVisibility(View.INVISIBLE);
            mCompleteLl.setVisibility(View.GONE);
            mTFPicGroupView.setVisibilityWithImgsSelect(true);
            mTFPicGroupView2.setVisibilityWithImgsSelect(true);
            mCheckStateTv.setTextColor(mContext.getResources().getColor(R.color.check_tabs_height_tv));
            mCheckStateTv.setText("待验收");
            mExplainLl.setVisibility(mData.getLedgerType() != 2 ? View.VISIBLE : View.GONE);
        } else {
            //验收完成
            String checkDateStr = TimeUtils.longToStringTime("yyyy-MM-dd  HH:mm", mData.getDeliveryDate());
            mCompleteRl.setVisibility(View.VISIBLE);
            mCompleteLl.setVisibility(View.VISIBLE);
            mPointRight02.setText("已上传配货单");
            mPointRight03.setText("已上传检验检疫证");
            mShowUpTv.setText("已上传配货单");
            mPointRight04.setText("已验收   " + checkDateStr);
            mTFPicGroupView.setVisibilityWithImgsSelect(false);
            mTFPicGroupView2.setVisibilityWithImgsSelect(false);
            mCheckStateTv.setTextColor(mContext.getResources().getColor(R.color.green_tv));
            mCheckStateTv.setText("已验收");
            mExplainLl.setVisibility(View.GONE);
        }

        // For type 2 the expandable text starts collapsed to one line, with the catering type name
        // in its title.
        if (mData.getLedgerType() != 2) {
            //配货单菜单
            mMenuLl.setVisibility(View.VISIBLE);
            mExpandTextView.setVisibility(View.GONE);
            mContentTitle.setText("物料：");
            mContent.setText(mData.getMaterials());
        } else {
            mMenuLl.setVisibility(View.GONE);
            mExpandTextView.setVisibility(View.VISIBLE);
            mExpandTextView.setMaxLineCount(1);
            mExpandTextView.setTitle("成品菜 " + mData.getCaterTypeName() + ":");
            mExpandTextView.setContent(mData.getStock());
        }

        // Runs after both setServiceImgs calls and after the visibility choices above, so both
        // groups draw with the server's pictures in their final mode.
        mTFPicGroupView.initPic();
        mTFPicGroupView2.initPic();
    }

    @Override
    protected void onResponse(String response, int what) {
        switch (what) {
            case MCApi.CHECK_DETAIL_ID:
                // A null wrapper and null data give the same toast. In both cases mData keeps its
                // earlier value, so a failed reload leaves the previous screen in place.
                CheckBaseBean<CheckDetailBean> mCheckDetail = RestServiceJson.getCheckDetail(response);

                if (mCheckDetail != null) {
                    if (mCheckDetail.getData() != null) {
                        mData = mCheckDetail.getData();
                        initView();
                    } else {
                        ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                    }
                } else {
                    ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                }

                break;

            case MCApi.CHECK_QNTOKEN_ID:

                CheckBaseBean<QNToken> qnToken = RestServiceJson.getQNToken(response);
                if (qnToken != null) {
                    if (qnToken.getData() != null) {
                        // The token goes into a field because the second group's upload is started
                        // later, from a callback, and reads mQnToken instead of a local value.
                        initDialog();
                        mQnToken = qnToken.getData().getToken();
                        //获取了七牛token,准备上传图片
                        mTFPicGroupView.upImages(mQnToken);
                    } else {
                        ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                    }
                } else {
                    //服务端出错
                    ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                }

                break;


            case MCApi.CHECK_UPDATE_ID:
                // On success the edited ledger is dropped and mCompletion becomes 1, so Back no
                // longer asks. The reload then redraws the record from the server's new state.
                UpImBean upImBean = RestServiceJson.getCompleteImgs(response);
                if (upImBean != null) {
                    ToastCommon.toast(mContext, "验收成功");
                    mSaveWithDateList = null;
                    mCompletion = 1;
                    onInitData();
                } else {
                    //服务端出错
                    ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                }

                break;

            case MCApi.SECOND_UPDATE_ID:
                UpImBean secondUpImBean = RestServiceJson.getCompleteImgs(response);
                if (secondUpImBean != null) {
                    ToastCommon.toast(mContext, "修改成功");
                    // Unlike the first submit, this path keeps mSaveWithDateList, since the
                    // second-submit request carries no quantities.
                    mCompletion = 1;
                    onInitData();
                } else {
                    //服务端出错
                    ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                }

                break;

        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map is a static preview with controls hidden and all gestures off. Opening the
        // interactive map goes through a double tap on m_view instead.
        mCheckTmapview.showScaleControl(false);// 比例尺显示
        mCheckTmapview.showZoomControls(false);// 缩放按钮
        mBaiduMap = mCheckTmapview.getMap();
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);// 设置是否允许所有手势状态
    }

    private void initEvent() {

        mTFPicGroupView.setOnTFPicGroupListen(new OnTFPicGroupViewListen() {
            @Override
            public void openCameraListen() {
                //发票照相机
                openPicture(INVOICEFORCAMERA);
            }

            @Override
            public void openLocaImgsListen(int num) {
                //获取本地图片
                Intent intent = new Intent(CheckDetailActivity.this, LocalAlbum.class);
                // The album receives the count supplied by the picture group and a fixed 9, with
                // the album request code so the result goes back to the first group.
                intent.putExtra("picNum", num);
                intent.putExtra("nums", 9);
                startActivityForResult(intent, INVOICEFORLOCA);
            }

            // On failure the chain stops here and the loading dialog closes: the failed pictures
            // show their marks, and nothing is submitted.
            @Override
            public void upQiNiuComplete(boolean back, String imgStr) {
                if (back) {
                    //发票图片上传成功
                    urls = imgStr;
                } else {
                    closeDialog();
                    return;
                }
                // The second group starts uploading only after the first succeeds, reusing the
                // token stored in onResponse.
                mTFPicGroupView2.upImages(mQnToken);
            }
        });
        mTFPicGroupView2.setOnTFPicGroupListen(new OnTFPicGroupViewListen() {
            @Override
            public void openCameraListen() {
                //证书照相机
                openPicture(CERTIFICATEFORCAMERA);
            }

            @Override
            public void openLocaImgsListen(int num) {
                //证书本地
                Intent intent = new Intent(CheckDetailActivity.this, LocalAlbum.class);
                intent.putExtra("picNum", num);
                intent.putExtra("nums", 9);
                startActivityForResult(intent, CERTIFICATEFORLOCA);

            }

            @Override
            public void upQiNiuComplete(boolean back, String imgStr) {
                if (back) {
                    //证书图片上传成功
                    urls2 = imgStr;
                } else {
                    closeDialog();
                    return;
                }

                // The final step of the chain. The endpoint depends on which button started it;
                // any other state value sends nothing.
                switch (mCurrentUpBtState) {
                    case FIRST_UP://第一次上传
                        updateImgsWithService();
                        break;
                    case SECOND_UP://第二次上传
                        secondUpImgsWithService();
                        break;
                }


            }
        });

        // Both map listeners are built last. Their fields must be set before a track query or a
        // handler message uses them.
        initOnTrackListener();
        initGetRoutePlanResultListener();
    }

    @Override
    protected void onInitData() {
        // The token header comes from preferences, or is empty if none is stored. The reply
        // arrives in onResponse under CHECK_DETAIL_ID. The same call also refreshes the screen
        // after each successful submit.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.CHECK_DETAIL_URL + mId)
                .id(MCApi.CHECK_DETAIL_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }

    /**
     * 请求七牛token
     */
    private void loadQiniuToken() {
        // Same header scheme as the detail request. Its reply, under CHECK_QNTOKEN_ID, starts the
        // upload chain in onResponse.
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString()).url(MCApi.CHECK_QNTOKEN_URL).id(MCApi.CHECK_QNTOKEN_ID).tag(this).build().execute(callBack);
    }

    /**
     * 第一次调用更新服务端图片
     */
    private void updateImgsWithService() {
        // Refreshes the three change lists from the latest ledger edits so they go out together
        // with the picture URLs.
        getChangeWithNum();
        String jsonParam = mId;

        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.CHECK_UPDATE_URL + jsonParam)
                .addParams("urls", urls == null ? "" : urls)
                .addParams("urls2", urls2 == null ? "" : urls2)
                .addParams("ledgerIds", mLedgerIds)
                .addParams("deliveryNumbers", mDeliveryNumbers)
                .addParams("otherQuantity", mDefaultQuantitys)
                .id(MCApi.CHECK_UPDATE_ID)
                .tag(this).build().execute(callBack);

    }


    /**
     * 第二次上传(修改)
     */
    private void secondUpImgsWithService() {
        // The second submit sends the id as a parameter rather than in the URL, and sends only the
        // two URL strings.
        Log.d(TAG, "secondUpImgsWithService: urls=" + urls + "::::::url2 =" + urls2);
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.SECOND_UPDATE_URL)
                .addParams("id", mId)
                .addParams("urls", urls == null ? "" : urls)
                .addParams("urls2", urls2 == null ? "" : urls2)
                .id(MCApi.SECOND_UPDATE_ID)
                .tag(this)
                .build()
                .execute(callBack);


    }


    @Override
    protected void setData(Object result, int what) {

    }


    /**
     * Rebuilds the three lists from scratch. For each edited entry with a change number, it
     * normalises the server quantity at the same index and adds the entry only if the texts
     * differ. For example, id 7 changed to "5" against a server quantity of "4.0" (normalised to
     * "4") gives "7,", "5," and "4,". The method relies on mData's ledger having at least as many
     * entries as the edited list, in the same order.
     */
    public void getChangeWithNum() {

        mLedgerIds = "";
        mDeliveryNumbers = "";
        mDefaultQuantitys = "";

        if (mSaveWithDateList != null) {
            //有需要提交的参数
            for (int i = 0; i < mSaveWithDateList.size(); i++) {
                if (mSaveWithDateList.get(i).getChangeNum() != null) {

                    ResultLedgerBean bean = mData.getResultLedger().get(i);
                    String num = getNum(bean);

                    // The comparison is on text: the server side is normalised, the edited side is
                    // not. So "5" equals a server "5.0", but an edited "5.0" counts as a change.
                    if (!(num.equals(mSaveWithDateList.get(i).getChangeNum())))
                    {
                        //变更过,提交
                        mLedgerIds = mLedgerIds + mSaveWithDateList.get(i).getId() + ",";
                        mDeliveryNumbers = mDeliveryNumbers + mSaveWithDateList.get(i).getChangeNum() + ",";
                        mDefaultQuantitys = mDefaultQuantitys + num + ",";


                    }


                }


            }

        }

    }

    /**
     * Normalises the server's quantity so it can be compared with, and sent alongside, the edited
     * number.
     */
    private String getNum(ResultLedgerBean bean) {

        String otherQuantity = bean.getOtherQuantity();

        return subChu(otherQuantity);

    }

    /**
     * Parses the text as a Float; null throws NullPointerException and non-numeric text throws
     * NumberFormatException. The value is rounded half-up to four decimals, then trailing zeros
     * are removed. For example, "12.5" becomes "12.5000" and then "12.5", and "3" becomes "3.0000"
     * and then "3".
     */
    private String subChu(String otherQuantity) {

        Float b = Float.valueOf(otherQuantity);
        DecimalFormat df = new DecimalFormat("#0.0000");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String format = df.format(b);
        return subZeroAndDot(format);
    }

    /**
     * Acts only when a dot appears after the first character, so whole numbers such as "100" keep
     * their zeros. The first pattern strips all trailing zeros; the second drops a dot left at the
     * end. For example, "2.5000" becomes "2.5", and "3.0000" becomes "3." and then "3".
     */
    public String subZeroAndDot(String s) {
        if (s != null) {
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return s;
    }

    /**
     * 查询历史轨迹
     */
    private void queryHistoryTrack() {
        // 轨迹服务ID
        long serviceId = 215853;
        // 开始时间
        int startTime = (int) (mData.getStartTime() / 1000);
        // 结束时间
        int endTime = (int) (mData.getEndTime() / 1000);
        // The start and end times above are the record's millisecond values divided by 1000 and
        // cut to int seconds.
        int simpleReturn = 0;
        // 轨迹纠偏选项，去噪、抽稀、绑路
        String processOption = "need_denoise=1,need_vacuate=1,need_mapmatch=1";
        // Asks for processed points, using the denoise, thin-out and road-binding options listed
        // above.
        int processed = 1;
        // 每页包含的轨迹点数量
        int pageSize = 5000;
        // 分页索引，从1开始
        int pageIndex = 1;
        //实例化轨迹服务客户端
        client = new LBSTraceClient(getApplicationContext());
        // Only page 1 with 5000 points per page is requested, so longer tracks are cut to their
        // first 5000 points. A new client replaces any earlier one in the field. The result or
        // failure arrives in trackListener.
        client.queryHistoryTrack(serviceId, mUserId, simpleReturn, processed, processOption, startTime, endTime, pageSize, pageIndex, trackListener);
    }

    /**
     * 路线规划监听器
     */
    private void initGetRoutePlanResultListener() {
        //初始化路线监听器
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
                // With no result or any error, nothing is drawn. The handler has already hidden
                // the no-track text, so the map simply stays empty.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 没有检测到计算路线
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // The overlay draws the route with the custom start and end icons and also
                    // handles clicks on its markers. Only the first route line is shown.
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap, CheckDetailActivity.this);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    DrivingRouteLine route = drivingRouteResult.getRouteLines().get(0);
                    overlay.setData(route);
                    overlay.addToMap();
                    List<LatLng> _latLngList = new ArrayList<>();
                    //将地图状态移动至指定覆盖物
                    overlay.zoomToSpan(_latLngList);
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
     * 监听历史轨迹查询结果与请求失败回调
     */
    private void initOnTrackListener() {

        trackListener = new OnTrackListener() {
            @Override
            public void onRequestFailedCallback(String s) {
                // A failed query falls back to route planning. The work goes through the handler
                // so it runs on the main thread.
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onQueryHistoryTrackCallback(String s) {
                showHistoryTrack(s);
            }

            @Override
            public void onQueryDistanceCallback(String s) {

            }

            @Override
            public Map<String, String> onTrackAttrCallback() {
                // Returning null adds no custom track attributes.
                return null;
            }

        };


    }

    /**
     * 显示历史轨迹
     *
     * @param historyTrack 历史轨迹json
     */
    private void showHistoryTrack(String historyTrack) {
        // 解析轨迹json
        HistoryTrackData historyTrackData = GsonService.parseJson(historyTrack, HistoryTrackData.class);
        List<LatLng> latLngList = new ArrayList<>();
        // Status 0 is the success code in the parsed data; any other status, or a parse result of
        // null, falls back to route planning.
        if (historyTrackData != null && historyTrackData.getStatus() == 0) {
            List<LatLng> points = historyTrackData.getListPoints();
            if (points != null) {
                latLngList.addAll(points);
            }
            // At least two track points are needed; a single point takes the same fallback as
            // none. For example, 3 track points with both endpoints known give a 5-point list:
            // start, the 3 points, then end.
            if (latLngList.size() > 1) {
                List<LatLng> tempLatLngList = new ArrayList<>();
                if (mStartLat != 0 && mStartLng != 0) {
                    tempLatLngList.add(new LatLng(mStartLat, mStartLng));
                }
                tempLatLngList.addAll(latLngList);
                if (mEndLat != 0 && mEndLng != 0) {
                    tempLatLngList.add(new LatLng(mEndLat, mEndLng));
                }
                drawHistoryTrack(tempLatLngList);
            } else {
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Each coordinate counts as zero when within 0.01 of it. For example, (0.005, -0.004) is a
     * zero point, but (0.02, 0) is not.
     */
    public static boolean isZeroPoint(double lat, double lon) {
        return isEqualToZero(lat) && isEqualToZero(lon);
    }

    public static boolean isEqualToZero(double value) {
        return Math.abs(value - 0.0) < 0.01;
    }

    /**
     * 将历史轨迹及起终点标记在地图上画出来
     *
     * @param points 轨迹坐标点
     */
    private void drawHistoryTrack(List<LatLng> points) {
        // An empty list shows a toast and forgets the stored marker and line options. A single
        // point draws nothing.
        if (points == null || points.size() == 0) {
            Toast.makeText(getApplicationContext(), "当前查询无轨迹点", Toast.LENGTH_SHORT).show();
            resetMarker();
        } else if (points.size() > 1) {
            // The view is fitted to five points: the start, the first, middle and last track
            // points, and the end. For 6 points the middle index is (6-1)/2 = 2.
            LatLng llC = points.get(0);
            LatLng llZ = points.get((points.size() - 1) / 2);
            LatLng llD = points.get(points.size() - 1);
            // Markers default to the first and last track points and are moved to the record's own
            // coordinates when those are nonzero.
            LatLng startLatlng = llC, endLatlng = llD;
            List<LatLng> nLatLng = new ArrayList<>();
            if (mStartLat != 0 && mStartLng != 0) {
                startLatlng = new LatLng(mStartLat, mStartLng);
            }
            if (mEndLat != 0 && mEndLng != 0) {
                endLatlng = new LatLng(mEndLat, mEndLng);
            }
            nLatLng.add(startLatlng);
            nLatLng.add(llC);
            nLatLng.add(llZ);
            nLatLng.add(llD);
            nLatLng.add(endLatlng);

            // The view is set before the markers and line are added, using only the five key
            // points rather than the whole track.
            initLvToMap(nLatLng);
            // 设置marker
            BitmapDescriptor bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
            BitmapDescriptor bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
            // Both markers sit at z-index 9. The line is 10 pixels wide and runs through every
            // point of the list, including the wrapped endpoints.
            startMarker = new MarkerOptions().position(startLatlng).icon(bmStart).zIndex(9).draggable(true);
            endMarker = new MarkerOptions().position(endLatlng).icon(bmEnd).zIndex(9).draggable(true);

            // 添加路线（轨迹）
            polyline = new PolylineOptions().width(10).points(points).color(getResources().getColor(R.color.map_line_color));
            // 添加起终点图标和路线
            addMarker();

        }

    }

    /**
     * Takes the largest latitude and the largest longitude separately, each starting from 0. The
     * result is the upper corner of the box, not necessarily a point in the list.
     */
    private LatLng getMaxLatlng(List<LatLng> latLng) {
        double maxLate = 0,maxLongi = 0;

        for (int i = 0; i < latLng.size(); i++) {
            if (latLng.get(i).latitude > maxLate) {
                maxLate = latLng.get(i).latitude;
            }
            if (latLng.get(i).longitude > maxLongi) {
                maxLongi = latLng.get(i).longitude;
            }
        }
        return new LatLng(maxLate,maxLongi);
    }

    /**
     * Seeded from the first point, then takes the smallest latitude and longitude separately. An
     * empty list returns (0,0).
     */
    private LatLng getLittleLatlng(List<LatLng> latLng) {
        double littleLate = 0,littleLongi = 0;

        for (int i = 0; i < latLng.size(); i++) {
            LatLng latLng1 = latLng.get(i);
            if (i == 0){
                littleLate = latLng1.latitude;
                littleLongi = latLng1.longitude;
            }
            if (latLng1.latitude < littleLate) {
                littleLate = latLng1.latitude;
            }
            if (latLng1.longitude < littleLongi) {
                littleLongi = latLng1.longitude;
            }
        }
        return new LatLng(littleLate, littleLongi);
    }

    /**
     * Returns the index of the first threshold the distance reaches, plus SCALE. For example,
     * 30000 first reaches 25000 at index 6, giving 11. A distance of 120000 reaches 100000 at
     * index 4, giving 9. Anything below 2 returns 22.
     */
    private int getMapLV(int m) {

        for (int i = 0; i < levels.length; i++) {
            if (m >= levels[i]) {
                return i + SCALE;
            }
        }
        return 22;
    }

    /**
     * Zooms from the distance between the lower and upper corners of the points, as computed by
     * the map library's DistanceUtil.
     */
    private void initLvToMap(List<LatLng> latLng) {
        // 按跨度计算缩放级别
        List<LatLng> latLngs = new ArrayList<>();
        // Works on a copy, so the caller's list is left as it was.
        latLngs.addAll(latLng);
        LatLng l = getLittleLatlng(latLngs);
        LatLng max = getMaxLatlng(latLngs);
        int distance = (int) DistanceUtil.getDistance(l, max);

        int lv = getMapLV(distance);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        LatLngBounds b = builder.build();
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngBounds(b);
        // The bounds update brings all points into view. The status update that follows then sets
        // the zoom level taken from the table.
        mBaiduMap.setMapStatus(msUpdate);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(lv).build()));
    }

    /**
     * 添加Marker覆盖物
     */
    protected void addMarker() {
        // 将轨迹对应的图标和路线添加至地图
        if (startMarker != null) {
            // The markers grow in as they appear. Each piece is added only if drawHistoryTrack has
            // set it, so after resetMarker nothing is added.
            startMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(startMarker);
        }
        if (endMarker != null) {
            endMarker.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(endMarker);
        }
        if (polyline != null) {
            mBaiduMap.addOverlay(polyline);
        }
    }

    /**
     * Forgets the stored options only; overlays already added to the map are untouched.
     */
    private void resetMarker() {

        startMarker = null;
        endMarker = null;
        polyline = null;
    }

    /**
     * Uses the same start and end icons as the track markers, so a planned route and a recorded
     * track look alike.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap, Context context) {
            super(baiduMap, context);
        }

        //替换起点终点覆盖物

        @Override
        public BitmapDescriptor getStartMarker() {
            BitmapDescriptor bmStart = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
            return bmStart;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            BitmapDescriptor bmEnd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
            return bmEnd;
        }
    }

    /**
     * One handler for all six bound views, telling them apart by view id; ids without a case do
     * nothing.
     */
    @OnClick({R.id.check_bt, R.id.m_view, R.id.ll_back, R.id.edit_bt, R.id.up_images_bt, R.id.menu_detail_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_images_bt: {
                // The state is set before the picture check, so it also holds after a cancelled
                // dialog. Each button sets its own state before it can start an upload.
                mCurrentUpBtState = SECOND_UP;
                // The first group needs at least one picture; the second group may be empty.
                if (!mTFPicGroupView.hasImgs()) {
                    AlertDialog builder3 = new AlertDialog(this).builder();
                    builder3.setTitle("提示").setMsg("请至少上传一张配货单");
                    builder3.setPositiveButton("确定", null);
                    builder3.setTitleText(17, R.color.dialog_title_color);
                    builder3.setMessageText(14, R.color.color_text_normal);

                    builder3.show();
                    return;
                }
                AlertDialog builder2 = new AlertDialog(this).builder();
                builder2.setTitle("提示").setMsg("本次上传图片后,不能修改," + "\n" + "是否修改?");
                builder2.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        isCanceled = false;
                        // The token request is the first step of the upload chain. Cancelling the
                        // dialog sends nothing.
                        loadQiniuToken();
                    }
                }).setNegativeButton("取消");
                builder2.setTitleText(17, R.color.dialog_title_color);
                builder2.setMessageText(14, R.color.color_text_normal);
                builder2.show();
                break;
            }
            case R.id.menu_detail_ll:
                if (mData != null) {
                    if (mData.getResultLedger() != null && mData.getResultLedger().size() > 0) {
                        List<ResultLedgerBean> ledger = mData.getResultLedger();
                        Intent intent = new Intent(this, DishesDetailActivity.class);
                        intent.putExtra("haulStatus", mHaulStatus);
                        intent.putExtra("rateScope",mData.getRateScope());
                        // Passes the edited list when one exists, so earlier edits reappear. The
                        // literal 4 is CHANGE_DELIVERY, whose result onActivityResult stores.
                        if (mSaveWithDateList == null) {
                            intent.putExtra("resultBeanList", (Serializable) ledger);
                        } else {
                            intent.putExtra("resultBeanList", (Serializable) mSaveWithDateList);
                        }
                        startActivityForResult(intent, 4);
                        overridePendingTransition(R.anim.stand,R.anim.splash);
                    }

                }
                break;
            case R.id.edit_bt:
                // Enters local edit mode: marks unsaved changes, shows delete icons on the server
                // pictures and leaves only the upload button.
                mCompletion = 2;
                mTFPicGroupView.setServiceImgsWithDeleteIcon();
                mTFPicGroupView2.setServiceImgsWithDeleteIcon();
                initBottomBt(mHaulStatus, false, true);
                break;
            case R.id.check_bt:
                mCurrentUpBtState = FIRST_UP;
                if (!mTFPicGroupView.hasImgs()) {
                    AlertDialog builder3 = new AlertDialog(this).builder();
                    builder3.setTitle("提示").setMsg("请至少上传一张配货单");
                    builder3.setPositiveButton("确定", null);
                    builder3.setTitleText(17, R.color.dialog_title_color);
                    builder3.setMessageText(14, R.color.color_text_normal);
                    builder3.show();
                    return;
                }
                String content = "是否完成本次验收?";
                if (mData != null) {
                    // Records with a menu ledger warn that the quantities become final. Type 2
                    // records, or a missing mData, get the plain question.
                    if (mData.getLedgerType() != 2) {
                        //配货单菜单
                        content = "请确认验收数量是否正确\n验收后不可再修改!";

                    } else {
                        content = "是否完成本次验收?";
                    }
                }
                AlertDialog builder2 = new AlertDialog(this).builder();
                builder2.setTitle("提示").setMsg(content);
                builder2.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isCanceled = false;
                        loadQiniuToken();
                    }
                }).setNegativeButton("取消");
                builder2.setTitleText(17, R.color.dialog_title_color);
                builder2.setMessageText(14, R.color.color_text_normal);
                builder2.show();
                break;
            case R.id.ll_back:

                // Asks before leaving only when there are unsaved changes and at least one group
                // holds pictures; otherwise it closes at once.
                if (mCompletion == 2) {
                    //已经产生了操作,点击返回的时候提示是否需要返回
                    if (mTFPicGroupView.hasImgs() || mTFPicGroupView2.hasImgs()) {
                        AlertDialog builder5 = new AlertDialog(this).builder();
                        builder5.setTitle("提示").setMsg("点击返回后，上传的验收单据将失败，是否返回列表?").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setNegativeButton("取消");
                        builder5.setTitleText(17, R.color.dialog_title_color);
                        builder5.setMessageText(14, R.color.color_text_normal);
                        builder5.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.m_view:

                long secondClickTime = System.currentTimeMillis();//再次点击的时间

                long intervalTime = secondClickTime - mFirstClickTime;//两次点击的时间间隔

                mFirstClickTime = System.currentTimeMillis();//把第二次点击的事件赋值给mFirstClickTime

                // For example, taps at 1000 ms and 1300 ms give 300, under 500, so the full map
                // opens. The time is stored on every tap, so three quick taps open it twice.
                if (intervalTime < 500) {
                    //判断两次点击的时间间隔（默认0.5秒）
                    if (client != null)
                        client.onDestroy();
                    // The trace client is destroyed first. The start and end times are added only
                    // if the detail has loaded; the coordinates are always sent, as 0 when
                    // unknown.
                    Intent intent = new Intent(BMapManager.getContext(), MapDetailActivity.class);
                    intent.putExtra("userId", mUserId);
                    if (mData != null) {
                        intent.putExtra("startTime", mData.getStartTime());
                        intent.putExtra("endTime", mData.getEndTime());
                    }
                    intent.putExtra("startLng", mStartLng);
                    intent.putExtra("startLat", mStartLat);
                    intent.putExtra("endLng", mEndLng);
                    intent.putExtra("endLat", mEndLat);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * 打开拍照界面
     *
     * @param type 拍照结果的请求码
     */
    public void openPicture(int type) {
        // Every photo goes to the same image.jpg on external storage, replacing the previous one,
        // and is shared with the camera through a FileProvider content URI. type is returned as
        // the request code and chooses which group receives the photo.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        // Creates the parent folder if needed, so the camera has somewhere to write the file.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();// 创建文件夹
        Uri cameraUri = FileProvider.getUriForFile(
                BMapManager.getContext(),
                "com.raltetor.hospital.fileprovider",// 与清单文件中android:authorities="包名.fileprovider"保持一致
                file);// 通过FileProvider创建一个content类型的Uri
        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        //跳转到调用系统相机
        startActivityForResult(openCameraIntent, type);


    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INVOICEFORCAMERA:
                // -1 is RESULT_OK. The photo is read back from the fixed path and scaled to a
                // fifth of each side; for example, 4000x3000 becomes 800x600. The full-size bitmap
                // is recycled straight after scaling.
                if (resultCode == -1) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");//获取系统拍照的图片并转化为bitmap格式
                    Bitmap newBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5);
                    bitmap.recycle();
                    ContentResolver cr = getContentResolver();
                    // Stores the scaled image in the system gallery; the content URI it returns is
                    // what the picture group receives.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(cr, newBitmap, null, null));  //插入系统图库里
                    //存到本地
                    long mPicName = System.currentTimeMillis();//毫秒级时间戳为图片名称
                    // Also saves a copy on external storage, named by the current millisecond
                    // time.
                    ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(mPicName));
                    mTFPicGroupView.setCameraimg(uri.toString());
                    mCompletion = 2;
                }
                break;
            case INVOICEFORLOCA:
                // The helper's result flag is consumed here, so an old album result is not applied
                // twice.
                if (LocalImageHelper.getInstance().isResultOk()) {
                    LocalImageHelper.getInstance().setResultOk(false);
                    //获取选中图片
                    List<LocalImageHelper.LocalFile> checkedItems = LocalImageHelper.getInstance().getCheckedItems();
                    // Hands the selected pictures to the first group and marks unsaved changes.
                    mTFPicGroupView.setLocaImgs(checkedItems);
                    checkedItems.clear();
                    mCompletion = 2;
                }
                // Cleared again whatever the outcome, so a cancelled pick leaves no selection
                // behind for the next visit.
                LocalImageHelper.getInstance().getCheckedItems().clear();//清空图片选择
                break;
            case CERTIFICATEFORCAMERA:
                if (resultCode == -1) {
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");//获取系统拍照的图片并转化为bitmap格式
                    Bitmap newBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5);
                    bitmap.recycle();
                    ContentResolver cr = getContentResolver();
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(cr, newBitmap, null, null));  //插入系统图库里
                    //存到本地
                    long mPicName = System.currentTimeMillis();//毫秒级时间戳为图片名称
                    ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(mPicName));
                    // Same steps as the first camera case, but for the second group; mCompletion
                    // is not changed.
                    mTFPicGroupView2.setCameraimg(uri.toString());
                }
                break;
            case CERTIFICATEFORLOCA:
                if (LocalImageHelper.getInstance().isResultOk()) {
                    LocalImageHelper.getInstance().setResultOk(false);
                    //获取选中图片
                    List<LocalImageHelper.LocalFile> checkedItems = LocalImageHelper.getInstance().getCheckedItems();
                    mTFPicGroupView2.setLocaImgs(checkedItems);
                    checkedItems.clear();
                }
                LocalImageHelper.getInstance().getCheckedItems().clear();//清空图片选择
                break;
            case CHANGE_DELIVERY:
                // Both codes must be 4, and data must be present, before the edited list replaces
                // the stored one.
                if (resultCode == CHANGE_DELIVERY && data != null) {
                    mSaveWithDateList = (List<ResultLedgerBean>) data.getSerializableExtra("saveWithDate");
                }
                break;
        }

    }

    private void checkPermission() {

        // One flag per permission, in the same order as permissionStrs; 1 means not granted.
        int[] types = new int[]{0, 0, 0};

        if (ContextCompat.checkSelfPermission(BMapManager.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            types[0] = 1;
        }
        if (ContextCompat.checkSelfPermission(BMapManager.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            types[1] = 1;
        }
        if (ContextCompat.checkSelfPermission(BMapManager.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            types[2] = 1;
        }
        // For example, if camera and storage are missing, the message reads "未打开拍照权限,存储权限,请前往打开".
        // The only button opens this app's system settings page.
        if (types[0] + types[1] + types[2] != 0) {
            String pStr = "";
            for (int i = 0; i < types.length; i++) {
                if (types[i] == 1) {
                    pStr = pStr + permissionStrs[i];
                }
            }

            AlertDialog builder3 = new AlertDialog(this).builder();
            builder3.setTitle("温馨提示").setMsg("未打开" + pStr + "请前往打开").setPositiveButton("立即前往", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                }
            });
            builder3.setTitleText(17, R.color.dialog_title_color);
            builder3.setMessageText(14, R.color.color_text_normal);

            builder3.show();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCheckTmapview != null) {
            mCheckTmapview.onPause();
        }
        isShowDlg = false;
    }

    @Override
    protected void onResume() {
        // The check runs on every resume, so the dialog comes back after a return from settings
        // while any of the three permissions is still missing.
        super.onResume();
        if (mCheckTmapview != null) {
            mCheckTmapview.onResume();
        }
        //如果未赋权则提示前往设置
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and, if a track query was made, the trace client.
        super.onDestroy();
        if (mCheckTmapview != null) {
            mCheckTmapview.onDestroy();
        }
        if (client != null)
            client.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Mirrors the back button in onClick. Returning true consumes the key, so the dialog
            // decides whether to leave; every other path keeps the default behaviour.
            if (mCompletion == 2) {
                //已经产生了操作,点击返回的时候提示是否需要返回
                if (mTFPicGroupView.hasImgs() || mTFPicGroupView2.hasImgs()) {
                    AlertDialog builder5 = new AlertDialog(this).builder();
                    builder5.setTitle("提示").setMsg("点击返回后，上传的验收单据将失败，是否返回列表?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).setNegativeButton("取消");
                    builder5.setTitleText(17, R.color.dialog_title_color);
                    builder5.setMessageText(14, R.color.color_text_normal);
                    builder5.show();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides all three buttons, then shows at most one. Local edit shows upload; a pending record
     * shows check; an accepted record shows edit only when the server allows it, and otherwise
     * none.
     */
    private void initBottomBt(int haulStatus, boolean editTrue, boolean locEdit) {

        mCheckBt.setVisibility(View.GONE);
        mEditBt.setVisibility(View.GONE);
        mUpImagesBt.setVisibility(View.GONE);
        if (locEdit) {
            mUpImagesBt.setVisibility(View.VISIBLE);
            return;
        }
        // The checks run in order, so local edit mode wins over the record's status and edit flag.
        if (haulStatus != 3) {
            //待验收
            mCheckBt.setVisibility(View.VISIBLE);
        } else if (editTrue) {
            //验收完成
            mEditBt.setVisibility(View.VISIBLE);
        }

    }
}
