/*
 * Shows a paged list of certificate warnings from the server, narrowed by up to four picker
 * filters, and lets the user select rows and mark them read. onInitFindView binds the views and
 * reads the user type and id from preferences. init then reads the intent extras, decides which
 * filters show and requests any option list that the shared MCApplication still holds empty. Every
 * request carries an id and comes back through onResponse, which fills the shared lists or the
 * mLoadMore buffer. Picker confirmation, refresh, load-more, a successful mark-read and onResume
 * all set the paging fields and call initData, which rebuilds the query from the current filter
 * fields.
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
import com.raltetor.hospital.warning.adapter.CertificateWarningSecondAdapter;
import com.raltetor.hospital.warning.bean.AreaScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateScreenInfo;
import com.raltetor.hospital.warning.bean.CertificateSecondListInfo;
import com.raltetor.hospital.warning.bean.CertificateTypeScreenInfo;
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
 * Implements VRecyclerView.LoadingListener so that pull-to-refresh and scroll-to-end on the list
 * call onRefresh and onLoadMore below.
 */
public class CertificateWarningSecondActivity extends BaseActivity implements VRecyclerView.LoadingListener {

    @InjectView(R.id.ll_back)
    LinearLayout          mLeftBack;            // 左侧返回键
    @InjectView(R.id.tv_left)
    TextView              mLeftTv;              // 左侧全选/取消全选

    @InjectView(R.id.ll_left)
    LinearLayout          mLeftLl;
    @InjectView(R.id.ll_cancel_select)
    LinearLayout          mCancelSelect;
    @InjectView(R.id.top_title)
    TextView              title;
    @InjectView(R.id.warning_right_tv)
    TextView              mRightTv;             // 右侧完成
    @InjectView(R.id.warning_right_comp_ll)
    RelativeLayout        mRightCompRl;         // 右侧完成
    @InjectView(R.id.warning_right_ll)
    RelativeLayout        mRightLl;             // 右侧标记已读
    @InjectView(R.id.select_first_tv)
    TextView              mSelectFirstTv;       // 第一个选项名称：区县
    @InjectView(R.id.select_first)
    RelativeLayout        mFirstView;
    @InjectView(R.id.select_second_tv)
    TextView              mSelectSecondTv;      // 第二个选项名称：医院级别
    @InjectView(R.id.select_second)
    RelativeLayout        mSecondView;
    @InjectView(R.id.select_thirdly_tv)
    TextView              mSelectThirdlyTv;     // 第三个选项名称：证件类型
    @InjectView(R.id.select_thirdly)
    RelativeLayout        mThirdlyView;
    @InjectView(R.id.select_four_tv)
    TextView              mSelectFourTv;        // 第四个选项名称：预警日期
    @InjectView(R.id.select_four)
    RelativeLayout        mFourView;
    @InjectView(R.id.include_top_select)
    LinearLayout          mIncloudView;
    @InjectView(R.id.fl_content)
    VRecyclerView         mVRecyclerView;
    @InjectView(R.id.no_data_rl)
    RelativeLayout        mNoDataRl;
    @InjectView(R.id.bottom_iv)
    ImageView             mBottomIv;            // 底部图标
    @InjectView(R.id.bottom_tv)
    TextView              mBottomTv;            // 底部标记已读内容
    @InjectView(R.id.bottom_rl)
    RelativeLayout        mBottomRl;            // 底部条
    @InjectView(R.id.rl_right_search)
    RelativeLayout        mRightSearch;

