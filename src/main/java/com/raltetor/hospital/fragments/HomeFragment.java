/*
 * Builds the home screen: a vertical VRecyclerView whose header holds a screen-wide banner, four
 * warning shortcuts with count badges and a health-education entry, with health-education articles
 * listed below it. A GET for the main page and a POST for the warning counts both go through the
 * inherited callBack. Their replies come back to onResponse, which routes them by request id: the
 * main-page reply fills the article list and banner, and the count reply sets or hides the badges.
 * The main page loads once at start and again on pull-to-refresh, and the counts reload on every
 * resume. Taps either start an activity or post a String event on the default EventBus.
 */
package com.raltetor.hospital.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.InformActivity;
import com.raltetor.hospital.activities.NotifyActivity;
import com.raltetor.hospital.adapter.HomeAdapter;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.CheckVersion;
import com.raltetor.hospital.bean.HomeBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.SubFirst;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.fragment.RetroWarnFragment;
import com.raltetor.hospital.wheelview.MenuBannerView;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 主页
 */
public class HomeFragment extends VDataFragment implements View.OnClickListener, VRecyclerView.LoadingListener {

    public static final String TAG = HomeFragment.class.getSimpleName();

    //保存获取到的资讯
    private ArrayList<HomeBean.DataBean.HealthEduInformationListBean.ResultsBean> list = new ArrayList<>();
    //轮播图url
    private ArrayList<String> listBanner = new ArrayList<>();
    //轮播图
    private ArrayList listIntBanner = new ArrayList();
    private VRecyclerView mRecyclerView;

    /**
     * Created in onInitFragment just before the first main-page request, whose reply later calls
     * notifyDataSetChanged on it.
     */
    private HomeAdapter mAdapter = null;
    /**
     * Inflated without a parent and added as the recycler view's header, so initView looks up
     * every header widget in this view rather than in the fragment layout.
     */
    private View header;
    //用户头像
    private ImageView ivIcon;
    //消息
    private ImageView ivMessage;
    //标题
    private ImageView ivTitle;
    //轮播图
    private MenuBannerView flyBanner;
    //食品留样-----农贸留样
    private Button btRetro;
    //更多健康教育
    private TextView tvHealth;
    //偏差预警
    private LinearLayout llDeviate, llPaper, llScope,llHealth;
    private TextView tvDeviate, tvPaper, tvScope;
    /**
     * Replaced by each main-page reply, and null when parsing yields nothing.
     */
    private HomeBean homeBean;
    /**
     * These are read from preferences once, in onInitFindView. mSourceId and mSourceType go into
     * the request URLs, and mCanteeMode only decides whether the deviate shortcut shows.
     */
    private String mSourceId;
    private int mSourceType;
    private int mCanteeMode;

