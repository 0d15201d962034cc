/*
 * Shows one page-by-page list of check warnings for the paramId and title passed in the Intent,
 * and lets the user filter it by a warning date and mark chosen warnings as read. Each request
 * goes through VOkHttpUtils with the same callBack, and the replies come back in onResponse, which
 * branches on the request id. The fields mCurrPage, mPageSize and mLoadMore are shared by
 * onResume, onRefresh, onLoadMore, the date picker and the mark-as-read reply. Each of these sets
 * the paging and then calls initData, and the list reply either replaces mLoadMore or adds to it.
 * A select mode, switched on and off by initSelectView, shows the select-all controls and the
 * bottom mark-read bar.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.utils.MyDeviderDecorationd;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.adapter.CheckWarningSecondAdapter;
import com.raltetor.hospital.warning.bean.CertificateScreenInfo;
import com.raltetor.hospital.warning.bean.CheckSecondInfo;
import com.raltetor.hospital.warning.bean.TagBean;
import com.raltetor.hospital.warning.utils.MyPopupWindow;
import com.raltetor.hospital.wheelview.LoopView;
import com.raltetor.hospital.wheelview.OnItemSelectedListener;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * Acts as the LoadingListener of its own list, so pull-to-refresh and scroll-to-end arrive at
 * onRefresh and onLoadMore.
 */
public class CheckWarningSecondActivity extends BaseActivity implements VRecyclerView.LoadingListener {

    private static final String TAG = "ProtectWarningSecondAct";
    private LinearLayout linearLayout;

    @InjectView(R.id.tv_left)
    TextView mTvLeft;
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    @InjectView(R.id.warning_right_tv)
    TextView mWarningRightTv;
    @InjectView(R.id.warning_right_comp_ll)
    RelativeLayout mWarningRightCompLl;
    @InjectView(R.id.warning_right_iv)
    ImageView mWarningRightIv;
    @InjectView(R.id.warning_right_ll)
    RelativeLayout mWarningRightLl;
    @InjectView(R.id.select_first_tv)
    TextView mSelectFirstTv;
    @InjectView(R.id.select_first)
    RelativeLayout mSelectFirst;
    @InjectView(R.id.select_second_tv)
    TextView mSelectSecondTv;
    @InjectView(R.id.select_second)
    RelativeLayout mSelectSecond;
    @InjectView(R.id.select_thirdly_tv)
    TextView mSelectThirdlyTv;
    @InjectView(R.id.select_thirdly)
    RelativeLayout mSelectThirdly;
    @InjectView(R.id.select_four_tv)
    TextView mSelectFourTv;
    @InjectView(R.id.select_four)
    RelativeLayout mSelectFour;
    @InjectView(R.id.fl_content)
    VRecyclerView mVRecyclerView;
    @InjectView(R.id.no_data_rl)
    RelativeLayout mNoDataRl;
    @InjectView(R.id.bottom_iv)
    ImageView mBottomIv;
    @InjectView(R.id.bottom_tv)
    TextView mBottomTv;
    @InjectView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @InjectView(R.id.include_top_select)
    LinearLayout mIncludeTopSelect;
    @InjectView(R.id.ll_left)
    LinearLayout mLlLeft;
    @InjectView(R.id.ll_cancel_select)
    LinearLayout mLlCancelSelect;
    @InjectView(R.id.ll_back)
    LinearLayout mLlBack;
    @InjectView(R.id.rl_right_search)
    RelativeLayout mRlRightSearch;

    private String     mParamId;
    private MCApplication mMcApplication;

    /**
     * The committed positions of the date wheels and the school wheel, used as indexes into
     * timeLefts, timeRights and schoolLvs on the application object.
     */
    private int timeLeftType        = 0;
    private int timeRightType       = 0;
    /**
     * Working copies that the wheels write to while the picker is open. They are copied into the
     * committed fields only when the user confirms, so cancelling leaves the active filter
     * unchanged.
     */
    private int tempTimeLeftType    = 0;
    private int tempTimeRightType   = 0;
    private int schoolType          = 0;
    private int tempSchoolType      = 0;


