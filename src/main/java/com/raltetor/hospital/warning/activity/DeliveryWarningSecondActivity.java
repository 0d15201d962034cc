/*
 * Shows a paged list of delivery warnings and lets the user mark selected rows as read. The list
 * can be narrowed by district, level, warning-type and date filters. Filters start from intent
 * extras and stored preferences in init, change through a wheel popup in showPopwindow, and become
 * query parameters in loadData. Each network reply comes back to onResponse keyed by the request
 * id that was set on it. The paging state (mCurrPage, mPageSize, mLoadMore) is shared by onResume,
 * onRefresh, onLoadMore and the list branch of onResponse, and assumes pages of ten rows. A select
 * mode toggled by initSelectView swaps the title and bottom bars, and ends in a mark-as-read
 * request that reloads page one.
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
import com.raltetor.hospital.activities.SearchCautionActivity;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.utils.MyDeviderDecorationd;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.adapter.DeliveryWarningSecondAdapter;
import com.raltetor.hospital.warning.bean.AreaScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateTypeScreenInfo;
import com.raltetor.hospital.warning.bean.DeliverySecondListInfo;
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
 * Acting as View.OnClickListener lets one onClick serve both the injected listeners and the
 * listener set on mLeftLl. VRecyclerView.LoadingListener supplies the pull-to-refresh and
 * load-more callbacks.
 */