    /**
     * Holds the option lists shared across screens. Each label list (areas, schoolLvs,
     * certificates, timeLefts, timeRights) is read by wheel index. For the first three, label
     * index n matches key-list element n-1, so index 0 means "no filter".
     */
    private MCApplication mMcApplication;
    /**
     * The committed wheel index for the certificate-type picker. It starts at 0, which the confirm
     * handler maps to no licType filter.
     */
    private int           certificateType;     // 证型
    private int           timeLeftType;        // 时间左Id
    private int           timeRightType;       // 时间右Id
    private int           areasType;            // 地区选择标记
    private int           schoolType;          // 学校类型标记
    /**
     * The temp fields hold wheel positions while a popup is open. showPopwindow copies the
     * committed values in, the wheel listeners overwrite them, and only the confirm button copies
     * them back, so cancel leaves the committed index unchanged.
     */
    private int           tempAreasType;        // 地区选择标记存储值
    private int           tempSchoolType;      // 学校类型标记存储值
    private int           tempCertificateType; // 证型存储值
    private int           tempTimeLeftType;    // 时间左Id存储值
    private int           tempTimeRightType;   // 时间右Id存储值
    private LinearLayout  linearLayout;
    /**
     * The user type from preferences. It selects the filter layout in initView and in
     * initSelectView, and it decides whether the second picker writes mId or mSchoolLevel.
     */
    private int           mSourceType;
    /**
     * Taken from the intent "id" extra and sent as paramId. For user type 2, the second picker
     * replaces it with a level key, or with null at index 0.
     */
    private String        mId;
    /**
     * Comes from the "isTopToClick" extra. It is passed to the adapter and the search screen, and
     * it decides whether the first or second filter is shown.
     */
    private boolean       mClick;
    private String        mTitle;
    /**
     * When true, initView hides the area and level filters, the search button and the mark-read
     * entry, whatever the user type.
     */
    private boolean       mIsSearch;
    /**
     * Each of these filter fields is left out of the list query while it is null, so null means
     * "not filtered".
     */
    private String        mWarnTime;           // 预警时间
    private String        mLicType;            // 许可类型
    private String        mSchoolLevel;        // 医院级别
    private String        mAeroCode;           // 区县代码
    /**
     * Filled from the intent "type" extra and only forwarded, to the list query and to the search
     * screen.
     */
    private String        mWarningStat;        // 预警状态
    private String        mSchoolId;
    private String        mSourceId;

    private static final String TAG = "CertificateWarningSecon";

    /**
     * 当前加载页
     */
    private int              mCurrPage   = 1;
    /**
     * 页面显示数据条数
     */
    private int              mPageSize   = 10;
    /**
     * 加载到的数据
     */
    private List<CertificateSecondListInfo.DataBean> mLoadMore = new ArrayList<>();

    /**
     * Created in initView and used by every later step, such as selection mode, mark-read and
     * setDate. Nothing may touch it before initView runs. mCurrPage is 1-based, and the value 1
     * makes onResponse replace the buffer rather than append to it.
     */
    private CertificateWarningSecondAdapter mWarningListAdapter;