    private CheckWarningSecondAdapter mCheckWarningSecondAdapter;
    /**
     * Every row loaded so far, across all pages. The adapter is given this same list, and
     * onLoadMore works out the next page number from its size.
     */
    private List<CheckSecondInfo.DataBean> mLoadMore = new ArrayList<>();
    /**
     * Page numbers start at 1, and page 1 means the next reply replaces the list instead of adding
     * to it.
     */
    private int mCurrPage = 1;
    private int mPageSize = 10;
    /**
     * Stays null until a date is confirmed in the picker, and while it is null the date parameter
     * is left out of the request.
     */
    private String mWarnDate;
    private String mSourceId;
    private int mSourceType;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_scope_list;
    }


    /**
     * Reloads from page 1 every time the activity comes back to the front, so changes made
     * elsewhere show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCurrPage = 1;
        // Asks for as many rows as are already shown so that one request restores the whole list.
        // For example, with 23 rows loaded the page size becomes 23 and page 1 returns all of
        // them, while an empty or short list falls back to 10.
        if (mLoadMore.size() >= 10)
            mPageSize = mLoadMore.size();
        else
            mPageSize = 10;
        initData();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Injection has to come first, because mTopTitle and every other bound field is null until it
     * runs.
     */
    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        Intent intent = getIntent();
        mParamId = intent.getStringExtra("paramId");
        String name = intent.getStringExtra("name");
        mTopTitle.setText(name);
        // The user type and source id come from stored preferences with defaults of 0 and an empty
        // string. They are read here because every request in this class sends them.
        mSourceType = (int) VPreferenceUtils.get(this, "userType", 0);
        mSourceId = VPreferenceUtils.get(this, "sourceId", "").toString();
        init();
    }

    /**
     * Fetches the application object before initView and initTopData, because both of them, and
     * the picker later on, read lists stored on it.
     */
    private void init() {
        mMcApplication = (MCApplication) MCApplication.getInstance();
        initView();
        initTopData();

    }

    /**
     * Fetches the level list only while the application's copy is empty. The reply stores it on
     * the application, so later screens skip this request.
     */
    private void initTopData() {
        if (mMcApplication.mLevelList.size() == 0) {
            String jsonParam = "?sourceType=" + mSourceType;
            VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString()).url(MCApi.WARNCERTIFICATESCREEN_URL + jsonParam)
                    .id(MCApi.WARNCERTIFICATESCREEN_ID).tag(this).build().execute(callBack);
        }

    }

    /**
     * Builds the whole query string by hand and posts it with the stored token in the edutk
     * header. For example, source id 5, type 1, param 7, no date, page 2 and size 10 give
     * ?sourceId=5&sourceType=1&paramId=7&currPage=2&pageSize=10.
     */
    private void initData() {
        String jsonParam = "?sourceId=" + mSourceId + "&sourceType=" + mSourceType + "&paramId=" + mParamId +
                (mWarnDate == null ? "" : "&searchWarnDate=" + mWarnDate) + "&currPage=" + mCurrPage + "&pageSize=" + mPageSize;
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString()).url(MCApi.WARNCHECKLIST_URL + jsonParam)
                .id(MCApi.WARNCHECKLIST_ID).tag(this).build().execute(callBack);

    }

    /**
     * Sends the warning ids and school ids that the adapter reports as selected, as form
     * parameters. The reply is handled under WARNCHECKTAGREAD_ID.
     */
    private void tagRead(){
        String tags = mCheckWarningSecondAdapter.getReadTags();
        String schoolIds = mCheckWarningSecondAdapter.getSchoolIds();
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this,"token","").toString())
                .url(MCApi.WARNCHECKTAGREAD_URL)
                .id(MCApi.WARNCHECKTAGREAD_ID).addParams("warningIds", tags).addParams("sourceId",mSourceId).addParams("schoolIds",schoolIds).tag(this).build().execute(callBack);
    }

    /**
     * All three requests share one callback, so the request id is the only thing that tells the
     * replies apart.
     */
    @Override
    protected void onResponse(String josnInfo, int id) {
        switch (id) {
            case MCApi.WARNCERTIFICATESCREEN_ID:
                CertificateScreenInfo home = RestServiceJson.getCertificateScreen(josnInfo);
                if (home == null || home.getData() == null) {
                    return;
                }
               List<CertificateScreenInfo.DataBean.LevelListBean> list = home.getData().getLevelList();
                // Storing the list on the application is what lets initTopData skip this request
                // next time.
                mMcApplication.setLevelList(list);
                break;
            case MCApi.WARNCHECKLIST_ID:
                // The list is cleared before the reply is parsed, so on page 1 a reply that fails
                // to parse leaves the list empty and shows an error toast.
                if (mCurrPage == 1) {
                    mLoadMore.clear();
                }
                CheckSecondInfo list1 = RestServiceJson.getCheckScreen(josnInfo);
                if (list1 == null || list1.getData() == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // For a later page, an empty reply only shows a toast, while a non-empty one is
                // added and its row count shown. In both cases the adapter gets the list again
                // with false.
                if (mCurrPage != 1) {
                    if (list1.getData().size() == 0)
                        ToastCommon.toast(mContext, "没有更多数据");
                    else {
                        mLoadMore.addAll(list1.getData());
                        ToastCommon.toastSuccess(mContext, "成功加载" + list1.getData().size() + "条数据");
                    }
                    mCheckWarningSecondAdapter.setDate(mLoadMore, false);

                } else {
                    // On page 1 an empty result hides the list and shows the no-data view, and
                    // returns before the adapter is updated.
                    mLoadMore.addAll(list1.getData());
                    if (mLoadMore.size() == 0) {
                        mNoDataRl.setVisibility(View.VISIBLE);
                        mVRecyclerView.setVisibility(View.GONE);
                        return;
                    }
                    mNoDataRl.setVisibility(View.GONE);
                    mVRecyclerView.setVisibility(View.VISIBLE);
                    mCheckWarningSecondAdapter.setDate(mLoadMore,true);
                }
                break;
            case MCApi.WARNCHECKTAGREAD_ID:
                TagBean tagBean = RestServiceJson.getTagBean(josnInfo);
                if (tagBean == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // Only status 200 counts as success. It resets to page 1 with size 10, leaves
                // select mode and reloads so the rows now marked as read show their new state.
                if (tagBean.getStatus() == 200) {
                    mCurrPage = 1;
                    mPageSize = 10;
                    initSelectView(false);
                    initData();
                }else {
                    ToastCommon.toast(mContext,"标记已读失败");
                }

        }
    }





    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * Hides the first three filter rows and the search button and labels the fourth row as the
     * date filter. It then gives the list a vertical layout, a divider, this activity as loading
     * listener and an empty adapter.
     */
    private void initView() {
        mWarningRightLl.setVisibility(View.VISIBLE);
        mSelectFirst.setVisibility(View.GONE);
        mSelectSecond.setVisibility(View.GONE);
        mSelectThirdly.setVisibility(View.GONE);
        mSelectFourTv.setText("警示日期");
        mRlRightSearch.setVisibility(View.GONE);
        mVRecyclerView.addItemDecoration(new MyDeviderDecorationd(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVRecyclerView.setLayoutManager(layoutManager);
        mVRecyclerView.setLoadingListener(this);
        mCheckWarningSecondAdapter = new CheckWarningSecondAdapter();
        mVRecyclerView.setAdapter(mCheckWarningSecondAdapter);
    }

    /**
     * One handler serves every clickable view, and the binder wires each of these ids to it.
     */
    @OnClick({R.id.ll_back, R.id.select_second, R.id.select_four,R.id.ll_left,R.id.ll_cancel_select,R.id.bottom_rl, R.id.warning_right_ll, R.id.warning_right_comp_ll, R.id.rl_right_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.select_second:
                showPopwindow(2);
                break;
            case R.id.bottom_rl:
                tagRead();
                break;
            case R.id.warning_right_ll:
                initSelectView(true);
                break;
            case R.id.warning_right_comp_ll:
                initSelectView(false);
                break;
            case R.id.select_four:
                showPopwindow(4);
                break;
            // Selects every row in the adapter and then swaps the select-all button for the
            // cancel-selection button. Cancel does the reverse.
            case R.id.ll_left:
                mCheckWarningSecondAdapter.clickAll(true);
                isSelectAll(true);
                break;
            case R.id.ll_cancel_select:
                mCheckWarningSecondAdapter.clickAll(false);
                isSelectAll(false);
                break;
            default:
                break;
        }
    }


    /**
     * True enters select mode, with the filter bar hidden, the done button, select-all and the
     * bottom bar shown, and the adapter in selection view. False restores the normal header and
     * filter bar and takes the adapter out of selection view.
     */
    private void initSelectView(boolean isSelect){
        if (isSelect){
            mIncludeTopSelect.setVisibility(View.GONE);
            mWarningRightCompLl.setVisibility(View.VISIBLE);
            mWarningRightLl.setVisibility(View.GONE);
            mWarningRightTv.setText("完成");
            mLlBack.setVisibility(View.GONE);
            mLlLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText("全选");
            mCheckWarningSecondAdapter.changeView(true);
            mBottomRl.setVisibility(View.VISIBLE);
            mRlRightSearch.setVisibility(View.GONE);
        }else {
            mRlRightSearch.setVisibility(View.GONE);
            mIncludeTopSelect.setVisibility(View.VISIBLE);
            mWarningRightCompLl.setVisibility(View.GONE);
            mWarningRightLl.setVisibility(View.VISIBLE);
            mLlBack.setVisibility(View.VISIBLE);
            mLlLeft.setVisibility(View.GONE);
            mLlCancelSelect.setVisibility(View.GONE);
            mCheckWarningSecondAdapter.changeView(false);
            mBottomRl.setVisibility(View.GONE);
            // Source types 0 and 2 show the search button and type 1 hides it. Any other value
            // leaves it hidden, because this branch first set it to GONE.
            switch (mSourceType) {
                case 0:
                    mRlRightSearch.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mRlRightSearch.setVisibility(View.GONE);
                    break;
                case 2:
                    mRlRightSearch.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // Runs in both modes, so the bottom bar always starts out not clickable and grey until
        // setBottomClick(true) is called.
        setBottomClick(false);
   }

    /**
     * Builds a new popup each time it is called, using the wheel picker layout, anchored under the
     * filter bar. A showType of 2 shows the school wheel and 4 shows the two date wheels.
     */
    private void showPopwindow(final int showType) {
        // The working copies start from the committed values, so wheels left untouched keep the
        // current filter.
        tempSchoolType = schoolType;
        tempTimeLeftType = timeLeftType;
        tempTimeRightType = timeRightType;
        // setCompoundDrawables uses the drawable's own bounds, so the bounds are set here first or
        // the arrows would not be drawn.
        Drawable nav_dowm = getResources().getDrawable(R.mipmap.select_down);
        nav_dowm.setBounds(0, 0, nav_dowm.getMinimumWidth(), nav_dowm.getMinimumHeight());
        Drawable nav_up = getResources().getDrawable(R.mipmap.select_up);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View pop = mLayoutInflater
                .inflate(R.layout.warning_popwindow_loopview, null);

        final MyPopupWindow window = new MyPopupWindow(pop ,LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Gives the popup a transparent background drawable.
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        linearLayout = (LinearLayout) pop.findViewById(R.id.ll_teach_pre);

        TextView cancleText = (TextView) pop.findViewById(R.id.cancle);
        TextView sureText = (TextView) pop.findViewById(R.id.sure);
        LoopView pop_loopview = (LoopView) pop.findViewById(R.id.pop_loopview);
        switch (showType) {
            case 2:
                mSelectSecondTv.setCompoundDrawables(null,null,nav_up,null);
                pop_loopview.setItems(mMcApplication.schoolLvs);
                pop_loopview.setInitPosition(schoolType);
                pop_loopview.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempSchoolType = index;
                    }
                });
                break;
              case 4:
                  // date filter uses two wheels: left and right parts of the date
                  mSelectFourTv.setCompoundDrawables(null,null,nav_up,null);
                  // The right wheel is made visible and filled only for the date picker, from the
                  // application's timeRights list.
                  LoopView pop_loopview_right = (LoopView) pop.findViewById(R.id.pop_loopview_right);
                  pop_loopview_right.setViewPadding(350, 0, 350, 0);
                  pop_loopview_right.setItems(mMcApplication.timeRights);
                  pop_loopview_right.setTextSize(16);
                  pop_loopview_right.setNotLoop();
                  pop_loopview_right.setInitPosition(timeRightType);
                  pop_loopview_right.setVisibility(View.VISIBLE);
                  pop_loopview_right.setListener(new OnItemSelectedListener() {
                      @Override
                      public void onItemSelected(int index) {
                          tempTimeRightType = index;
                      }
                  });
                  pop_loopview.setItems(mMcApplication.timeLefts);
                  pop_loopview.setInitPosition(timeLeftType);
                  pop_loopview.setListener(new OnItemSelectedListener() {
                      @Override
                      public void onItemSelected(int index) {
                          tempTimeLeftType = index;
                      }
                  });

                  break;
              default:
                break;
        }
        // These settings apply to the left wheel after either case has filled it.
        pop_loopview.setViewPadding(350, 0, 350, 0);
        pop_loopview.setTextSize(16);
        pop_loopview.setNotLoop();
        window.showAsDropDown(mIncludeTopSelect);
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the date picker copies its working indexes back. For showType 2 the school
                // choice is not copied, so confirming only reloads page 1.
                switch (showType) {
                    case 2:
                        break;
                    case 4:
                        timeLeftType = tempTimeLeftType;
                        timeRightType = tempTimeRightType;
                        // The row label joins the two parts with a slash, while the request value
                        // joins them with a hyphen.
                        mSelectFourTv.setText(mMcApplication.timeLefts.get(timeLeftType) + "/" + mMcApplication.timeRights.get(timeRightType));
                        mSelectFourTv.setCompoundDrawables(null, null, nav_up, null);
                        mWarnDate = mMcApplication.timeLefts.get(timeLeftType) + "-" + mMcApplication.timeRights.get(timeRightType);
                        break;
                    default:
                        break;
                }
                // Any confirmed filter restarts paging at page 1 with size 10 before reloading.
                mCurrPage = 1;
                mPageSize = 10;
                initData();
                window.dismiss();

            }
        });
        // Runs whether the popup closes through cancel, confirm or a touch outside, and puts all
        // four arrows back to pointing down.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectFirstTv.setCompoundDrawables(null,null,nav_dowm,null);
                mSelectSecondTv.setCompoundDrawables(null,null,nav_dowm,null);
                mSelectThirdlyTv.setCompoundDrawables(null,null,nav_dowm,null);
                mSelectFourTv.setCompoundDrawables(null,null,nav_dowm,null);
            }
        });
    }

    /**
     * Shows exactly one of the two buttons: cancel selection after select all, and select all
     * again after cancelling.
     */
    public void isSelectAll(boolean isSelectAll){
        if (isSelectAll){
            mLlLeft.setVisibility(View.GONE);
            mLlCancelSelect.setVisibility(View.VISIBLE);

        }else {
            mLlCancelSelect.setVisibility(View.GONE);
            mLlLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True makes the bottom bar clickable and uses its active icon, text colour and background,
     * and false makes it not clickable and uses the inactive ones.
     */
    public void setBottomClick(boolean click){
        if (click){
            mBottomRl.setClickable(true);
            mBottomIv.setImageResource(R.mipmap.warnread);
            mBottomTv.setTextColor(getResources().getColor(R.color.tag_read_click));
            mBottomRl.setBackgroundResource(R.drawable.select_load_more);
        }else {
            mBottomRl.setClickable(false);
            mBottomIv.setImageResource(R.mipmap.warnunread);
            mBottomTv.setTextColor(getResources().getColor(R.color.tag_read_unclick));
            mBottomRl.setBackgroundResource(R.color.tag_read_unclick_bg);
        }
    }

    /**
     * Resets to page 1 and size 10 and sends the request after 1000 ms. refreshComplete is called
     * right after the request is sent, not when the reply arrives.
     */
    @Override
    public void onRefresh() {
        mCurrPage = 1;
        mPageSize = 10;
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                mVRecyclerView.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // a partially filled last page means there is nothing more to load
        int i = mLoadMore.size() % 10;
        int j = mLoadMore.size() / 10;
        // Asks for the page after the last full page. With 20 rows, i is 0 and j is 2, so page 3
        // is requested. With 25 rows, i is 5 and the page becomes 4, but no request is made.
        mCurrPage = j + (i > 0 ? 2 : 1);
        mPageSize = 10;
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A leftover i greater than zero only shows a toast. loadMoreComplete is called in
                // both cases after the 1000 ms delay.
                if (i > 0) {
                    ToastCommon.toast(mContext, "没有更多数据");
                } else {
                    initData();
                }
                mVRecyclerView.loadMoreComplete();
            }
        }, 1000);
    }
}
