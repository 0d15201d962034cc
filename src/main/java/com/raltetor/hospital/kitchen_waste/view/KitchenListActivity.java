/*
 * Shows a paged list of kitchen waste records fetched by form POST and filtered by level,
 * year-month, school source or district, depending on the user type stored in preferences.
 * onInitFindView turns that type and the intent extras into query fields, and onInitData sets up
 * the list, fills the year and month wheels and requests page 1. Replies go through onResponse to
 * parseData, which appends rows to the shared mData and binds the click routing. Filter popups,
 * the search result, a "save_add" event and load-more all reset or advance the page counter start
 * and then call getRecycler again. mData is cleared whenever a new query starts.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.SearchActivity;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.RetroSpectBean;
import com.raltetor.hospital.kitchen_waste.adapter.KitchenListAdapter;
import com.raltetor.hospital.kitchen_waste.bean.KitchenList;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.utils.MyPopupWindow;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.raltetor.hospital.wheelview.LoopView;
import com.raltetor.hospital.wheelview.OnItemSelectedListener;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.common.VTextNull;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 描述：餐厨垃圾列表界面
 */

public class KitchenListActivity extends BaseActivity implements VRecyclerView.LoadingListener {

    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @InjectView(R.id.select_first_tv)
    TextView tvLevel;
    @InjectView(R.id.select_first)
    RelativeLayout rlLevel;
    @InjectView(R.id.select_second_tv)
    TextView tvDate;
    @InjectView(R.id.select_second)
    RelativeLayout rlDate;
    @InjectView(R.id.vr_kitchen_list)
    VRecyclerView mRecyclerView;
    @InjectView(R.id.ll_select_list)
    LinearLayout llTitle;
    @InjectView(R.id.view1)
    View line;
    @InjectView(R.id.tv_null)
    TextView tvBac;
    private LinearLayout linearLayout; //popwindow布局

    //级别列表
    private ArrayList<RetroSpectBean.DataBean.LevelListBean> levelList = new ArrayList<>();
    /**
     * Display strings copied from levelList in the same order, so one index (tempAreasType)
     * selects both the shown text and the key sent.
     */
    private ArrayList<String> levelValueList = new ArrayList<>();
    /**
     * Filled by addList with "2000" through "2050"; leftType indexes it.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Filled by addList with "01" through "12"; rightType indexes it.
     */
    private ArrayList<String> monthList = new ArrayList<>();


    /**
     * Rows from every page loaded so far; the adapter is handed this same list, so clearing it
     * empties the screen after the next notify.
     */
    private ArrayList<KitchenList.DataBean> mData = new ArrayList<>();

    /**
     * User type read from preferences key "userType", default 0. It decides which filters show,
     * which extras are read and what the right title icon does.
     */
    private int sourceType = 0;

    /**
     * Index into levelList and levelValueList. It is written as the wheel scrolls and is also
     * where the level wheel reopens.
     */
    private int tempAreasType = 0;//页面初始时选中的条目
    /**
     * Index into yearList; with both indices at 0 the first date pick is "2000-01".
     */
    private int leftType = 0; //上次选中的条目
    private int rightType = 0;
    private KitchenListAdapter mAdapter = null;
    private String id = null;
    private String level = null;
    private String sourceId = null;
    /**
     * 1-based page number sent as currPage; pages are appended, so resetting it to 1 goes with
     * clearing mData.
     */
    private int start = 1;
    private int pageSize = 10;
    /**
     * Month filter in "yyyy-MM" form built from the two wheels; while null it is sent as an empty
     * string.
     */
    private String recyclerDate = null;
    /**
     * Captured once when the activity object is created, so the 30-day edit window in the click
     * handler is measured from that moment and not from the click.
     */
    long currentTime = System.currentTimeMillis();
    private String districtId = null;


    /**
     * Last parsed reply; onLoadMore reads its getCountPage to know when to stop paging.
     */
    private KitchenList kitchenList = null; //餐厨垃圾列表实体类

    /**
     * Reused for each click: cleared, then refilled with the tapped row's images before being put
     * into the intent.
     */
    private ArrayList<String> imageList = new ArrayList<>(); //图片集合数据