    /**
     * The returned layout must contain every id the view injector binds, or inject fails.
     */
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_scope_list;
    }

    /**
     * ButterKnife.inject must come first, because init and initView write straight to the bound
     * fields.
     */
    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);    // 界面控件绑定
        // If no userType is stored, the value falls back to 0, and the screen then uses the type-0
        // filter layout.
        mSourceType = (int)VPreferenceUtils.get(this, "userType", 0);     // 用户类型
        mSourceId = VPreferenceUtils.get(this, "sourceId", "").toString();  // 用户ID
        init();
    }

    /**
     * The intent extras must be read before initView, which uses mTitle, mClick and mIsSearch.
     * initTopData only fetches option lists and does not depend on them.
     */
    private void init() {
        mMcApplication = MCApplication.getInstance();   // 获取MCApplication实例
        Intent intent = getIntent();
        mWarningStat = intent.getStringExtra("type");           // 获取上个界面传递的对应预警等级
        mClick = intent.getBooleanExtra("isTopToClick", false); // 是否由顶部点击进入
        mId = intent.getStringExtra("id");                      // 获取区县ID
        mTitle = intent.getStringExtra("name");                 // 获取标题
        mIsSearch = intent.getBooleanExtra("isSearch", false);  // 是否来自搜索
        mSchoolId = intent.getStringExtra("schoolId");

        // No list request is sent here. The list is first requested by initData from onResume.
        initView();
        initTopData();
    }

    /**
     * Sets up the header and filter bar for the user type, then lets search mode override it, and
     * attaches the layout manager, divider, loading listener and adapter to the list.
     */
    private void initView() {
        title.setText(mTitle);
        mRightLl.setVisibility(View.VISIBLE);
        // A user type other than 0, 1 or 2 matches no case, so the labels and visibility stay as
        // the layout defines them.
        switch (mSourceType) {// 用户类型
            case 0:
                // For type 0, the area filter shows only when mClick is true and mIsSearch is
                // false. For example, mClick=true and mIsSearch=false gives VISIBLE, while
                // mIsSearch=true gives GONE whatever mClick is.
                mFirstView.setVisibility(mIsSearch ? View.GONE : mClick ? View.VISIBLE : View.GONE);
                mSelectFirstTv.setText("区县");
                mSelectSecondTv.setText("医院级别");
                mSelectThirdlyTv.setText("证件类型");
                mSelectFourTv.setText("预警日期");
                mRightSearch.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFirstView.setVisibility(View.GONE);
                mSecondView.setVisibility(View.GONE);
                mSelectThirdlyTv.setText("证件类型");
                mSelectFourTv.setText("预警日期");
                mRightSearch.setVisibility(View.GONE);
                break;
            case 2:
                mFirstView.setVisibility(View.GONE);
                // For type 2, the level filter follows the same rule: it is VISIBLE only when
                // mClick is true and mIsSearch is false.
                mSecondView.setVisibility(mClick ? mIsSearch ? View.GONE : View.VISIBLE : View.GONE);
                mSelectSecondTv.setText("医院级别");
                mSelectThirdlyTv.setText("证件类型");
                mSelectFourTv.setText("预警日期");
                mRightSearch.setVisibility(View.VISIBLE);
                break;
        }
        if (mIsSearch) {
            mFirstView.setVisibility(View.GONE);
            mSecondView.setVisibility(View.GONE);
            mThirdlyView.setVisibility(View.VISIBLE);
            mFourView.setVisibility(View.VISIBLE);
            mSelectThirdlyTv.setText("证件类型");
            mSelectFourTv.setText("预警日期");
            mRightSearch.setVisibility(View.GONE);
            mRightLl.setVisibility(View.GONE);
        }



        mVRecyclerView.addItemDecoration(new MyDeviderDecorationd(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVRecyclerView.setLayoutManager(layoutManager);
        mVRecyclerView.setLoadingListener(this);
        // mClick is fixed when the adapter is built, so it cannot change for the life of this
        // screen.
        mWarningListAdapter = new CertificateWarningSecondAdapter(mClick);
        mVRecyclerView.setAdapter(mWarningListAdapter);


    }

    /**
     * Each of the three option lists is requested only while its shared list is empty. After one
     * successful load, later screens reuse it. A failed or empty response leaves the list empty,
     * so the next call asks again.
     */
    private void initTopData() {
        if ( mMcApplication.mLevelList.size() == 0) {
            // This reads the same userType preference as onInitFindView but falls back to -1, and
            // the value goes into the URL as sourceType.
            int  type = (int)VPreferenceUtils.get(CertificateWarningSecondActivity.this,"userType",-1);
            String   url2 = MCApi.WARNCERTIFICATESCREEN_URL+"?sourceType="+type;
            VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(url2)
                .id(MCApi.WARNCERTIFICATESCREEN_ID).tag(this)
                .build().execute(callBack);
        }

        if ( mMcApplication.mTypeList.size() == 0 ) {
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                    .url(MCApi.WARNCERTIFICATETYPESCREEN_URL)
                    .id(MCApi.WARNCERTIFICATETYPESCREEN_ID).tag(this)
                    .build().execute(callBack);
        }

        // The literal id 1065 must stay equal to the literal case in onResponse that stores the
        // area list.
        if ( mMcApplication.mAreaList.size() == 0) {
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                    .url(MCApi.WARNAREASCREEN_URL)
                    .id(1065).tag(this)
                    .build().execute(callBack);
        }
    }

    /**
     * Appends each optional filter only when its field is non-null, then the paging fields. For
     * example, with user type 0, only mWarningStat set to "2", page 1 and size 10, the query is
     * ?sourceId=…&sourceType=0&warningStat=2&currPage=1&pageSize=10. Callers must set mCurrPage
     * and mPageSize before calling.
     */
    private  void initData(){
        // 获取列表接口
        String param = "?sourceId=" + mSourceId +          // 用户ID
                "&sourceType=" +  mSourceType +            // 用户类型
                ( mWarnTime == null ? "" : "&warnTime=" + mWarnTime )   +      // 预警时间
                ( mSchoolLevel == null?"":"&schoolLevel="+mSchoolLevel)+                    // 医院级别
                ( mLicType  ==  null?"":"&licType="+ mLicType) +       // 许可类型
                ( mAeroCode ==  null?"":"&districtId="+ mAeroCode) +   // 区县
                ( mWarningStat == null ?"":"&warningStat="+mWarningStat) +           // 预警状态
                ( mId == null?"":"&paramId="+mId) +
                (mSchoolId == null?"":"&schoolId="+mSchoolId) +
                "&currPage=" + mCurrPage +
                "&pageSize=" + mPageSize ;
        // The request id routes the reply to the list case in onResponse, where mCurrPage decides
        // whether it replaces or extends mLoadMore.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.WARNCERTIFICATELIST_URL + param)
                .id(MCApi.WARNCERTIFICATELIST_ID).tag(this)
                .build().execute(callBack);
        Log.d(TAG, "initData::: "+MCApi.WARNCERTIFICATELIST_URL+param);

    }

    /**
     * Takes the selected warning ids and school ids as strings whose format the adapter decides,
     * and sends them as form parameters. onResponse reloads the list only when the reply's status
     * is 200.
     */
    private void  tagRead () {
        String  warningIds = mWarningListAdapter.getReadTags();
        String  schoolIds = mWarningListAdapter.getSchoolIds();
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.WARNCERTIFICATETAGREAD_URL)
                .addParams("warningIds",warningIds)
                .addParams("schoolIds", schoolIds)
                .addParams("sourceId", mSourceId)
                .id(MCApi.WARNCERTIFICATETAGREAD_ID).tag(this)
                .build().execute(callBack);
        Log.d(TAG, "tagRead: "+MCApi.WARNCERTIFICATETAGREAD_URL);
        Log.d(TAG, "tagRead: "+warningIds);
    }

    /**
     * Does nothing; this screen handles every reply in onResponse.
     */
    @Override
    protected void setData(Object response, int id) {
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Dispatches on the id each request was built with. Option-list replies update MCApplication,
     * list replies update mLoadMore and the adapter, and the mark-read reply triggers a reload.
     */
    @Override
    protected void onResponse(String response, int id) {
        Log.d(TAG, "onResponse: "+response);
        switch (id){
            // 区县列表
            case 1065:
                AreaScreenInfo areaScreen = RestServiceJson.getAreaScreen(response);
                // A null parse result or null data leaves the shared list empty, so initTopData
                // requests it again the next time it runs.
                if ( areaScreen != null) {
                    if (areaScreen.getData() != null)  {
                        List<AreaScreenInfo.DataBean> data = areaScreen.getData();
                        mMcApplication.setAreaList(data);
                    }
                }
                break;
            case MCApi.WARNCERTIFICATESCREEN_ID:
                CertificateScreenInfo home  = RestServiceJson.  getCertificateScreen (response);
                if (home != null ) {
                    if (home.getData() != null) {
                        // Only the level list is kept from this reply. The second picker maps its
                        // index n to element n-1 of this list.
                        List<CertificateScreenInfo.DataBean.LevelListBean> dataBean = home.getData().getLevelList();
                        mMcApplication.setLevelList(dataBean);

                    }
                }
                break;
            case MCApi.WARNCERTIFICATETYPESCREEN_ID:
                CertificateTypeScreenInfo certificateTypeScreen = RestServiceJson.getCertificateTypeScreen(response);
                if (certificateTypeScreen != null) {

                    if (certificateTypeScreen.getData() != null) {
                        List<CertificateTypeScreenInfo.DataBean> data = certificateTypeScreen.getData();
                        mMcApplication.setTypeList(data);
                    }
                }

                break;
            case MCApi.WARNCERTIFICATELIST_ID: //证件预警列表
                // The buffer is cleared before parsing, so a first page always replaces earlier
                // rows and never appends to them.
                if (mCurrPage == 1) {
                    mLoadMore.clear();
                }
                CertificateSecondListInfo listScopeResultInfo = RestServiceJson.getCertificateSecondList(response);
                // A reply that cannot be parsed shows an error toast and returns before the
                // adapter or the views change.
                if (listScopeResultInfo == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // For later pages, an empty reply keeps the buffer and shows "no more data". The
                // adapter is refreshed with false in both outcomes.
                if (mCurrPage != 1 ) {
                    if (listScopeResultInfo.getData().size() == 0) {
                        ToastCommon.toast(mContext, "没有更多数据");
                    } else {
                        mLoadMore.addAll(listScopeResultInfo.getData());
                        ToastCommon.toastSuccess(mContext, "成功加载" + listScopeResultInfo.getData().size() + "条数据");
                    }

                    mWarningListAdapter.setDate(mLoadMore, false);
                }else {
                    mLoadMore.addAll(listScopeResultInfo.getData());
                    // An empty first page shows the no-data view and hides the list, then returns
                    // without updating the adapter.
                    if (mLoadMore.size() == 0) {
                        mNoDataRl.setVisibility(View.VISIBLE);
                        mVRecyclerView.setVisibility(View.GONE);
                        return;
                    }
                    mNoDataRl.setVisibility( View.GONE);
                    mVRecyclerView.setVisibility(View.VISIBLE);
                    mWarningListAdapter.setDate(mLoadMore,true);
                }
                break;
            case MCApi.WARNCERTIFICATETAGREAD_ID:
                TagBean    tagBean = RestServiceJson.getTagBean(response);
                if ( tagBean == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // Only status 200 counts as success. It leaves selection mode, resets to page 1
                // with size 10, and reloads.
                if ( tagBean.getStatus() == 200 ) {
                    mCurrPage = 1;
                    mPageSize = 10;
                    initSelectView(false);
                    initData();
                }else {
                    ToastCommon.toast(mContext,"标记已读失败");
                }
            break;
        }

    }

    /**
     * Swaps the two left header buttons so that exactly one of "select all" and "cancel selection"
     * is visible.
     */
    public void isSelectAll( boolean isAll) {
        if (isAll) {
            mLeftLl.setVisibility(View.GONE);
            mCancelSelect.setVisibility(View.VISIBLE);
        }else {
            mCancelSelect.setVisibility(View.GONE);
            mLeftLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all eleven ids, so each id here must also get its listener in the view
     * injector.
     */
    @OnClick({ R.id.warning_right_comp_ll, R.id.warning_right_ll, R.id.ll_back, R.id.select_first,
         R.id.select_second, R.id.select_thirdly, R.id.select_four, R.id.ll_left, R.id.ll_cancel_select,
          R.id.bottom_rl,R.id.rl_right_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:      // 返回键
                finish();
                break;
            case R.id.warning_right_comp_ll:
                // 完成
                initSelectView(false);
                break;
            case R.id.warning_right_ll:
                // 标记已读
                initSelectView(true);
                break;
            // The numbers 1 to 4 passed to showPopwindow must match its two switch statements,
            // which choose both the wheel data and how the confirm button stores the choice.
            case R.id.select_first: // 区县
                showPopwindow(1);
                break;
            case R.id.select_second: // 医院级别
                showPopwindow(2);
                break;
            case R.id.select_thirdly: // 证件类型
                showPopwindow(3);
                break;
            case R.id.select_four: // 预警日期
                showPopwindow(4);
                break;
            // The adapter marks every row selected, and the header then swaps to the cancel
            // button.
            case R.id.ll_left:
                mWarningListAdapter.clickAll(true);
                isSelectAll(true);
                break;
            case R.id.ll_cancel_select:
                mWarningListAdapter.clickAll(false);
                isSelectAll(false);
                break;
            case R.id.bottom_rl:
                tagRead();
                break;
            // The search screen receives the current filters; note that mId is sent under the key
            // districtId.
            case R.id.rl_right_search:
                //  点击搜索键,
                Intent intents = new Intent(CertificateWarningSecondActivity.this,SearchCautionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("warningStat", mWarningStat);
                bundle.putString("districtId", mId);
                bundle.putString("schoolLevel", mSchoolLevel);
                bundle.putBoolean("isTopClick", mClick);
                bundle.putString("aeroCode", mAeroCode);
                intents.putExtras(bundle);
                startActivity(intents);
                break;

        }
    }

    /**
     * With true, the screen enters selection mode: it hides the filter bar, back button and search
     * button, and shows "select all", "done" and the bottom bar. With false, it reverses this and
     * restores the search button by user type, as initView does. Both paths end with the mark-read
     * bar disabled.
     */
    private void  initSelectView( boolean isSelect) {
            if (isSelect) {
                mIncloudView.setVisibility(View.GONE);
                mRightCompRl.setVisibility(View.VISIBLE);
                mRightLl.setVisibility(View.GONE);
                mRightTv.setText("完成");
                mLeftBack.setVisibility(View.GONE);
                mLeftLl.setVisibility(View.VISIBLE);
                mLeftTv.setText("全选");
                mWarningListAdapter.changeView(true);
                mBottomRl.setVisibility(View.VISIBLE);
                mRightSearch.setVisibility(View.GONE);
            }else {
                mCancelSelect.setVisibility(View.GONE);
                mIncloudView.setVisibility(View.VISIBLE);
                mRightCompRl.setVisibility(View.GONE);
                mRightLl.setVisibility(View.VISIBLE);
                mLeftBack.setVisibility(View.VISIBLE);
                mLeftLl.setVisibility(View.GONE);
                mWarningListAdapter.changeView(false);
                mBottomRl.setVisibility(View.GONE);
                switch (mSourceType) {
                    case 0:
                        mRightSearch.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mRightSearch.setVisibility(View.GONE);
                        break;
                    case 2:
                        mRightSearch.setVisibility(View.VISIBLE);
                        break;
                }

            }
        // Runs for both branches, so the mark-read bar always starts unclickable until
        // setBottomClick(true) is called.
        setBottomClick(false);
    }

    /**
     * Changes clickability and look together. With false, the bar ignores taps, so onViewClicked
     * never reaches tagRead through it.
     */
    public    void  setBottomClick ( boolean isClick ) {
        if ( isClick) {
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

    // 选择对应View
    private void  showPopwindow ( final int showType  ) {
        // showPopwindow starts by copying the committed indices into the temp fields, so the wheel
        // listeners change only the temps until confirm is pressed.
        tempAreasType = areasType ;
        tempSchoolType = schoolType;
        tempCertificateType = certificateType;
        tempTimeLeftType = timeLeftType;
        tempTimeRightType = timeRightType;
        // 向下图标
        final Drawable nav_down = getResources().getDrawable(R.mipmap.select_down);
        // setCompoundDrawables draws a drawable with its current bounds, and these drawables start
        // with zero bounds. Without setBounds, the arrows would not appear.
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());

        // 向上图标
        final Drawable nav_up = getResources().getDrawable(R.mipmap.select_up);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View pop = inflater.inflate(R.layout.warning_popwindow_loopview, null);
        final MyPopupWindow pop_window = new MyPopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a background together let a tap outside the popup or
        // the back key dismiss it.
        pop_window.setFocusable(true);
        pop_window.setOutsideTouchable(true);
        //设置背景透明
        ColorDrawable dw = new ColorDrawable(0);
        pop_window.setBackgroundDrawable(dw);

        linearLayout = ((LinearLayout) pop.findViewById(R.id.ll_teach_pre));
        TextView cancle = ((TextView) pop.findViewById(R.id.cancle));
        TextView sure = ((TextView) pop.findViewById(R.id.sure));
        LoopView pop_loopview = ((LoopView) pop.findViewById(R.id.pop_loopview));
        // Each case turns the matching label's arrow up, fills the wheel from the shared label
        // list and starts it at the committed index.
        switch ( showType ) {
            case 1:     // 区县
                mSelectFirstTv.setCompoundDrawables(null,null,nav_up,null);
                pop_loopview.setItems(mMcApplication.areas);
                pop_loopview.setInitPosition(areasType);
                pop_loopview.setListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(int index) {
                        tempAreasType = index;
                    }
                });
                break;
            case 2:     // 医院级别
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
            case 3:     // 证件类型
                mSelectThirdlyTv.setCompoundDrawables(null,null,nav_up,null);
                pop_loopview.setItems(mMcApplication.certificates);
                pop_loopview.setInitPosition(certificateType);
                pop_loopview.setListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(int index) {
                        tempCertificateType = index;
                    }
                });
                break;
            case 4:     // 预警日期
                mSelectFourTv.setCompoundDrawables(null,null,nav_up,null);
                // Only the date picker uses the second wheel, which is shown for this case alone.
                final LoopView pop_loopview_right = ((LoopView) pop.findViewById(R.id.pop_loopview_right));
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
        }
        // These settings come after the switch so that the main wheel gets them for every picker
        // type.
        pop_loopview.setViewPadding(350, 0, 350, 0);
        pop_loopview.setTextSize(16);
        pop_loopview.setNotLoop();
        //显示在下拉指示器的位置
        pop_window.showAsDropDown(mIncloudView);
        // Cancel only dismisses the popup. The temp indices are discarded, because the next open
        // copies them again from the committed fields.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_window.dismiss();
            }
        });

        // Confirm commits the temp index and turns it into a filter. Index 0 sets the filter to
        // null, and index n uses the key of element n-1. For example, areasType 3 gives mAeroCode
        // equal to the key of mAreaList.get(2).
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (showType) {
                    case 1:
                        areasType = tempAreasType;
                        mSelectFirstTv.setText(mMcApplication.areas.get(areasType));
                        if ( areasType == 0 ) {
                            mAeroCode = null;
                        }else {
                            mAeroCode = ""+  mMcApplication.mAreaList.get(areasType-1).getKey();
                        }
                        break;
                    case 2 :
                        schoolType = tempSchoolType;
                        mSelectSecondTv.setText(mMcApplication.schoolLvs.get(schoolType));
                        // For user type 2, the level picker drives mId, which is sent as paramId.
                        // Every other type drives mSchoolLevel.
                        if ( schoolType == 0 ){
                            if ( mSourceType == 2) {
                                mId = null;
                            }else {
                                mSchoolLevel = null;
                            }
                        }else {
                            if ( mSourceType == 2) {
                                mId = ""+  mMcApplication.mLevelList.get(schoolType-1).getKey();
                            }else {
                                mSchoolLevel= ""+  mMcApplication.mLevelList.get(schoolType-1).getKey();
                            }
                        }
                        break;
                    case 3 ://证件类型
                        certificateType = tempCertificateType;
                        mSelectThirdlyTv.setText( mMcApplication.certificates.get(certificateType));
                        if (certificateType == 0){
                            mLicType = null;
                        }else {
                            mLicType = ""+mMcApplication.mTypeList.get(certificateType-1).getKey();
                        }
                        break;
                    case 4://预警日期
                        timeLeftType = tempTimeLeftType;
                        timeRightType = tempTimeRightType;
                        // The label joins the two wheel items with "/", while the query value
                        // joins them with "-". For items L and R, the label is "L/R" and mWarnTime
                        // is "L-R".
                        mSelectFourTv.setText(mMcApplication.timeLefts.get(timeLeftType)
                                +"/"+mMcApplication.timeRights.get(timeRightType));
                        mSelectFourTv.setCompoundDrawables(null,null,nav_up,null);
                        mWarnTime = mMcApplication.timeLefts.get(timeLeftType)+"-"
                                +mMcApplication.timeRights.get(timeRightType);
                        break;
                }
                // Any confirmed choice restarts the list from page 1 with size 10.
                mCurrPage = 1;
                mPageSize = 10;
                initData();
                pop_window.dismiss();
            }
        });
        // Dismissal resets all four arrows whichever picker opened, so cancel, confirm and outside
        // taps all end in the same state.
        pop_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectFirstTv.setCompoundDrawables(null,null,nav_down,null);
                mSelectSecondTv.setCompoundDrawables(null,null,nav_down,null);
                mSelectThirdlyTv.setCompoundDrawables(null,null,nav_down,null);
                mSelectFourTv.setCompoundDrawables(null,null,nav_down,null);
            }
        });
    }

    /**
     * 刷新加载数据
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 with size 10. The request goes out after a one-second delay, and
        // refreshComplete runs as soon as it is queued, not when onResponse arrives.
        mCurrPage = 1;
        mPageSize = 10;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                mVRecyclerView.refreshComplete();

            }
        }, 1000);

    }

    /**
     * Works out the next page from the buffer size in pages of 10. With 20 rows, i=0 and j=2, so
     * page 3 is requested. With 25 rows, i=5, so the page is set to 4 but no request is sent,
     * because the last page came back short.
     */
    @Override
    public void onLoadMore() {
        int i = mLoadMore.size() % 10;
        int j = mLoadMore.size() / 10;
        mCurrPage = j + (i > 0 ? 2 : 1);
        mPageSize = 10;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // i is never reassigned, so the anonymous Runnable can read it.
                if (i > 0) {
                    ToastCommon.toast(mContext, "没有更多数据");
                } else {
                    initData();
                }
                mVRecyclerView.loadMoreComplete();

            }
        }, 1000);

    }

    /**
     * Reloads everything shown so far as a single first page. Thirty buffered rows give page 1
     * with size 30, which replaces the buffer. An empty buffer gives size 10, and this is also how
     * the first load happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCurrPage = 1;
        mPageSize = mLoadMore.size() >= 10 ? mLoadMore.size() : 10;
        initData();
    }
}