    /**
     * Returns a new HomeFragment carrying an empty argument Bundle.
     */
    public static Fragment newInstance(String text) {
        Fragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int refreshTime = 0;
    private int times = 0;

    protected int onInitLayoutID() {
        return R.layout.layout_home;
    }

    @Override
    protected void onInitFindView(View view) {
        //获取学校
        mSourceId = VPreferenceUtils.get(getActivity(), "sourceId", "").toString();
        // When nothing is saved, the defaults userType 0 and canteenMode -1 apply, so the check
        // shortcut stays hidden and the deviate shortcut stays visible. The casts assume both
        // values were stored as integers; any other stored type throws ClassCastException here.
        mSourceType = (int) VPreferenceUtils.get(getActivity(), "userType", 0);
        mCanteeMode = (int) VPreferenceUtils.get(getActivity(), "canteenMode", -1);

        listIntBanner.add(R.mipmap.banner_pager1);
        listIntBanner.add(R.mipmap.banner_pager2);
        mRecyclerView = view.findViewById(R.id.lv_home);
        ivIcon = view.findViewById(R.id.home_header_user);
        ivTitle = view.findViewById(R.id.home_header_title);
        ivMessage = view.findViewById(R.id.home_header_message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //添加顶部banner
        header = LayoutInflater.from(getActivity()).inflate(R.layout.home_recyclerview_header, null);
        // This must run before the visibility checks and setClick below, because it is what
        // assigns llDeviate, mLlCheck and the other header fields they use.
        initView(header);
        // Load-more is switched off and only pull-to-refresh is used, which is why onLoadMore is
        // empty.
        mRecyclerView.noMoreLoading();
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.addHeaderView(header);
        mRecyclerView.setLoadingListener(this);

        // The check shortcut is visible only for user type 1.
        mLlCheck.setVisibility(mSourceType == 1 ? View.VISIBLE : View.GONE);
        //用户类型为1且食堂模式为0时隐藏偏差预警
        if (mSourceType == 1 && mCanteeMode == 0) {
            llDeviate.setVisibility(View.GONE);
        } else {
            llDeviate.setVisibility(View.VISIBLE);
        }
        setClick();
    }

    @Override
    public void onResume() {
        // The counts are fetched again on each resume, so the badges refresh whenever the fragment
        // returns to the foreground, while the main page does not.
        super.onResume();
        //获取预警提醒数量
        requestWarnNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initView(View header) {
        flyBanner = header.findViewById(R.id.fly_banner);
        btRetro = header.findViewById(R.id.bt_home_retro);
        tvHealth = header.findViewById(R.id.tv_home_health);
        llDeviate = header.findViewById(R.id.ll_home_header_deviate);
        llPaper = header.findViewById(R.id.ll_home_header_paper);
        llScope = header.findViewById(R.id.ll_home_header_scope);
        tvDeviate = header.findViewById(R.id.tv_home_header_deviate);
        tvPaper = header.findViewById(R.id.tv_home_header_paper);
        tvScope = header.findViewById(R.id.tv_home_header_scope);
        llHealth = header.findViewById(R.id.ll_home_health);
        // mLlCheck and mTvCheck are declared further down the class but, like the other header
        // widgets, are found in the header view.
        mLlCheck = header.findViewById(R.id.ll_home_header_check);
        mTvCheck = header.findViewById(R.id.tv_home_header_check);

        //获得WindowManager对象
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        //设置轮播图的动态宽高，保持图片原有比例
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) flyBanner.getLayoutParams();
        // Height is width * 788 / 750, with the multiplication done before the integer division. A
        // 1080-pixel-wide display gives 1080 * 788 / 750 = 1134.
        int width = wm.getDefaultDisplay().getWidth();
        linearParams.height = (width * 788 / 750);
        linearParams.width = width;
        flyBanner.setLayoutParams(linearParams);

    }

    /**
     * Eight widgets are routed to this fragment's onClick, which tells them apart by view id.
     * ivTitle and tvHealth get no listener.
     */
    private void setClick() {
        btRetro.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        llDeviate.setOnClickListener(this);
        llPaper.setOnClickListener(this);
        llHealth.setOnClickListener(this);
        llScope.setOnClickListener(this);
        mLlCheck.setOnClickListener(this);
    }

    /**
     * Sends the stored token in the edutk header and passes user type and source id as query
     * parameters, so type 1 with id abc gives a URL ending ?sourceType=1&sourceId=abc. MAINPAGE_ID
     * lets onResponse recognise the reply, and tag(this) lets onDestroy cancel the request.
     */
    private void requestHome() {
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(getActivity(),"token","").toString())
                .url(MCApi.MAINPAGE_URL + "?sourceType=" + mSourceType + "&sourceId=" + mSourceId)
                .id(MCApi.MAINPAGE_ID).tag(this).build().execute(callBack);
    }

    /**
     * 获取预警的数量
     */
    public void requestWarnNum() {
        // The source id is appended directly to LICENCE_SIZE_URL, and the reply returns under
        // LICENCE_SIZE_ID.
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(getActivity(),"token","").toString())
                .url(MCApi.LICENCE_SIZE_URL + mSourceId)
                .id(MCApi.LICENCE_SIZE_ID).tag(this).build().execute(callBack);
        isToast = false;

    }

    @Override
    protected void onInitFragment(Bundle bundle) {
        // The adapter receives the same list object that parseHomeMessage later clears and refills
        // in place.
        mAdapter = new HomeAdapter(getActivity());
        mAdapter.setData(list);
        mRecyclerView.setAdapter(mAdapter);
        //网络请求
        requestHome();
    }

    @Override
    protected void onResponse(String response, int id) {
        //获取主页资讯
        switch (id) {
            // Each reply is matched to its request by the id set when the request was sent.
            // Replies with any other id are ignored.
            case MCApi.MAINPAGE_ID:
                Log.d("--he", "home: " + response.toString());
                parseHomeMessage(response);
                break;
            //预警
            case MCApi.LICENCE_SIZE_ID:
                parseLiceSize(response.toString());
                Log.d("--he", "licence_size: " + response.toString());
                break;
            default:
                break;
        }
    }

    private TextView mTvCheck;
    private LinearLayout mLlCheck;