    /**
     * Request code for SearchActivity; onActivityResult reacts to it only together with result
     * code 300.
     */
    public static int REQUEST_KITCHEN = 101;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_kitchen_list;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Views must be injected before any of the field uses below. Because the subscriber is
        // sticky, a String already posted as a sticky event is delivered as soon as registration
        // runs.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", 0);
        String name = getIntent().getStringExtra("name").toString();
        // The title keeps its layout text unless a non-empty name was passed.
        if (!VStringUtil.isEmpty(name)) {
            tvCommonTitle.setText(name);
        }
        // Only user type 0 gets the level filter. Its options come from the serialized "levelList"
        // extra, and their values are copied in order for the wheel.
        if (sourceType == 0) {
            levelList = (ArrayList<RetroSpectBean.DataBean.LevelListBean>) getIntent().getSerializableExtra("levelList");
            if (levelList != null && levelList.size() > 0) {
                for (int i = 0; i < levelList.size(); i++) {
                    levelValueList.add(levelList.get(i).getValue());
                }
            }
            rlLevel.setVisibility(View.VISIBLE);
        } else {
            rlLevel.setVisibility(View.GONE);
        }
        // Type 1 queries its own source from preferences with empty id and level, and its right
        // icon adds records. Type 2 uses the stored source plus the intent's id and level. Any
        // other type sends districtId instead of sourceId.
        if (sourceType == 1) {
            id = "";
            level = "";
            sourceId = VPreferenceUtils.get(mContext,"sourceId","").toString();
            ivCommonRight.setImageResource(R.mipmap.add_waste_icon);
        } else if (sourceType == 2) {

            sourceId = VPreferenceUtils.get(mContext,"sourceId","").toString();
            id = getIntent().getStringExtra("id").toString();
            level = getIntent().getStringExtra("level").toString();
            ivCommonRight.setImageResource(R.mipmap.search);
        } else {
            districtId = getIntent().getStringExtra("districtId").toString();
            id = getIntent().getStringExtra("id").toString();
            level = getIntent().getStringExtra("level").toString();
            ivCommonRight.setImageResource(R.mipmap.search);
        }
    }

    /**
     * 接收保存后的通知消息,刷新列表
     *
     * @param result
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String result) {
        // Only "save_add" triggers a reload; any other String is ignored. The list restarts at
        // page 1, so a record saved on the add/edit screen appears.
        if (result.equals("save_add")) {
            if (mData != null) {
                mData.clear();
            }
            start = 1;
            getRecycler();
        }
    }

    @Override
    protected void onInitData() {
        // Pull-to-refresh is disabled, so onLoadMore is the only list gesture that fetches data.
        // addList must run before any date popup indexes the year and month lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(this);
        mAdapter = new KitchenListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        addList();
        getRecycler();

    }

    /**
     * 请求餐厨垃圾回收列表数据
     */
    private void getRecycler() {
        // Null filter fields are sent as empty strings, and the numeric fields are sent as decimal
        // strings. The token header comes from preferences key "token". The reply is appended by
        // parseData, so callers that start a new query clear mData themselves.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.GET_RECYCLER_URL)
                .id(MCApi.GET_RECYCLER_ID)
                .addParams("level", level == null ? "" : level)
                .addParams("districtId", districtId == null ? "" : districtId)
                .addParams("sourceId", sourceId == null ? "" : sourceId)
                .addParams("sourceType", "" + sourceType)
                .addParams("currPage", "" + start)
                .addParams("pageSize", "" + pageSize)
                .addParams("recyclerDate", recyclerDate == null ? "" : recyclerDate)
                .tag(mContext)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Only the list request id is handled here; other ids are ignored.
        if (id == MCApi.GET_RECYCLER_ID) {
            Log.d("--he", "onResponse: getRecycler" + response);
            parseData(response);
        }

    }

    /**
     * 解析餐厨垃圾列表数据
     *
     * @param response
     */
    private void parseData(String response) {
        // A reply with rows and status 200 hides the empty view and appends those rows. A reply
        // with rows but another status only toasts its message, yet still rebinds the adapter. A
        // null reply or one without rows shows the empty view and clears all loaded rows.
        kitchenList = RestServiceJson.getKitchenList(response);
        if (kitchenList != null && kitchenList.getData() != null && kitchenList.getData().size() != 0) {
            if (200 == kitchenList.getStatus()) {
                tvBac.setVisibility(View.GONE);
                mData.addAll(kitchenList.getData());
            } else {
                ToastCommon.toast(mContext, kitchenList.getMessage());
            }
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
            // The listener is set again on each non-empty reply; it reads mData at click time, so
            // positions match the current list.
            mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int pos) {
                    imageList.clear();
                    String lookUrl = VTextNull.getIsEmpty(mData.get(pos).getLookUrl());
                    if (mData.get(pos).getImageArr() != null) {
                        for (int i = 0; i < mData.get(pos).getImageArr().size(); i++) {
                            imageList.add(mData.get(pos).getImageArr().get(i));
                        }
                    }
                    // 2592000000 ms is 30 × 24 × 3600 × 1000, i.e. 30 days. A type 1 user tapping
                    // a record dated 10 days before currentTime gets the edit screen. A record
                    // older than 30 days, or dated after currentTime (age 0 or negative), opens
                    // the read-only detail screen.
                    long recordDate = mData.get(pos).getRecyclerDate();
                    long recordAge = currentTime - recordDate;
                    if (sourceType == 1 && recordAge <= 2592000000L && recordAge > 0) { //30天
                        Intent intent = new Intent(mContext, AddKitchenActivity.class);
                        // Position 2 marks edit mode for AddKitchenActivity; the add button passes
                        // 1.
                        intent.putExtra("position", 2);
                        intent.putExtra("contact", mData.get(pos).getContact());
                        intent.putExtra("recyclerNumber", mData.get(pos).getRecyclerNumber());
                        intent.putExtra("titleName", "编辑餐厨垃圾");
                        // The stored millisecond date is passed as "yyyy-MM-dd" text.
                        intent.putExtra("date", VTextNull.getIsEmpty(TimeUtils.longToStringTime("yyyy-MM-dd", mData.get(pos).getRecyclerDate())));
                        intent.putExtra("id", mData.get(pos).getId());
                        intent.putStringArrayListExtra("imageList", imageList);
                        intent.putExtra("recyclerName", mData.get(pos).getRecyclerName());
                        intent.putExtra("lookUrl", lookUrl);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(mContext, KitchenDetailActivity.class);
                        intent.putExtra("recyclerDate", VTextNull.getIsEmpty(TimeUtils.longToStringTime("yyyy-MM-dd",mData.get(pos).getRecyclerDate())));
                        intent.putExtra("schoolName", mData.get(pos).getSchoolName());
                        intent.putExtra("recyclerName", mData.get(pos).getRecyclerName());
                        intent.putExtra("recyclerNumber", mData.get(pos).getRecyclerNumber());
                        intent.putExtra("contact", mData.get(pos).getContact());
                        intent.putExtra("districName", mData.get(pos).getDistrictName());
                        intent.putStringArrayListExtra("imageList", imageList);
                        intent.putExtra("lookUrl", lookUrl);
                        startActivity(intent);
                    }
                }
            });
        } else {
            if (mData != null) {
                tvBac.setVisibility(View.VISIBLE);
                mData.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick({R.id.iv_common_title, R.id.iv_common_right, R.id.select_first, R.id.select_second})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                KitchenListActivity.this.finish();
                break;
            case R.id.iv_common_right:
                // Type 1 opens an empty add form. Every other type opens SearchActivity for a
                // result, passing level under the key "limit".
                if (sourceType == 1) {
                    Intent intent = new Intent(mContext, AddKitchenActivity.class);
                    intent.putExtra("position", 1);
                    intent.putExtra("id", "");
                    intent.putExtra("contact", "");
                    intent.putExtra("titleName", getString(R.string.kitchen_waste_add));
                    intent.putExtra("recyclerNumber", "");
                    intent.putExtra("date", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SearchActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("limit", level);
                    intent.putExtra("position", 2);
                    startActivityForResult(intent, REQUEST_KITCHEN);

                }

                break;
            case R.id.select_first:
                // The level wheel opens only when a non-empty level list was passed in.
                if (levelList != null && !levelList.isEmpty()) {
                    showPop(1);
                }
                break;
            case R.id.select_second:
                // Unlike the level filter, the date popup opens for every user type.
                showPop(2);
                break;
        }
    }

    /**
     * Builds a bottom-anchored wheel popup: position 1 shows one level wheel, and position 2 shows
     * year and month wheels side by side. Wheel listeners only store indices; the filter, the list
     * reset and the request happen only when "sure" is tapped. The title arrow points up while the
     * popup is open and is restored on dismiss.
     */
    private void showPop(final int position) {
        final Drawable nav_down = getResources().getDrawable(R.mipmap.select_down); //设置初始箭头下
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        final Drawable nav_up = getResources().getDrawable(R.mipmap.select_up); //设置点击后箭头上
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.warning_popwindow_loopview, null);
        final MyPopupWindow window = new MyPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);//获取焦点
        window.setOutsideTouchable(true);//是否响应全屏触摸事件
        ColorDrawable dw = new ColorDrawable(0x00000000);//为弹窗设置背景,响应返回键,必须设置setBackgroundDrawable
        window.setBackgroundDrawable(dw);
        linearLayout = (LinearLayout) v.findViewById(R.id.ll_teach_pre);
        TextView cancleText = v.findViewById(R.id.cancle);
        TextView sureText = v.findViewById(R.id.sure);
        LoopView loopView = v.findViewById(R.id.pop_loopview);
        LoopView loopViewRight = v.findViewById(R.id.pop_loopview_right);
        switch (position) {
            case 1:
                // The level picker uses only the left wheel.
                loopViewRight.setVisibility(View.GONE); //将右侧选择器隐藏
                tvLevel.setCompoundDrawables(null, null, nav_up, null);
                loopView.setItems(levelValueList);
                loopView.setInitPosition(tempAreasType);
                loopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempAreasType = index;
                    }
                });
                break;
            case 2:
                loopViewRight.setVisibility(View.VISIBLE);
                tvDate.setCompoundDrawables(null, null, nav_up, null);
                loopView.setItems(yearList);
                loopView.setInitPosition(leftType);
                loopView.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        leftType = index;
                    }
                });
                loopViewRight.setItems(monthList);
                loopViewRight.setInitPosition(rightType);
                // Padding and text size for the left wheel are set after the switch, so they apply
                // to both modes.
                loopViewRight.setViewPadding(350, 0, 350, 0); //设置间距
                loopViewRight.setTextSize(16);
                loopViewRight.setNotLoop(); //不循环
                loopViewRight.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        rightType = index;
                    }
                });
                break;
        }
        loopView.setViewPadding(350, 0, 350, 0); //设置间距
        loopView.setTextSize(16);
        loopView.setNotLoop(); //不循环
        // Anchored under the divider line, so the popup opens just below the filter bar.
        window.showAsDropDown(line);
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every confirmed choice restarts paging, whichever filter changed.
                start = 1;
                switch (position) {
                    case 1:
                        tvLevel.setText(levelValueList.get(tempAreasType));
                        // The query uses the level's key, while the label shows its value, both
                        // taken at the same index.
                        level = "" + levelList.get(tempAreasType).getKey();
                        getRecycler();
                        break;
                    case 2:
                        // For example leftType 18 and rightType 2 give "2018-03" both as the label
                        // and as the sent filter.
                        tvDate.setText(yearList.get(leftType) + "-" + monthList.get(rightType));
                        recyclerDate = yearList.get(leftType) + "-" + monthList.get(rightType);
                        getRecycler();
                        break;
                }
                // The request is asynchronous, so clearing here still runs before the new page
                // arrives and is appended. start is reset, so the new query begins at page 1.
                mData.clear();
                window.dismiss();

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both arrows are reset because this listener does not know which filter opened
                // the popup.
                tvLevel.setCompoundDrawables(null, null, nav_down, null);
                tvDate.setCompoundDrawables(null, null, nav_down, null);
            }
        });
    }


    private void addList() {
        // 51 iterations give the years 2000 through 2050.
        for (int i = 0; i < 51; i++) {
            yearList.add("" + (i + 2000));
        }
        for (int i = 0; i < 12; i++) {
            // Months are zero-padded to two digits: i = 0 gives "01", i = 8 gives "09", and i = 9
            // gives "10", which keeps the "yyyy-MM" format.
            if (i < 9) {
                monthList.add("0" + (i + 1));
            } else {
                monthList.add("" + (i + 1));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result returned with code 300 and a data intent changes the query.
        if (requestCode == REQUEST_KITCHEN && resultCode == 300) {
            if (data != null) {
                // The list of the chosen school replaces the current mData.
                sourceId = data.getExtras().getString("id");
                mData.clear();
                start = 1;
                // The chosen school id is saved under "schoolIdMenu" only when this screen was
                // opened with a non-empty id.
                if (!VStringUtil.isEmpty(id)) {
                    VPreferenceUtils.put(mContext, "schoolIdMenu", sourceId);
                }
                getRecycler();
            }


        }

    }
    //下拉刷新

    @Override
    public void onRefresh() {

    }

    //分页

    @Override
    public void onLoadMore() {
        // start is advanced before the limit check, so the comparison is made against the page
        // about to be requested.
        start++;
        if (kitchenList != null && kitchenList.getData() != null) {

            // getCountPage is divided into pages of pageSize, rounded up. For example 23 with
            // pageSize 10: 23 % 10 = 3 gives 1 extra page, and 23 / 10 = 2, so totalPage = 3. Then
            // start 3 is fetched and start 4 shows the "no more" toast.
            int remainderPage = (kitchenList.getCountPage() % pageSize == 0) ? 0 : 1;
            int totalPage = (kitchenList.getCountPage() / pageSize) + remainderPage;

            if (start <= totalPage) {
                getRecycler();
                // The loading footer is closed right after the request is sent, not when the reply
                // arrives.
                mRecyclerView.loadMoreComplete();
            } else {
                ToastCommon.toast(KitchenListActivity.this, getString(R.string.nomore));
                mRecyclerView.loadMoreComplete();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onInitFindView, so no events arrive
        // after the views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