public class DeliveryWarningSecondActivity extends BaseActivity implements View.OnClickListener,
        VRecyclerView.LoadingListener {
    private static final String TAG = "DeliveryWarningSecondAc";
    @InjectView(R.id.ll_back)
    LinearLayout mLeftBack;//左上角图标
    @InjectView(R.id.tv_left)
    TextView mLeftTv;
    @InjectView(R.id.ll_left)
    LinearLayout mLeftLl;
    @InjectView(R.id.ll_cancel_select)
    LinearLayout mCancelSelect;
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    @InjectView(R.id.rl_right_search)
    RelativeLayout mRightSearch;
    @InjectView(R.id.warning_right_tv)
    TextView mRightTv;
    @InjectView(R.id.warning_right_comp_ll)
    RelativeLayout mRightCompRl;
    @InjectView(R.id.warning_right_ll)
    RelativeLayout mRightLl;
    @InjectView(R.id.select_first_tv)
    TextView mSelectFirstTv;
    @InjectView(R.id.select_first)
    RelativeLayout mFirstView;
    @InjectView(R.id.select_second_tv)
    TextView mSelectSecondTv;
    @InjectView(R.id.select_second)
    RelativeLayout mSecondView;
    @InjectView(R.id.select_thirdly_tv)
    TextView mSelectThirdlyTv;
    @InjectView(R.id.select_thirdly)
    RelativeLayout mThirdlyView;
    @InjectView(R.id.select_fifth_tv)
    TextView mSelectFifthTv;
    @InjectView(R.id.select_fifth)
    RelativeLayout mSelectFifth;
    @InjectView(R.id.select_four_tv)
    TextView mSelectFourTv;
    @InjectView(R.id.select_four)
    RelativeLayout mFourView;
    @InjectView(R.id.include_top_select)
    LinearLayout mIncloudView;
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

    /**
     * Created in initView, so any method that touches it must run after onInitFindView.
     */
    private DeliveryWarningSecondAdapter mWarningListAdapter;

    /**
     * Rows requested per call. It is normally 10, but onResume widens it so that one page-1
     * request covers every row already shown.
     */
    private int mPageSize = 10;
    /**
     * The page number is 1-based. Page 1 replaces the list and any higher page appends to it.
     */
    private int mCurrPage = 1;
    /**
     * Read from the isTopToClick extra. In initView it decides whether the type filter or the
     * district or level filter is shown, and it is passed on to the search screen.
     */
    private boolean mClick;
    /**
     * Holds every row currently shown, across all loaded pages. Its size drives the paging
     * arithmetic in onResume and onLoadMore.
     */
    private List<DeliverySecondListInfo.DataBean.ResultsBean> mLoadMore = new ArrayList<>();
    /**
     * Assigned each time a popup is built; no other shown code reads it.
     */
    private LinearLayout linearLayout;
    /**
     * Committed wheel positions. Position 0 clears the district, level and type filters, and every
     * other position maps to a filter value when the popup is confirmed.
     */
    private int areasType, schoolType, certificateType, timeLeftType, timeRightType;
    /**
     * Scratch copies of the committed positions. The wheels write only to these, so cancelling or
     * dismissing a popup leaves the filters unchanged.
     */
    private int tempAreasType, tempSchoolType, tempCertificateType, tempTimeRightType, tempTimeLeftType, tempType;
    /**
     * Query values for loadData. A null value drops that parameter from the request entirely.
     */
    private String mSourceId, mTitle, mWarnDate, mAeroCode, mWarnType,mSchoollLevel,mMessageId;
    /**
     * sourceType is read from the userType preference and defaults to -1 when it is absent. A
     * value of -1 matches none of the switch cases in initView or initSelectView.
     */
    private int sourceType, type;
    private MCApplication mMcApplication;
    /**
     * Set from the isSearch extra. When true, initView hides the district, level, search and
     * select controls whatever sourceType is.
     */
    private boolean mIsSearch;
    private String mSchoolId;
    /**
     * Set only when sourceType is 1, from the messageId extra.
     */
    private String mSupplierId;

    /**
     * Each return to this screen reloads from page 1, so changes made elsewhere, such as on the
     * search screen, show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCurrPage = 1;
        // Keeps the already loaded depth. For example, with 30 rows loaded the request is page 1
        // with size 30, and with 4 rows it is page 1 with size 10.
        mPageSize = mLoadMore.size() >= 10 ? mLoadMore.size() : 10;
        loadData();
    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_scope_list;
    }

    /**
     * The layout views are bound before init runs, because initView writes to the injected fields
     * at once.
     */
    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        init();
    }

    /**
     * Reads the intent extras and stored preferences first, because initView copies messageId into
     * a filter field according to sourceType.
     */
    private void init() {
        mMcApplication = MCApplication.getInstance();
        mWarnType = getIntent().getStringExtra("warnType");
        mClick = getIntent().getBooleanExtra("isTopToClick", false);
        mTitle = getIntent().getStringExtra("name");
        // The stored sourceId is sent as targetId on both the list request and the read request.
        mSourceId = VPreferenceUtils.get(this, "sourceId", "").toString();
        // The preference value is cast to Integer, with a default of -1.
        sourceType = (Integer) VPreferenceUtils.get(this, "userType", -1);
        // The same messageId becomes mSupplierId, mSchoollLevel or mAeroCode, depending on
        // sourceType.
        mMessageId = getIntent().getStringExtra("messageId");
        mIsSearch = getIntent().getBooleanExtra("isSearch", false);
        mSchoolId = getIntent().getStringExtra("schoolId");
        initView();
        initTopData();
    }

    /**
     * Left empty; this activity handles its replies in onResponse.
     */
    @Override
    protected void setData(Object o, int tag) {

    }

    /**
     * Left empty; the first list load starts from onResume instead.
     */
    @Override
    protected void onInitData() {

    }

    /**
     * Builds the list query from the current filters and paging state. Each reply arrives in
     * onResponse under WARNDELIVERYLIST_ID.
     */
    private void loadData() {
        // With every filter null this gives "?targetId=" + mSourceId + "&currPage=1&pageSize=10".
        // Each non-null filter adds its own &name=value pair, and the values are concatenated
        // unchanged.
        String params = "?targetId=" + mSourceId
                + (mSchoollLevel == null ? "" : ("&schoolLevel=" + mSchoollLevel))
                + (mWarnDate == null ? "" : ("&warnDate=" + mWarnDate))
                + (mAeroCode == null ? "" : ("&districtId=" + mAeroCode))
                + (mWarnType == null ? "" : ("&warningType=" + mWarnType))
                + (mSupplierId == null ? "" : ("&supplierId=" + mSupplierId))
                + (mSchoolId == null ? "" : ("&schoolSupplierId=" + mSchoolId))
                + "&currPage=" + mCurrPage + "&pageSize=" + mPageSize;
        // The token preference is sent in the edutk header. The id set here is the tag that
        // onResponse switches on.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.WARNDELIVERYLIST_URL + params)
                .id(MCApi.WARNDELIVERYLIST_ID)
                .tag(this)
                .build()
                .execute(callBack);
        Log.d(TAG, "loadData: " + MCApi.WARNDELIVERYLIST_URL + MCApi.WARNDELIVERYLIST_URL + params);
    }

    /**
     * Fetches only the filter lists that are still empty on the shared MCApplication. The replies
     * store them there, so later screens skip these requests.
     */
    private void initTopData() {
        if (mMcApplication.mLevelList.size() == 0) {
            String param = "?" + "sourceType=" + sourceType;
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                    .url(MCApi.WARNCERTIFICATESCREEN_URL + param)
                    .id(MCApi.WARNCERTIFICATESCREEN_ID)
                    .tag(this)
                    .build()
                    .execute(callBack);
        }


        if (mMcApplication.mTypeList.size() == 0) {
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                    .url(MCApi.WARNCERTIFICATETYPESCREEN_URL)
                    .id(MCApi.WARNCERTIFICATETYPESCREEN_ID)
                    .tag(this)
                    .build()
                    .execute(callBack);
        }

        if (mMcApplication.mAreaList.size() == 0) {
            // The literal id 1065 is matched by the case 1065 in onResponse, which stores the area
            // list.
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                    .url(MCApi.WARNAREASCREEN_URL)
                    .id(1065)
                    .tag(this)
                    .build()
                    .execute(callBack);
        }
    }

    /**
     * Sends the adapter's read-tag string unchanged as relationIds, with the same targetId the
     * list query uses.
     */
    private void tagRead() {
        String relationIds = mWarningListAdapter.getReadTags();
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.WARNDELIVERYTAGREAD_URL)
                .id(MCApi.WARNDELIVERYTAGREAD_ID)
                .addParams("relationIds", relationIds)
                .addParams("targetId", mSourceId)
                .tag(this)
                .build()
                .execute(callBack);
        Log.d(TAG, "tagRead: " + relationIds);
    }


    /**
     * Dispatches every reply by the request id that was set when it was sent.
     */
    @Override
    protected void onResponse(String o, int tag) {
        Log.d(TAG, "onResponse: " + o);
        switch (tag) {
            case MCApi.WARNCERTIFICATESCREEN_ID:
                CertificateScreenInfo home = RestServiceJson.getCertificateScreen(o);
                // On a parse failure nothing is stored, so the list stays as it was and is
                // requested again the next time initTopData finds it empty.
                if (home != null && home.getData() != null) {
                    List<CertificateScreenInfo.DataBean.LevelListBean> levelList = home.getData().getLevelList();
                    mMcApplication.setLevelList(levelList);
                }
                break;
            case MCApi.WARNCERTIFICATETYPESCREEN_ID:
                CertificateTypeScreenInfo certificateTypeScreen = RestServiceJson.getCertificateTypeScreen(o);
                if (certificateTypeScreen != null && certificateTypeScreen.getData() != null) {
                    List<CertificateTypeScreenInfo.DataBean> typeList = certificateTypeScreen.getData();
                    mMcApplication.setTypeList(typeList);
                }
                break;
            case 1065:
                AreaScreenInfo areaScreenInfo = RestServiceJson.getAreaScreen(o);
                if (areaScreenInfo != null && areaScreenInfo.getData() != null) {
                    List<AreaScreenInfo.DataBean> areaList = areaScreenInfo.getData();
                    mMcApplication.setAreaList(areaList);
                }
                break;
            case MCApi.WARNDELIVERYLIST_ID:
                // Page 1 is a full reload. The rows are cleared before the reply is parsed, so the
                // reload replaces the old rows instead of adding to them.
                if (mCurrPage == 1) {
                    mLoadMore.clear();
                }
                DeliverySecondListInfo list = RestServiceJson.getDeliverySecondList(o);
                // A reply that cannot be parsed shows a toast and returns without touching the
                // adapter or the no-data panel.
                if (list == null || list.getData() == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // For later pages, an empty result only shows a toast. The adapter is still given
                // the unchanged list with false.
                if (mCurrPage != 1) {
                    if (list.getData().getResults().size() == 0) {
                        ToastCommon.toast(mContext, "没有更多数据");
                    } else {
                        mLoadMore.addAll(list.getData().getResults());
                        ToastCommon.toastSuccess(mContext, "成功加载" + list.getData().getResults().size() + "条数据");
                    }
                    mWarningListAdapter.setDate(mLoadMore, false);
                } else {
                    // An empty first page swaps the list for the no-data panel and returns before
                    // the adapter is updated.
                    mLoadMore.addAll(list.getData().getResults());
                    if (mLoadMore.size() == 0) {
                        mNoDataRl.setVisibility(View.VISIBLE);
                        mVRecyclerView.setVisibility(View.GONE);
                        return;
                    }
                    mNoDataRl.setVisibility(View.GONE);
                    mVRecyclerView.setVisibility(View.VISIBLE);
                    mWarningListAdapter.setDate(mLoadMore, true);
                }
                break;
            case MCApi.WARNDELIVERYTAGREAD_ID:
                TagBean tagBean = RestServiceJson.getTagBean(o);
                if (tagBean == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                } else if (tagBean.getStatus() == 200) {
                    mCurrPage = 1;
                    mPageSize = 10;
                    initSelectView(false);
                    loadData();
                } else {
                    ToastCommon.toast(mContext, "标记已读失败");
                }
                break;
            default:
                break;

        }
    }

    /**
     * Sets the filter bar for the current sourceType, the isTopToClick flag and the search flag.
     * It then wires up the list.
     */
    private void initView() {
        mTopTitle.setText(mTitle);
        mRightLl.setVisibility(View.VISIBLE);
        mSelectFifth.setVisibility(View.VISIBLE);
        mSelectFifthTv.setText("类型");
        mThirdlyView.setVisibility(View.GONE);
        // The third filter is always hidden. Each case decides which of the district, level and
        // type filters appear, and which query field receives messageId.
        switch (sourceType) {
            case 1:
                if (mClick) {
                    mSelectFifth.setVisibility(View.GONE);
                }
                mSelectFourTv.setText("警示日期");
                mRightSearch.setVisibility(View.GONE);
                mFirstView.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);
                // Here messageId is sent as supplierId; the district and level filters and the
                // search icon are hidden.
                mSupplierId = mMessageId;
                break;
            case 2:
                mFirstView.setVisibility(View.GONE);
                mSecondView.setVisibility(mClick ? View.VISIBLE : View.GONE);
                if (mClick) {
                    mSecondView.setVisibility(View.VISIBLE);
                    mSelectFifth.setVisibility(View.GONE);
                    mSelectSecondTv.setText("医院级别");
                } else {
                    mSecondView.setVisibility(View.GONE);
                    mSelectFifth.setVisibility(View.VISIBLE);
                    mSelectFifthTv.setText("类型");
                }
                mSelectFourTv.setText("警示日期");
                // Here messageId is sent as schoolLevel.
                mSchoollLevel = mMessageId;
                mRightSearch.setVisibility(View.VISIBLE);
                break;
            case 0:
                if (mClick) {
                    mFirstView.setVisibility(View.VISIBLE);
                    mSelectFifth.setVisibility(View.GONE);
                    mSelectFirstTv.setText("区县");
                } else {
                    mFirstView.setVisibility(View.GONE);
                    mSelectFifth.setVisibility(View.VISIBLE);
                    mSelectFifthTv.setText("类型");
                }
                mSelectSecondTv.setText("医院级别");
                mSelectFourTv.setText("警示日期");
                // Here messageId is sent as districtId.
                mAeroCode = mMessageId;
                mRightSearch.setVisibility(View.VISIBLE);
                break;
        }
        // Coming from search overrides the switch above. Only the type and date filters can
        // remain, and the search icon and select entry are hidden.
        if ((mIsSearch)) {
            if (mClick) {
                mSelectFifth.setVisibility(View.GONE);
            } else {
                mSelectFifth.setVisibility(View.VISIBLE);
                mSelectFifthTv.setText("类型");
            }
            mFourView.setVisibility(View.VISIBLE);
            mSelectFourTv.setText("警示日期");
            mFirstView.setVisibility(View.GONE);
            mSecondView.setVisibility(View.GONE);
            mRightSearch.setVisibility(View.GONE);
            mRightLl.setVisibility(View.GONE);
        }
        // The adapter is created here, before onResume's first loadData, because the list reply
        // writes into it.
        mVRecyclerView.addItemDecoration(new MyDeviderDecorationd(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVRecyclerView.setLayoutManager(layoutManager);
        mVRecyclerView.setLoadingListener(this);
        mWarningListAdapter = new DeliveryWarningSecondAdapter();
        mVRecyclerView.setAdapter(mWarningListAdapter);

    }

    /**
     * true enters select mode: the filter bar and search icon are hidden, the left button shows a
     * select-all action, and the bottom bar appears. false restores the normal bars. Both end with
     * the bottom bar disabled.
     */
    private void initSelectView(boolean isSelect) {
        if (isSelect) {
            mIncloudView.setVisibility(View.GONE);
            mRightCompRl.setVisibility(View.VISIBLE);
            mRightLl.setVisibility(View.GONE);
            mRightTv.setText("完成");
            mLeftBack.setVisibility(View.GONE);
            mLeftLl.setVisibility(View.VISIBLE);
            // This replaces the injected listener, but both lead to the same onClick, so the
            // behaviour does not change.
            mLeftLl.setOnClickListener(this);
            mLeftTv.setText("全选");
            // The adapter is told which mode to draw; what it changes in its rows is decided
            // inside the adapter.
            mWarningListAdapter.changeView(true);
            mBottomRl.setVisibility(View.VISIBLE);
            mRightSearch.setVisibility(View.GONE);
        } else {
            mCancelSelect.setVisibility(View.GONE);
            mIncloudView.setVisibility(View.VISIBLE);
            mRightCompRl.setVisibility(View.GONE);
            mRightLl.setVisibility(View.VISIBLE);
            mLeftBack.setVisibility(View.VISIBLE);
            mLeftLl.setVisibility(View.GONE);
            mWarningListAdapter.changeView(false);
            mBottomRl.setVisibility(View.GONE);
            // Shows the search icon again for sourceType 2 and 0 and keeps it hidden for 1, which
            // matches initView's choice. It does not consult mIsSearch.
            switch (sourceType) {
                case 1:
                    mRightSearch.setVisibility(View.GONE);
                    break;
                case 2:
                    mRightSearch.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    mRightSearch.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // The bottom bar starts disabled in both modes. Only a later setBottomClick(true) makes
        // the mark-as-read bar tappable.
        setBottomClick(false);
    }

    /**
     * Handles all twelve injected click ids. The popup ids map to the showType values 1 to 5 used
     * in showPopwindow.
     */
    @Override
    @OnClick({R.id.warning_right_comp_ll, R.id.warning_right_ll, R.id.bottom_rl, R.id.ll_back, R.id.ll_left, R.id.rl_right_search,
            R.id.select_first, R.id.select_second, R.id.select_four
            , R.id.ll_cancel_select, R.id.select_fifth, R.id.select_thirdly})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.warning_right_ll:
                initSelectView(true);
                break;
            case R.id.warning_right_comp_ll:
                initSelectView(false);
                break;
            case R.id.rl_right_search:
                // Opens the search screen with type 2 and the current filters.
                Intent intent = new Intent(mContext, SearchCautionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("warningStat", mWarnType);
                // messageId is passed as districtId for every sourceType, next to the separate
                // aeroCode value.
                bundle.putString("districtId", mMessageId);
                bundle.putBoolean("isTopToClick", mClick);
                bundle.putString("schoolLevel", mSchoollLevel);
                bundle.putString("aeroCode", mAeroCode);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.select_first:
                showPopwindow(1);
                break;
            case R.id.select_second:
                showPopwindow(2);
                break;
            case R.id.select_four:
                showPopwindow(4);
                break;
            case R.id.select_fifth:
                showPopwindow(5);
                break;
            case R.id.select_thirdly:
                showPopwindow(3);
                break;
            // Select-all and cancel swap visibility through isSelectAll, so only one of the two
            // left buttons is visible at a time.
            case R.id.ll_left:
                mWarningListAdapter.clickAll(true);
                isSelectAll(true);
                break;
            case R.id.ll_cancel_select:
                mWarningListAdapter.clickAll(false);
                isSelectAll(false);
                break;

            // The bar is made non-clickable by setBottomClick(false), so this runs only after
            // something has enabled it.
            case R.id.bottom_rl:
                tagRead();

                break;
        }
    }

    /**
     * Both the clickable state and the look of the bar change together. While it is not clickable,
     * taps never reach the bottom_rl case in onClick.
     */
    public void setBottomClick(boolean flag) {
        if (flag) {
            mBottomRl.setClickable(true);
            mBottomIv.setImageResource(R.mipmap.warnread);
            mBottomTv.setTextColor(getResources().getColor(R.color.tag_read_click));
            mBottomRl.setBackgroundResource(R.color.tag_read_click_bg);
        } else {
            mBottomRl.setClickable(false);
            mBottomIv.setImageResource(R.mipmap.warnunread);
            mBottomTv.setTextColor(getResources().getColor(R.color.tag_read_unclick));
            mBottomRl.setBackgroundResource(R.color.tag_read_unclick_bg);
        }

    }

    /**
     * true shows the cancel button in place of select-all, and false reverses this.
     */
    public void isSelectAll(boolean flag) {
        if (flag) {
            mLeftLl.setVisibility(View.GONE);
            mCancelSelect.setVisibility(View.VISIBLE);
        } else {
            mLeftLl.setVisibility(View.VISIBLE);
            mCancelSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new wheel popup on each call for one filter, where showType 1 to 5 matches the
     * onClick cases. The wheels edit only the temp copies, and only the sure button commits them
     * and reloads.
     */
    private void showPopwindow(final int showType) {
        //初始化临时值
        tempAreasType = areasType;
        tempSchoolType = schoolType;
        tempCertificateType = certificateType;
        tempTimeLeftType = timeLeftType;
        tempTimeRightType = timeRightType;
        tempType = type;

        // The bounds are set so that setCompoundDrawables, which does not size drawables itself,
        // draws the arrows at their natural size.
        final Drawable nav_down = getResources().getDrawable(R.mipmap.select_down);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        final Drawable nav_up = getResources().getDrawable(R.mipmap.select_up);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());

        // 用于PopupWindow的View
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.warning_popwindow_loopview, null);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，
        // 第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        final MyPopupWindow window = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否能获得焦点
        window.setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件
        window.setOutsideTouchable(true);
        // 设置PopupWindow的背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);

        // All these views are looked up in the popup's own content view, not in the activity's
        // layout.
        linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_teach_pre);
        TextView cancleText = (TextView) contentView.findViewById(R.id.cancle);
        TextView sureText = (TextView) contentView.findViewById(R.id.sure);
        final LoopView pop_loopview = (LoopView) contentView.findViewById(R.id.pop_loopview);
        switch (showType) {
            case 1:
                mSelectFirstTv.setCompoundDrawables(null, null, nav_up, null);
                pop_loopview.setItems(mMcApplication.areas);
                // The wheel opens at the committed position, which matches the temp copy made
                // above.
                pop_loopview.setInitPosition(areasType);
                pop_loopview.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempAreasType = index;
                    }
                });
                break;
            case 2:
                mSelectSecondTv.setCompoundDrawables(null, null, nav_up, null);
                pop_loopview.setItems(mMcApplication.schoolLvs);
                pop_loopview.setInitPosition(schoolType);
                pop_loopview.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempSchoolType = index;
                    }
                });
                break;

            // This case loads the certificate list but does not change any arrow, and its position
            // is not committed by the sure handler.
            case 3:
                pop_loopview.setItems(mMcApplication.certificates);
                pop_loopview.setInitPosition(certificateType);
                pop_loopview.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempCertificateType = index;
                    }
                });
                break;
            case 5:
                mSelectFifthTv.setCompoundDrawables(null, null, nav_up, null);
                pop_loopview.setItems(mMcApplication.types);
                // tempType is reset from type at the top of this method. If the type wheel is
                // confirmed without being scrolled, it commits the position shown.
                pop_loopview.setInitPosition(type);
                pop_loopview.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tempType = index;
                    }
                });
                break;
            case 4:
                mSelectFourTv.setCompoundDrawables(null, null, nav_up, null);
                // Only the date filter uses the second wheel. It is made visible here, and the
                // left and right parts are picked separately.
                LoopView pop_loopview_right = (LoopView) contentView.findViewById(R.id.pop_loopview_right);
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
        // These settings apply to the main wheel after the switch has filled it.
        pop_loopview.setViewPadding(350, 0, 350, 0);
        pop_loopview.setTextSize(16);
        pop_loopview.setNotLoop();

        // Drops the popup below the filter bar.
        window.showAsDropDown(mIncloudView);

        // Cancel only closes the popup. The temp values are thrown away and reset again on the
        // next open.
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Commits the temp position for the open filter, maps it to a query value, and reloads the
        // list.
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (showType) {
                    case 1:
                        areasType = tempAreasType;
                        mSelectFirstTv.setText(mMcApplication.areas.get(areasType));
                        // Wheel position n uses area list entry n-1. For example, position 3 sends
                        // the key of mAreaList.get(2), and position 0 clears the filter.
                        if (areasType == 0) {
                            mAeroCode = null;
                        } else {
                            mAeroCode = "" + mMcApplication.mAreaList.get(areasType - 1).getKey();
                        }
                        break;
                    case 2:
                        schoolType = tempSchoolType;
                        mSelectSecondTv.setText(mMcApplication.schoolLvs.get(schoolType));
                        if (schoolType == 0) {
                            mSchoollLevel = null;
                        } else {
                            // This uses the same one-position offset as the area filter, applied
                            // to the level list.
                            mSchoollLevel = "" + mMcApplication.mLevelList.get(schoolType - 1).getKey();
                        }

                        break;
                    case 5:
                        type = tempType;
                        mSelectFifthTv.setText(mMcApplication.types.get(type));
                        // Position 0 drops warningType, and positions 1 and 2 send "1" and "2".
                        // Any other position keeps the previous mWarnType.
                        switch (type) {
                            case 0:
                                mWarnType = null;
                                break;
                            case 1:
                                mWarnType = "1";
                                break;
                            case 2:
                                mWarnType = "2";
                                break;
                        }
                        break;
                    case 4:
                        timeLeftType = tempTimeLeftType;
                        timeRightType = tempTimeRightType;
                        // The label joins the two date parts with a slash, but the query value
                        // concatenates them with no separator.
                        mSelectFourTv.setText(mMcApplication.timeLefts.get(timeLeftType) + "/" + mMcApplication.timeRights.get(timeRightType));
                        mWarnDate = mMcApplication.timeLefts.get(timeLeftType)
                                + mMcApplication.timeRights.get(timeRightType);

                        break;
                    default:
                        break;
                }
                // Any confirmed filter resets to page 1, and the page size goes back to 10.
                mCurrPage = 1;
                mPageSize = 10;
                loadData();
                window.dismiss();
            }
        });

        // Restores the down arrow on all five filter labels, whichever filter was opened, for
        // cancel, confirm or an outside tap.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectFirstTv.setCompoundDrawables(null, null, nav_down, null);
                mSelectSecondTv.setCompoundDrawables(null, null, nav_down, null);
                mSelectThirdlyTv.setCompoundDrawables(null, null, nav_down, null);
                mSelectFourTv.setCompoundDrawables(null, null, nav_down, null);
                mSelectFifthTv.setCompoundDrawables(null, null, nav_down, null);
            }
        });
    }

    /**
     * The reload starts after one second. It always goes back to page 1 with size 10, which drops
     * any deeper page count that onResume had kept.
     */
    @Override
    public void onRefresh() {
        mCurrPage = 1;
        mPageSize = 10;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
                // refreshComplete is called as soon as the request is sent, not when its reply
                // arrives.
                mVRecyclerView.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Works out the next page from how many rows are loaded, assuming every full page holds
     * exactly ten rows.
     */
    @Override
    public void onLoadMore() {
        // With 20 rows, i is 0 and j is 2, so page 3 is requested. With 25 rows, i is 5, so the
        // last page was partial and the page value is set but nothing is requested.
        int i = mLoadMore.size() % 10;
        int j = mLoadMore.size() / 10;
        mCurrPage = j + (i > 0 ? 2 : 1);
        mPageSize = 10;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A partial last page means the server has no more rows, so a toast is shown
                // instead of a request.
                if (i > 0) {
                    ToastCommon.toast(mContext, "没有更多数据");
                } else {
                    loadData();
                }
                mVRecyclerView.loadMoreComplete();
            }
        }, 1000);
    }
}
