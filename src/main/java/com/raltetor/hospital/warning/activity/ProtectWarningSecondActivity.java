/*
 * Shows a paged list of protection warnings for one paramId, lets the user filter it by school
 * level and by warning date, and marks chosen warnings as read. onInitFindView reads the intent
 * extras and the stored user type and source id, sets up the views, and requests the level list if
 * the application holds none yet. Every onResume then refetches the list through initData. All
 * three requests are sent through VOkHttpUtils and answered in onResponse, which branches on the
 * request id. The paging state mCurrPage, mPageSize and mLoadMore is shared by onResume, refresh,
 * load-more, the filter popup and the mark-read path; each of them sets the paging state before
 * calling initData.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.SearchCautionActivity;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.utils.MyDeviderDecorationd;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.adapter.ProtectWarningSecondAdapter;
import com.raltetor.hospital.warning.bean.CertificateScreenInfo;
import com.raltetor.hospital.warning.bean.ProtectSecondInfo;
import com.raltetor.hospital.warning.bean.TagBean;
import com.raltetor.hospital.warning.utils.MyPopupWindow;
import com.raltetor.hospital.wheelview.LoopView;
import com.raltetor.hospital.wheelview.OnItemSelectedListener;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class ProtectWarningSecondActivity extends BaseActivity implements VRecyclerView.LoadingListener {

    @InjectView(R.id.ll_back)
    LinearLayout mLlBack;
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
    @InjectView(R.id.rl_right_search)
    RelativeLayout mRlRightSearch;
    /**
     * Set from the isSearch extra. When true, initView leaves only the date filter visible and
     * hides both the selection and search buttons.
     */
    private boolean mIsSearch;
    private ProtectWarningSecondAdapter mProtectWarningSecondAdapter;
    /**
     * The stored userType, read with a default of 0. The values 0, 1 and 2 each pick a set of
     * visible filters and a search button visibility; any other value keeps the layout's defaults.
     */
    private int mSourceType;
    private String mSourceId;
    /**
     * Committed index into mMcApplication.schoolLvs. Index 0 means no level filter, and index k
     * maps to mLevelList entry k minus 1.
     */
    private int schoolType;
    /**
     * timeLeftType and timeRightType are the committed indices into timeLefts and timeRights,
     * which together form mWarnDate.
     */
    private int timeLeftType;
    private int timeRightType;
    private LinearLayout linearLayout;
    /**
     * Sent to the list request as paramId and passed on as districtId when the search screen is
     * opened.
     */
    private String mParamId;
    /**
     * mWarnDate and mSchoollLevel are optional filters; initData leaves a parameter out entirely
     * while its field is null.
     */
    private String mWarnDate;
    /**
     * The temp fields hold the picker's pending choice. They are copied from the committed values
     * when the popup opens and copied back only by its confirm button, so cancelling or dismissing
     * the popup discards them.
     */
    private int tempSchoolType;
    private int tempTimeRightType;
    private int tempTimeLeftType;
    /**
     * All rows loaded so far across pages. Its size decides which page onLoadMore requests and how
     * large a page onResume asks for.
     */
    private List<ProtectSecondInfo.DataBean> mLoadMore = new ArrayList<>();
    private String mSchoollLevel;
    private int mPageSize;
    private int mCurrPage;
    private static final String TAG = "ProtectWarningSecondAct";
    private MCApplication mMcApplication;


    /**
     * Defaults to the first page in pages of 10 rows, which onRefresh, the filter popup and the
     * mark-read path restore before they refetch.
     */
    public ProtectWarningSecondActivity() {
        mCurrPage = 1;
        mPageSize = 10;
    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_scope_list;
    }


    @Override
    protected void onResume() {
        super.onResume();
        mCurrPage = 1;
        // Refetches as a single first page large enough to hold every row already shown, so rows
        // added by load-more survive a return to this screen. For example, 23 loaded rows give
        // currPage 1 and pageSize 23, and the reply replaces mLoadMore wholesale.
        mPageSize = mLoadMore.size() >= 10 ? mLoadMore.size() : 10;
        initData();
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        Intent intent = getIntent();
        mParamId = intent.getStringExtra("paramId");
        String name = intent.getStringExtra("name");
        mIsSearch = intent.getBooleanExtra("isSearch", false);
        mSchoollLevel = intent.getStringExtra("schoolLevel");
        mTopTitle.setText(name);
        // VPreferenceUtils.get returns an Object typed by its default, so userType comes back
        // boxed and is cast to Integer here; sourceId is turned into a String.
        mSourceType = (Integer) VPreferenceUtils.get(this, "userType", 0);
        mSourceId = VPreferenceUtils.get(this, "sourceId", "").toString();
        // Must run after ButterKnife.inject, because initView writes to the injected fields.
        init();
    }

    private void init() {
        mMcApplication = MCApplication.getInstance();
        initView();
        initTopData();
    }

    private void initTopData() {
        // The level list is kept on the MCApplication instance, so it is requested only while that
        // list is empty and is reused afterwards.
        if (mMcApplication.mLevelList.size() == 0) {
            String jsonParam = "?sourceType=" + mSourceType;
            VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString()).url(MCApi.WARNCERTIFICATESCREEN_URL + jsonParam).id(MCApi.WARNCERTIFICATESCREEN_ID).tag(this).build().execute(callBack);
        }
    }

    private void initData() {
        // Builds the query string by hand in a fixed order and omits searchWarnDate and
        // schoolLevel while they are null. With mWarnDate null and mSchoollLevel "2", the string
        // reads ?sourceId=S&sourceType=T&paramId=P&schoolLevel=2&currPage=1&pageSize=10.
        String jsonParam = "?sourceId=" + mSourceId +
                "&sourceType=" + mSourceType +
                "&paramId=" + mParamId
                + (mWarnDate == null ? "" : ("&searchWarnDate=" + mWarnDate))
                + (mSchoollLevel == null ? "" : ("&schoolLevel=" + mSchoollLevel))
                + "&currPage=" + mCurrPage +
                "&pageSize=" + mPageSize;
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString()).url(MCApi.WARNPROTECTSCREEN_URL + jsonParam).id(MCApi.WARNPROTECTSCREEN_ID).tag(this).build().execute(callBack);
    }

    private void tagRead() {
        // The adapter supplies the chosen warning ids and their school ids as strings, which are
        // sent as form parameters along with mSourceId. The reply arrives under
        // WARNPROTECTTAGREAD_ID.
        String tags = mProtectWarningSecondAdapter.getReadTags();
        String schoolIds = mProtectWarningSecondAdapter.getSchoolIds();
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString()).url(MCApi.WARNPROTECTTAGREAD_URL).id(MCApi.WARNPROTECTTAGREAD_ID).addParams("warningIds", tags).addParams("schoolIds", schoolIds).addParams("sourceId", mSourceId).tag(this).build().execute(callBack);
        Log.d(TAG, "tagRead: " + tags);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void setData(Object result, int id) {

    }

    @Override
    protected void onResponse(String response, int id) {
        Log.d(TAG, "onResponse: " + response);
        // Each request was tagged with its own id, which selects how its body is parsed; unknown
        // ids are ignored.
        switch (id) {
            case MCApi.WARNCERTIFICATESCREEN_ID:
                // Stores the fetched level list on the application so the school level picker can
                // map a choice to a key; a reply without data is dropped silently.
                CertificateScreenInfo home = RestServiceJson.getCertificateScreen(response);
                if (home == null || home.getData() == null) {
                    return;
                }
                List<CertificateScreenInfo.DataBean.LevelListBean> list = home.getData().getLevelList();
                mMcApplication.setLevelList(list);
                break;
            case MCApi.WARNPROTECTSCREEN_ID:
                // A first page replaces the list rather than appending to it, so mLoadMore is
                // emptied before the reply is even parsed.
                if (mCurrPage == 1) {
                    mLoadMore.clear();
                }
                ProtectSecondInfo list1 = RestServiceJson.getProtectScreen(response);
                if (list1 == null || list1.getData() == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // Later pages append to mLoadMore. An empty page only shows a toast, and the
                // adapter is handed the whole accumulated list with false in both cases.
                if (mCurrPage != 1) {
                    if (list1.getData().size() == 0) {
                        ToastCommon.toast(mContext, "没有更多数据");
                    } else {
                        mLoadMore.addAll(list1.getData());
                        ToastCommon.toastSuccess(mContext, "成功加载" + list1.getData().size() + "条数据");
                    }
                    mProtectWarningSecondAdapter.setDate(mLoadMore, false);
                } else {
                    // For a first page, an empty result swaps the list for the no-data panel and
                    // stops before the adapter is touched. Otherwise the list is shown again and
                    // the adapter is given the rows with true.
                    mLoadMore.addAll(list1.getData());
                    if (mLoadMore.size() == 0) {
                        mNoDataRl.setVisibility(View.VISIBLE);
                        mVRecyclerView.setVisibility(View.GONE);
                        return;
                    }
                    mNoDataRl.setVisibility(View.GONE);
                    mVRecyclerView.setVisibility(View.VISIBLE);
                    mProtectWarningSecondAdapter.setDate(mLoadMore, true);
                }
                break;
            case MCApi.WARNPROTECTTAGREAD_ID:
                TagBean tagBean = RestServiceJson.getTagBean(response);
                if (tagBean == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // A status of 200 leaves selection mode and reloads page 1 in pages of 10, so the
                // rows just marked come back with their updated state; any other status only shows
                // a toast.
                if (tagBean.getStatus() == 200) {
                    mCurrPage = 1;
                    mPageSize = 10;
                    initSelectView(false);
                    initData();
                } else {
                    ToastCommon.toast(mContext, "标记已读失败");
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        mWarningRightLl.setVisibility(View.VISIBLE);
        // Chooses visible filters and search by user type; the school level filter stays visible
        // only for type 0, and search stays hidden for type 1.
        switch (mSourceType) {
            case 0:
                mSelectFirst.setVisibility(View.GONE);
                mSelectSecondTv.setText("医院级别");
                mSelectThirdly.setVisibility(View.GONE);
                mSelectFourTv.setText("警示日期");
                mRlRightSearch.setVisibility(View.VISIBLE);
                break;
            case 1:
                mSelectFirst.setVisibility(View.GONE);
                mSelectSecond.setVisibility(View.GONE);
                mSelectThirdly.setVisibility(View.GONE);
                mSelectFourTv.setText("警示日期");
                mRlRightSearch.setVisibility(View.GONE);
                break;
            case 2:
                mSelectFirst.setVisibility(View.GONE);
                mSelectSecond.setVisibility(View.GONE);
                mSelectThirdly.setVisibility(View.GONE);
                mSelectFourTv.setText("警示日期");
                mRlRightSearch.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the type switch, so in search mode these settings override whatever the
        // switch chose.
        if (mIsSearch) {
            mSelectFirst.setVisibility(View.GONE);
            mSelectSecond.setVisibility(View.GONE);
            mSelectThirdly.setVisibility(View.GONE);
            mSelectFour.setVisibility(View.VISIBLE);
            mSelectFourTv.setText("警示日期");
            mRlRightSearch.setVisibility(View.GONE);
            mWarningRightLl.setVisibility(View.GONE);
        }
        mVRecyclerView.addItemDecoration(new MyDeviderDecorationd(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVRecyclerView.setLayoutManager(linearLayoutManager);
        // Registering this activity as the LoadingListener is what makes pull-to-refresh and
        // scrolling to the end call onRefresh and onLoadMore.
        mVRecyclerView.setLoadingListener(this);
        mProtectWarningSecondAdapter = new ProtectWarningSecondAdapter();
        mVRecyclerView.setAdapter(mProtectWarningSecondAdapter);
    }

    @Override
    public void onRefresh() {
        // Resets paging, then fetches after a one second delay. refreshComplete is called as soon
        // as the request is started, not when its reply arrives.
        mCurrPage = 1;
        mPageSize = 10;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                initData();
                mVRecyclerView.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // With 20 rows loaded, i is 0 and j is 2, so page 3 is requested. With 25 rows, i is 5 and
        // j is 2, which gives page 4, but no request is sent and only a toast is shown.
        // loadMoreComplete runs after the delay in both cases.
        final int i = mLoadMore.size() % 10;
        int j = mLoadMore.size() / 10;
        // a partly filled last page means there is nothing more to load
        mCurrPage = j + (i > 0 ? 2 : 1);
        mPageSize = 10;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (i > 0) {
                    ToastCommon.toast(mContext, "没有更多数据");
                } else {
                    initData();
                }
                mVRecyclerView.loadMoreComplete();
            }
        }, 1000);
    }

    @OnClick({R.id.select_second, R.id.warning_right_comp_ll, R.id.warning_right_ll, R.id.select_four, R.id.ll_left, R.id.ll_cancel_select, R.id.ll_back, R.id.rl_right_search, R.id.bottom_rl})
    public void onClick(View view) {
        // warning_right_ll enters selection mode and warning_right_comp_ll leaves it.
        // select_second and select_four open the picker for school level or for date.
        switch (view.getId()) {
            case R.id.warning_right_ll:
                initSelectView(true);
                break;
            case R.id.warning_right_comp_ll:
                initSelectView(false);
                break;
            case R.id.select_second:
                showPopwindow(2);
                break;
            case R.id.select_four:
                showPopwindow(4);
                break;
            case R.id.ll_left:
                // The adapter marks every row or clears every mark, and isSelectAll then swaps the
                // select-all and cancel buttons to match.
                mProtectWarningSecondAdapter.clickAll(true);
                isSelectAll(true);
                break;
            case R.id.ll_cancel_select:
                mProtectWarningSecondAdapter.clickAll(false);
                isSelectAll(false);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right_search:
                // Opens the search screen with type 1, the current school level and mParamId
                // passed as districtId.
                Intent intent = new Intent(this, SearchCautionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("schoolLevel", mSchoollLevel);
                bundle.putString("districtId", mParamId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bottom_rl:
                tagRead();
                break;

        }
    }

    /**
     * true hides the filter bar and back button and shows the done, select-all and mark-read
     * controls. false restores the normal bar, and search is visible again only for types 0 and 2.
     * Both modes end with the mark-read button disabled.
     */
    private void initSelectView(boolean select) {
        if (select) {
            mIncludeTopSelect.setVisibility(View.GONE);
            mWarningRightCompLl.setVisibility(View.VISIBLE);
            mWarningRightLl.setVisibility(View.GONE);
            mWarningRightTv.setText("完成");
            mLlBack.setVisibility(View.GONE);
            mLlLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText("全选");
            mProtectWarningSecondAdapter.changeView(true);
            mBottomRl.setVisibility(View.VISIBLE);
            mRlRightSearch.setVisibility(View.GONE);
        } else {
            mRlRightSearch.setVisibility(View.GONE);
            mIncludeTopSelect.setVisibility(View.VISIBLE);
            mWarningRightCompLl.setVisibility(View.GONE);
            mWarningRightLl.setVisibility(View.VISIBLE);
            mLlBack.setVisibility(View.VISIBLE);
            mLlLeft.setVisibility(View.GONE);
            mLlCancelSelect.setVisibility(View.GONE);
            mProtectWarningSecondAdapter.changeView(false);
            mBottomRl.setVisibility(View.GONE);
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
            }
        }
        setBottomClick(false);
    }

    private void showPopwindow(final int showType) {
        // Seeds the pending choices from the committed ones, so the wheels open at the current
        // filter.
        tempSchoolType = schoolType;
        tempTimeLeftType = timeLeftType;
        tempTimeRightType = timeRightType;
        final Drawable nav_down = getResources().getDrawable(R.mipmap.select_down);
        // setCompoundDrawables draws a drawable using its own bounds, so each arrow needs explicit
        // bounds before it is used.
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        final Drawable nav_up = getResources().getDrawable(R.mipmap.select_up);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.warning_popwindow_loopview, null);
        final MyPopupWindow window = new MyPopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0);
        window.setBackgroundDrawable(dw);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_teach_pre);

        TextView cancleText = (TextView) view.findViewById(R.id.cancle);
        TextView sureText = (TextView) view.findViewById(R.id.sure);
        LoopView pop_loopview = (LoopView) view.findViewById(R.id.pop_loopview);
        // Type 2 fills only the left wheel, with school levels. Type 4 also shows the right wheel
        // and fills the two wheels with timeLefts and timeRights.
        switch (showType) {
            case 2:
                mSelectSecondTv.setCompoundDrawables(null, null, nav_up, null);
                pop_loopview.setItems(this.mMcApplication.schoolLvs);
                pop_loopview.setInitPosition(schoolType);
                pop_loopview.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempSchoolType = index;
                    }
                });
                break;
            case 4:
                mSelectFourTv.setCompoundDrawables(null, null, nav_up, null);
                LoopView pop_loopview_right = (LoopView) view.findViewById(R.id.pop_loopview_right);
                pop_loopview_right.setViewPadding(350, 0, 350, 0);
                pop_loopview_right.setItems(this.mMcApplication.timeRights);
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
                pop_loopview.setItems(this.mMcApplication.timeLefts);
                pop_loopview.setInitPosition(timeLeftType);
                pop_loopview.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempTimeLeftType = index;
                    }
                });
                break;
        }
        // These settings apply to the left wheel for either popup type; the right wheel was
        // configured in case 4.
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
                switch (showType) {
                    // A school level index of 0 clears the filter. Any other index k takes the key
                    // of mLevelList entry k minus 1, so index 2 sends the key of
                    // mLevelList.get(1).
                    case 2:
                        schoolType = tempSchoolType;
                        mSelectSecondTv.setText(mMcApplication.schoolLvs.get(schoolType));
                        if (schoolType == 0) {
                            mSchoollLevel = null;
                        } else {
                            mSchoollLevel = mMcApplication.mLevelList.get(schoolType - 1).getKey() + "";
                        }
                        break;
                    case 4:
                        timeLeftType = tempTimeLeftType;
                        timeRightType = tempTimeRightType;
                        // The label joins the two wheel texts with a slash, while the request
                        // value joins them with a hyphen. For entries a and b that gives "a/b" and
                        // "a-b".
                        mSelectFourTv.setText(mMcApplication.timeLefts.get(timeLeftType) + "/" + mMcApplication.timeRights.get(timeRightType));
                        mSelectFourTv.setCompoundDrawables(null, null, nav_up, null);
                        mWarnDate = mMcApplication.timeLefts.get(timeLeftType) + "-" + mMcApplication.timeRights.get(timeRightType);
                        break;
                }
                // A changed filter restarts at page 1 with 10 rows, and the first-page branch of
                // onResponse then replaces the list.
                mCurrPage = 1;
                mPageSize = 10;
                initData();
                window.dismiss();
            }
        });
        // Runs for confirm, cancel and outside taps alike, so every filter arrow returns to its
        // down state.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectFirstTv.setCompoundDrawables(null, null, nav_down, null);
                mSelectSecondTv.setCompoundDrawables(null, null, nav_down, null);
                mSelectThirdlyTv.setCompoundDrawables(null, null, nav_down, null);
                mSelectFourTv.setCompoundDrawables(null, null, nav_down, null);
            }
        });
    }


    /**
     * Keeps exactly one of the select-all and cancel-select buttons visible.
     */
    public void isSelectAll(boolean isSelect) {
        if (isSelect) {
            this.mLlLeft.setVisibility(View.GONE);
            this.mLlCancelSelect.setVisibility(View.VISIBLE);
        } else {
            this.mLlCancelSelect.setVisibility(View.GONE);
            this.mLlLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles whether the mark-read bar accepts clicks and swaps its icon, text colour and
     * background to match.
     */
    public void setBottomClick(boolean click) {
        if (click) {
            mBottomRl.setClickable(true);
            mBottomIv.setImageResource(R.mipmap.warnread);
            mBottomTv.setTextColor(getResources().getColor(R.color.tag_read_click));
            mBottomRl.setBackgroundResource(R.drawable.select_load_more);
        } else {
            mBottomRl.setClickable(false);
            mBottomIv.setImageResource(R.mipmap.warnunread);
            mBottomTv.setTextColor(getResources().getColor(R.color.tag_read_unclick));
            mBottomRl.setBackgroundResource(R.color.tag_read_unclick_bg);
        }
    }
}