    /**
     * 解析预警数量
     */
    private void parseLiceSize(String s) {
        // A null parse does nothing, and a status other than 200 shows the server message as a
        // toast. A 200 reply without data leaves all four badges as they were.
        CheckVersion checkVersion = RestServiceJson.getCheckVersion(s);
        if (checkVersion != null) {
            if (200 == checkVersion.getStatus()) {
                if (checkVersion.getData() != null) {
                    int logistiWarnCount = checkVersion.getData().getLogistiWarnCount();
                    int licWarnCount = checkVersion.getData().getLicWarnCount();
                    int materialCount = checkVersion.getData().getMaterialCount();
                    int checkMaterialCount = checkVersion.getData().getCheckMaterialCount();
                    // All four counts follow the same rule: zero hides the badge, and other values
                    // under 100 show as plain numbers, so 7 shows "7". A count of 100 or more
                    // shows whatever SubFirst.SubText returns for its decimal string.
                    if (logistiWarnCount == 0) {
                        tvDeviate.setVisibility(View.GONE);
                    } else {
                        tvDeviate.setText(logistiWarnCount >= 100 ? SubFirst.SubText(logistiWarnCount + "") : logistiWarnCount + "");
                        tvDeviate.setVisibility(View.VISIBLE);
                    }
                    if (licWarnCount == 0) {
                        tvPaper.setVisibility(View.GONE);
                    } else {
                        tvPaper.setText(licWarnCount >= 100 ? SubFirst.SubText(licWarnCount + "") : licWarnCount + "");
                        tvPaper.setVisibility(View.VISIBLE);
                    }
                    if (materialCount == 0) {
                        tvScope.setVisibility(View.GONE);
                    } else {
                        tvScope.setText(materialCount >= 100 ? SubFirst.SubText(materialCount + "") : materialCount + "");
                        tvScope.setVisibility(View.VISIBLE);
                    }
                    if (checkMaterialCount == 0) {
                        mTvCheck.setVisibility(View.GONE);
                    } else {
                        mTvCheck.setText(checkMaterialCount >= 100 ? SubFirst.SubText(checkMaterialCount + "") : checkMaterialCount + "");
                        mTvCheck.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ToastCommon.toast(getActivity(), checkVersion.getMessage());
            }
        }
    }

    /**
     * 解析主页
     */
    private void parseHomeMessage(String response) {
        //解析主页
        homeBean = RestServiceJson.getHome(response);
        // Articles are replaced only when the reply carries at least one, so an empty or missing
        // list leaves the earlier articles on screen.
        if (homeBean != null) {
            if (homeBean.getStatus() == 200) {
                //健康教育资讯
                if (homeBean.getData() != null
                        && homeBean.getData().getHealthEduInformationList() != null
                        && homeBean.getData().getHealthEduInformationList().getResults()
                        .size() > 0) {

                    list.clear();
                    list.addAll(homeBean.getData().getHealthEduInformationList().getResults());
                    mAdapter.notifyDataSetChanged();
                }

                //轮播图
                if (homeBean.getData() != null && homeBean.getData().getPics() != null) {
                    // listBanner is replaced whenever pics is present, but setImages is called
                    // only when the result is non-empty. An empty pics list therefore clears
                    // listBanner without touching the banner view.
                    listBanner.clear();
                    listBanner.addAll(homeBean.getData().getPics());
                }
                //非空判断
                if (listBanner != null && listBanner.size() > 0) {
                    flyBanner.setImages(listBanner);
                }

            } else {
                // A non-200 status shows the server message and leaves the articles and banner
                // untouched.
                ToastCommon.toast(getActivity(), homeBean.getMessage());
            }
        }
    }

    /**
     * The retro and avatar taps post plain String events, and the message and health taps start
     * activities. The four warning shortcuts post sticky events. EventBus keeps the latest sticky
     * event per event class, so each of these String posts replaces the previous sticky String,
     * and the event also reaches subscribers that register later.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onClick(View v) {
        switch (v.getId()) {
            //留样
            case R.id.bt_home_retro:
                EventBus.getDefault().post("home_retro");
                break;
            //消息通知
            case R.id.home_header_message:
                Intent intent = new Intent(getActivity(), InformActivity.class);
                startActivity(intent);
                break;
            //点击头像
            case R.id.home_header_user:
                EventBus.getDefault().post("home_user");
                break;
            //跳转到健康教育列表
            case R.id.ll_home_health:
                Intent intent1 = new Intent(getActivity(), NotifyActivity.class);
                startActivity(intent1);
                break;
            //点击了偏差预警
            case R.id.ll_home_header_deviate:
                // mCurrPage is assigned before the post, so it already holds -1 when the event is
                // delivered.
                RetroWarnFragment.mCurrPage = -1;
                EventBus.getDefault().postSticky("home_deviate");
                break;
            case R.id.ll_home_header_paper:
                RetroWarnFragment.mCurrPage = -1;
                EventBus.getDefault().postSticky("home_paper");
                break;
            case R.id.ll_home_header_scope:
                RetroWarnFragment.mCurrPage = -1;
                EventBus.getDefault().postSticky("home_scope");
                break;
            //验收预警
            case R.id.ll_home_header_check:
                RetroWarnFragment.mCurrPage = -1;
                EventBus.getDefault().postSticky("home_check");
                break;
        }
    }

    @Override
    public void onRefresh() {

        refreshTime++;
        times = 0;
        // The reload starts one second after the pull, on a Handler bound to the calling thread's
        // looper. refreshComplete and reset run as soon as requestHome is sent, so the spinner
        // stops before the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                requestHome();
                mRecyclerView.refreshComplete();
                mRecyclerView.reset();

            }
        }, 1000);

    }

    @Override
    public void onLoadMore() {
        //无需加载更多

    }

    @Override
    public void onDestroy() {
        // The banner's handler is stopped, and then the requests sent with tag(this) from
        // requestHome and requestWarnNum are cancelled before the fragment is torn down.
        flyBanner.onDestroyHandler();
        VOkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
