/*
 * Shows one of four warning summaries on the home screen and switches between them through a title
 * dropdown or through string events on EventBus. showPage records the page in the static
 * mCurrPage, sets up the header block, and sends a POST request tagged with a per-page id. Replies
 * arrive in onResponse by that id, are parsed into the matching bean, and are turned into rows in
 * mLlItem. Tapping a row or a header box opens a second-level activity whose extras depend on
 * mCurrPage. onInitFindView must bind the views and read the source id, user type and canteen mode
 * before any page is shown, because showPage and every loader read them.
 */
package com.raltetor.hospital.warning.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.raltetor.hospital.activities.InformActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.fragments.VDataFragment;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.activity.CertificateWarningSecondActivity;
import com.raltetor.hospital.warning.activity.CheckWarningSecondActivity;
import com.raltetor.hospital.warning.activity.DeliveryWarningSecondActivity;
import com.raltetor.hospital.warning.activity.ProtectWarningSecondActivity;
import com.raltetor.hospital.warning.bean.CertificateHomeInfo;
import com.raltetor.hospital.warning.bean.CheckHomeInfo;
import com.raltetor.hospital.warning.bean.DeliveryHomeInfo;
import com.raltetor.hospital.warning.bean.ProtectHomeInfo;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：
 * 主页预警Fragment
 */
public class RetroWarnFragment extends VDataFragment {

    /**
     * Simple class name, used as the log tag in onMessageEvent.
     */
    public static final String TAG = RetroWarnFragment.class.getSimpleName();
    @InjectView(R.id.base_ll)
    LinearLayout mBaseLl;
    @InjectView(R.id.warning_title_tv)
    TextView mWarningTitleTv;
    @InjectView(R.id.group_mind_text_tv)
    TextView mGroupMindTextTv;
    @InjectView(R.id.warning_arrow_iv)
    ImageView mWarningArrowIv;
    @InjectView(R.id.group_right)
    RelativeLayout mGroupRight;
    @InjectView(R.id.warning_line_view)
    View mWarningLineView;
    @InjectView(R.id.right_view)
    View mRightView;
    @InjectView(R.id.left_view)
    View mLeftView;
    @InjectView(R.id.iv_invest_user)
    ImageView mIvInvestUser;
    @InjectView(R.id.warning_title_ll)
    LinearLayout mWarningTitleLl;
    @InjectView(R.id.iv_invest_message)
    ImageView mIvInvestMessage;
    @InjectView(R.id.group_left)
    RelativeLayout mGroupLeft;
    @InjectView(R.id.group_mind)
    RelativeLayout mGroupMind;
    @InjectView(R.id.top_title_rl)
    RelativeLayout mTopTitleRl;
    @InjectView(R.id.group_left_num_tv)
    TextView mGroupLeftNum;
    @InjectView(R.id.group_left_text_tv)
    TextView mLeftText;
    @InjectView(R.id.manage_left)
    LinearLayout mManageLeft;
    @InjectView(R.id.group_mind_num_tv)
    TextView mGroupMindNum;
    @InjectView(R.id.manage_mind)
    LinearLayout mManageMind;
    @InjectView(R.id.group_right_num_tv)
    TextView mGroupRightNum;
    @InjectView(R.id.group_right_text_tv)
    TextView mRightText;
    @InjectView(R.id.manage_right)
    LinearLayout mManageRight;
    @InjectView(R.id.all_num_tv)
    TextView mAllNum;
    @InjectView(R.id.iv)
    ImageView mIv;
    @InjectView(R.id.record)
    RelativeLayout mRecord;
    @InjectView(R.id.ll)
    LinearLayout mLl;
    @InjectView(R.id.warning_item_ll)
    LinearLayout mLlItem;
    /**
     * The page constants double as indexes into mTitles, and showTitles compares its loop index
     * against them. Page 0 is the certificate page, 1 the protect page, 2 the delivery page and 3
     * the check page.
     */
    private final static int PAGER_CERFITI = 0;
    private final static int PAGER_PROTECT = 1;
    private final static int PAGER_DELIVERY = 2;
    private final static int PAGER_CHECK = 3;
    /**
     * Static, so the page choice is shared by every instance and outlives a recreated view.
     * onResume reopens whichever page was last shown.
     */
    public static int mCurrPage = 0;
    private Context mContext;
    private CertificateHomeInfo mCertifiHome;
    private DeliveryHomeInfo mDeliveryHome;
    private ProtectHomeInfo mProtectHome;
    /**
     * Popup for the title menu, built lazily on the first showTitles call and reused afterwards.
     */
    private PopupWindow mPw;
    /**
     * User type from preferences, 0 when unset. A value of 1 hides the delivery page when canteen
     * mode is 0, and it is the only value that shows the check item in the menu.
     */
    private int mSourceType;
    private String mSourceId;
    /**
     * Canteen mode from preferences, -1 when unset. Only the value 0, together with user type 1,
     * blocks the delivery page.
     */
    private int mCanteeMode;
    private CheckHomeInfo mCheckHome;

    /**
     * The list order must match the PAGER_ constants, because showPage calls mTitles.get(pager)
     * and showTitles builds one menu row per index.
     */
    private List<String> mTitles = new ArrayList<String>() {
        {
            add("证件预警");
            add("过保警示");
            add("物流配送警示");
            add("验收差异警示");
        }
    };

    public static Fragment newInstance(String text) {
        RetroWarnFragment homeFragment = new RetroWarnFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Layout inflated for this fragment, containing every id bound by ViewInjector.
     */
    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_retro_warn;
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitFindView(View view) {
        // Binding comes first because everything below, and any event delivered during register,
        // uses the bound fields.
        ButterKnife.inject(this, view);
        mContext = getContext();
        mSourceId = VPreferenceUtils.get(getActivity(), "sourceId", "").toString();
        // The preference getter returns Object, so (int) casts it to Integer and unboxes it. A
        // value stored under another type would throw here.
        mSourceType = (int) VPreferenceUtils.get(getActivity(), "userType", 0);
        mCanteeMode = (int) VPreferenceUtils.get(getActivity(), "canteenMode", -1);
        // Registered last because the subscriber is sticky. A String event posted earlier can be
        // delivered during this call, and its handler runs showPage, which needs the views and
        // preference values set above.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets the title first, so a pager outside 0..3 throws in mTitles.get before the switch is
     * reached. For example, pager 2 shows mTitles[2], stores mCurrPage = 2, shows the mLl block,
     * relabels the header for delivery, and then either toasts or sends the request.
     */
    private void showPage(int pager) {
        mWarningTitleTv.setText(mTitles.get(pager));
        switch (pager) {
            case PAGER_CERFITI:
                mCurrPage = PAGER_CERFITI;
                mLl.setVisibility(View.VISIBLE);
                // The header view is set up before the request goes out, so the labels are already
                // in place when onResponse fills in only the numbers.
                initCertifiContentView();
                loadCerfitiData();
                break;
            case PAGER_PROTECT:
                mCurrPage = PAGER_PROTECT;
                // The protect and check pages hide the whole mLl block and show only the row list.
                mLl.setVisibility(View.GONE);
                loadProtectData();
                break;
            case PAGER_DELIVERY:
                mCurrPage = PAGER_DELIVERY;
                mLl.setVisibility(View.VISIBLE);
                initDeliveryContentView();
                // With user type 1 and canteen mode 0, no delivery request is sent, so onResponse
                // receives nothing for this page.
                if (mSourceType == 1 && mCanteeMode == 0) {
                    ToastCommon.toast(mContext, "无权限加载数据");
                } else {
                    loadDeliveryData();
                }
                break;
            case PAGER_CHECK:
                mCurrPage = PAGER_CHECK;
                mLl.setVisibility(View.GONE);
                loadCheckData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current page on every resume, which refreshes the counts after returning
        // from a second-level activity.
        showPage(mCurrPage);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before ButterKnife.reset nulls the view fields, so no event can reach
        // showPage once those fields are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Switches on the id passed to .id() when the request was built. Each case parses the raw
     * reply into its bean. When the reply or its data is null, the rows are cleared and a toast is
     * shown instead of rendering.
     */
    @Override
    protected void onResponse(String response, int id) {
        switch (id) {
            case MCApi.WARNCERTIFICATEHOME_ID:
                mCertifiHome = RestServiceJson.getCertificateHome(response);
                if (mCertifiHome == null || mCertifiHome.getData() == null) {
                    mLlItem.removeAllViews();
                    ToastCommon.toast(getContext(), getResources().getString(R.string.get_data_exstion));
                    return;
                }
                initCerfitiContentData(mCertifiHome);
                break;
            case MCApi.WARNDELIVERYHOME_ID:
                // Logs the raw delivery reply under the tag --he.
                Log.d("--he", "warn: " + response.toString());
                mDeliveryHome = RestServiceJson.getDeliveryHome(response);
                if (mDeliveryHome == null || mDeliveryHome.getData() == null) {
                    mLlItem.removeAllViews();
                    ToastCommon.toast(getContext(), getResources().getString(R.string.get_data_exstion));
                    return;
                }
                initDeliveryContentData(mDeliveryHome);
                break;
            case MCApi.WARNPROTECTHOME_ID:
                mProtectHome = RestServiceJson.getProtectHome(response);
                if (mProtectHome == null || mProtectHome.getData() == null) {
                    mLlItem.removeAllViews();
                    ToastCommon.toast(getContext(), getResources().getString(R.string.get_data_exstion));
                    return;
                }
                initProtectContentData(mProtectHome);
                break;
            case MCApi.WARNCHECKHOME_ID:
                mCheckHome = RestServiceJson.getCheckHome(response);
                if (mCheckHome == null || mCheckHome.getData() == null) {
                    mLlItem.removeAllViews();
                    ToastCommon.toast(getContext(), getResources().getString(R.string.get_data_exstion));
                    return;
                }
                initCheckContentData(mCheckHome);
                break;
        }
    }

    /**
     * Clears and rebuilds mLlItem with one warning_fragment_home_item row per data entry. A count
     * of 0 leaves the dot invisible and the count text empty. A count of 3 shows the dot and the
     * text "3条".
     */
    private void initCheckContentData(final CheckHomeInfo checkHome) {
        if (checkHome == null || checkHome.getData() == null) return;
        final List<CheckHomeInfo.DataBean> data = checkHome.getData();
        mLlItem.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // The bean is final so the click listener below can capture the entry for its own row.
            final CheckHomeInfo.DataBean bean = data.get(i);
            View inflate = View.inflate(getContext(), R.layout.warning_fragment_home_item, null);
            TextView LvNumTv = inflate.findViewById(R.id.lv_num_tv);
            TextView LvTv = inflate.findViewById(R.id.lv_tv);
            ImageView point = inflate.findViewById(R.id.point);
            // INVISIBLE rather than GONE keeps the dot's space, so rows with and without a dot
            // stay aligned.
            point.setVisibility(bean.getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
            LvNumTv.setText(bean.getNum() == 0 ? "" : bean.getNum() + "条");
            LvTv.setText(bean.getName());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the check detail screen with the row's name and its id as paramId.
                    Intent intent = new Intent(getActivity(), CheckWarningSecondActivity.class);
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("paramId", bean.getId());
                    startActivity(intent);
                }
            });
            mLlItem.addView(inflate);
        }
    }

    /**
     * Same row building as the check page, over ProtectHomeInfo entries. Its click also passes the
     * entry's schoolLevel.
     */
    private void initProtectContentData(final ProtectHomeInfo protectHome) {
        if (protectHome == null || protectHome.getData() == null) return;
        final List<ProtectHomeInfo.DataBean> data = protectHome.getData();
        mLlItem.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final ProtectHomeInfo.DataBean bean = data.get(i);
            View inflate = View.inflate(getContext(), R.layout.warning_fragment_home_item, null);
            TextView LvNumTv = inflate.findViewById(R.id.lv_num_tv);
            TextView LvTv = inflate.findViewById(R.id.lv_tv);
            ImageView point = (ImageView) inflate.findViewById(R.id.point);
            point.setVisibility(bean.getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
            LvNumTv.setText(bean.getNum() == 0 ? "" : bean.getNum() + "条");
            LvTv.setText(bean.getName());
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the protect detail screen with the row's name, its id as paramId, and
                    // its schoolLevel.
                    Intent intent = new Intent(getActivity(), ProtectWarningSecondActivity.class);
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("paramId", bean.getId());
                    intent.putExtra("schoolLevel", bean.getSchoolLevel());
                    startActivity(intent);
                }
            });
            mLlItem.addView(inflate);
        }
    }

    /**
     * Unlike the protect and check renderers there is no null guard here, so it depends on the
     * check done in onResponse. Position goes to the left count and client to the right. The total
     * is their sum, so position 2 and client 5 give "共7条".
     */
    private void initDeliveryContentData(DeliveryHomeInfo deliveryHome) {
        mGroupLeftNum.setText(deliveryHome.getData().getPosition() + "");
        mGroupRightNum.setText(deliveryHome.getData().getClient() + "");
        mAllNum.setText("共" + (deliveryHome.getData().getPosition() + deliveryHome.getData().getClient()) + "条");
        //初始化条目
        mLlItem.removeAllViews();
        for (int i = 0; i < deliveryHome.getData().getWarnMessage().size(); i++) {
            // Captured as final for the listener. The display lines below read the same element
            // again through get(i).
            final DeliveryHomeInfo.DataBean.WarnMessageBean bean = deliveryHome.getData().getWarnMessage().get(i);
            View inflate = View.inflate(getContext(), R.layout.warning_fragment_home_item, null);
            TextView LvNumTv = inflate.findViewById(R.id.lv_num_tv);
            TextView LvTv = inflate.findViewById(R.id.lv_tv);
            ImageView point = (ImageView) inflate.findViewById(R.id.point);
            LvTv.setText(deliveryHome.getData().getWarnMessage().get(i).getMessageName());
            point.setVisibility(deliveryHome.getData().getWarnMessage().get(i).getMessageCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            LvNumTv.setText(deliveryHome.getData().getWarnMessage().get(i).getMessageCount() == 0 ? "" : deliveryHome.getData().getWarnMessage().get(i).getMessageCount() + "条");
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DeliveryWarningSecondActivity.class);
                    // false marks a row click. The header boxes in onViewClicked send true
                    // together with a warnType instead of a messageId.
                    intent.putExtra("isTopToClick", false);
                    intent.putExtra("name", bean.getMessageName());
                    intent.putExtra("messageId", bean.getMessageId());
                    startActivity(intent);
                }
            });
            mLlItem.addView(inflate);
        }
    }

    /**
     * Fills the three header counts from num1 (left), num3 (middle) and num2 (right), so the
     * middle box takes num3. mAllNum is not changed here and keeps the link text set by
     * initCertifiContentView.
     */
    private void initCerfitiContentData(CertificateHomeInfo certifiHome) {
        mGroupLeftNum.setText(certifiHome.getData().getNum1() + "");
        mGroupMindNum.setText(certifiHome.getData().getNum3() + "");
        mGroupRightNum.setText(certifiHome.getData().getNum2() + "");
        //初始化条目
        mLlItem.removeAllViews();
        // Each row's count and dot follow the same zero rule as the other renderers, and clicking
        // a row passes its id and name.
        for (int i = 0; i < certifiHome.getData().getMapList().size(); i++) {
            final CertificateHomeInfo.DataBean.MapListBean bean = certifiHome.getData().getMapList().get(i);
            //获取条目
            View inflate = View.inflate(getContext(), R.layout.warning_fragment_home_item, null);
            TextView LvTv = inflate.findViewById(R.id.lv_tv);
            TextView LvNumTv = inflate.findViewById(R.id.lv_num_tv);
            ImageView point = (ImageView) inflate.findViewById(R.id.point);
            LvTv.setText(certifiHome.getData().getMapList().get(i).getName());
            point.setVisibility(certifiHome.getData().getMapList().get(i).getNum() == 0 ? View.INVISIBLE : View.VISIBLE);
            LvNumTv.setText(certifiHome.getData().getMapList().get(i).getNum() == 0 ? "" : certifiHome.getData().getMapList().get(i).getNum() + "条");
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CertificateWarningSecondActivity.class);
                    // false tells the certificate detail screen this came from a list row, not
                    // from a header box with a type code.
                    intent.putExtra("isTopToClick", false);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("name", bean.getName());
                    startActivity(intent);
                }
            });
            mLlItem.addView(inflate);
        }
    }

    /**
     * Hides the middle group and the mIv view, relabels the left and right boxes, and recolors
     * their bars with the delivery colors. The total text is written later by
     * initDeliveryContentData.
     */
    private void initDeliveryContentView() {
        mGroupMind.setVisibility(View.GONE);
        mIv.setVisibility(View.GONE);
        mLeftText.setText("目的地偏离");
        mRightText.setText("终端未开启");
        mLeftView.setBackgroundColor(getResources().getColor(R.color.warn_left_view));
        mRightView.setBackgroundColor(getResources().getColor(R.color.warn_right_view));
    }

    /**
     * Undoes what initDeliveryContentView hides and relabels, so switching from delivery back to
     * certificates restores the three-box header. It also sets mAllNum to the link text that opens
     * the cleared-records list.
     */
    private void initCertifiContentView() {
        mGroupMind.setVisibility(View.VISIBLE);
        mIv.setVisibility(View.VISIBLE);
        mLeftText.setText("未处理");
        mRightText.setText("审核中");
        mAllNum.setText("查看已消除记录");
        mLeftView.setBackgroundColor(getResources().getColor(R.color.left_view_bg));
        mRightView.setBackgroundColor(getResources().getColor(R.color.right_view_bg));
    }

    //物流配送预警
    private void loadDeliveryData() {
        // Sends the stored token as the edutk header, or an empty string when none is saved. The
        // source id is appended straight to the URL path, and the request is tagged with this
        // fragment.
        VOkHttpUtils.post().addHeader("edutk",
                VPreferenceUtils.get(getActivity(), "token", "").toString())
                .url(MCApi.WARNDELIVERYHOME_URL + mSourceId)
                .id(MCApi.WARNDELIVERYHOME_ID).tag(this).build().execute(callBack);
    }

    //证件预警
    private void loadCerfitiData() {
        // Certificate parameters go in a hand-built query string on the URL, whereas the protect
        // and check loaders send theirs with addParams.
        String jsonParam = "?sourceType=" + mSourceType + "&sourceId=" + mSourceId;
        VOkHttpUtils.post().addHeader("edutk",
                VPreferenceUtils.get(getActivity(),
                        "token", "").toString())
                .url(MCApi.WARNCERTIFICATEHOME_URL + jsonParam)
                .id(MCApi.WARNCERTIFICATEHOME_ID).tag(this).build().execute(callBack);
    }

    //过保预警
    private void loadProtectData() {
        // Sends sourceId and sourceType as request params. The type is turned into a String by
        // concatenating it with "".
        VOkHttpUtils.post().addHeader("edutk",
                VPreferenceUtils.get(getActivity(), "token", "").toString())
                .url(MCApi.WARNPROTECTHOME_URL)
                .addParams("sourceId", mSourceId)
                .addParams("sourceType", mSourceType + "")
                .id(MCApi.WARNPROTECTHOME_ID).tag(this).build().execute(callBack);
    }

    //验收差异预警
    private void loadCheckData() {
        // Same request shape as loadProtectData, with the check URL and response id.
        VOkHttpUtils.post().addHeader("edutk",
                VPreferenceUtils.get(getActivity(), "token", "").toString())
                .url(MCApi.WARNCHECKHOME_URL)
                .addParams("sourceId", mSourceId)
                .addParams("sourceType", mSourceType + "")
                .id(MCApi.WARNCHECKHOME_ID).tag(this).build().execute(callBack);
    }

    /**
     * Maps navigation strings to pages. "home_warn" leaves the current page as it is, and unknown
     * strings are ignored. Because the subscription is sticky, the last posted String is delivered
     * again on each register. For example, "home_deviate" leads to showPage(2), which still
     * applies the delivery permission check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(String event) {
        Log.d(TAG, "onMessageEvent() called with: event = [" + event + "]");
        switch (event) {
            case "home_warn":
                break;
            case "home_check":
                showPage(PAGER_CHECK);
                break;
            case "home_paper":
                showPage(PAGER_CERFITI);
                break;
            case "home_deviate":
                showPage(PAGER_DELIVERY);
                break;
            case "home_scope":
                showPage(PAGER_PROTECT);
                break;
        }
    }

    /**
     * Dispatches by view id. Each header box opens a detail screen only for the pages that use it:
     * the certificate page sends type codes 1 (left), 3 (middle), 2 (right) and 4 (record), and
     * the delivery page sends warnType 1 (left) and 2 (right). On other pages these clicks do
     * nothing.
     */
    @OnClick({R.id.warning_title_ll, R.id.iv_invest_user, R.id.iv_invest_message,
            R.id.manage_left, R.id.manage_mind, R.id.manage_right, R.id.record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.warning_title_ll: //标题弹窗
                showTitles();
                break;
            case R.id.iv_invest_user: //用户
                // Posts a plain (non-sticky) event for whichever subscriber handles the user
                // screen.
                EventBus.getDefault().post("home_user");
                break;
            case R.id.iv_invest_message: //消息中心
                // Opens the message-center screen.
                Intent iDispaly = new Intent(mContext, InformActivity.class);
                startActivity(iDispaly);
                break;
            case R.id.manage_left: //左侧
                switch (mCurrPage) {
                    case PAGER_CERFITI: //证件
                        Intent intent = new Intent(getActivity(), CertificateWarningSecondActivity.class);
                        intent.putExtra("type", "1");
                        // true marks a header-box click. The detail screen then gets a type code
                        // instead of a row id.
                        intent.putExtra("isTopToClick", true);
                        intent.putExtra("name", "未处理");
                        startActivity(intent);
                        break;
                    case PAGER_DELIVERY: //物流
                        Intent intent1 = new Intent(getActivity(), DeliveryWarningSecondActivity.class);
                        intent1.putExtra("isTopToClick", true);
                        intent1.putExtra("warnType", "1");
                        intent1.putExtra("name", "目的地偏离");
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.manage_mind: //中间，仅证件页
                switch (mCurrPage) {
                    case PAGER_CERFITI:
                        Intent intent1 = new Intent(getActivity(), CertificateWarningSecondActivity.class);
                        intent1.putExtra("type", "3");
                        intent1.putExtra("isTopToClick", true);
                        intent1.putExtra("name", "已驳回");
                        startActivity(intent1);
                        break;
                }
                break;
            case R.id.manage_right: //右侧
                switch (mCurrPage) {
                    case PAGER_CERFITI:
                        Intent intent = new Intent(getActivity(), CertificateWarningSecondActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("isTopToClick", true);
                        intent.putExtra("name", "审核中");
                        startActivity(intent);
                        break;
                    case PAGER_DELIVERY:
                        Intent intent2 = new Intent(getActivity(), DeliveryWarningSecondActivity.class);
                        intent2.putExtra("isTopToClick", true);
                        intent2.putExtra("warnType", "2");
                        intent2.putExtra("name", "终端未开启");
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
                break;
            // The record link is acted on only on the certificate page, where it opens the cleared
            // records with type 4.
            case R.id.record:
                switch (mCurrPage) {
                    case PAGER_CERFITI:
                        Intent intent = new Intent(getActivity(), CertificateWarningSecondActivity.class);
                        intent.putExtra("type", "4");
                        intent.putExtra("isTopToClick", true);
                        intent.putExtra("name", "已消除");
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    //显示头部标题的菜单
    public void showTitles() {
        if (mPw == null) {
            View view = View.inflate(mContext, R.layout.item_pop_viewall, null);
            LinearLayout popView = (LinearLayout) view.findViewById(R.id.pop_ll);
            for (int i = 0; i < mTitles.size(); i++) {
                // Copies the loop index into a final local so each row's listener keeps its own
                // page number.
                final int temp = i;
                View inflate = View.inflate(mContext, R.layout.item_pop_week, null);
                TextView suppliersNameTv = (TextView) inflate.findViewById(R.id.suppliers_name);
                suppliersNameTv.setText(mTitles.get(i));
                //无权限时隐藏该菜单
                if (i == PAGER_DELIVERY && (mSourceType == 1 && mCanteeMode == 0)) {
                    inflate.setVisibility(View.GONE);
                }
                //物流配送警示二级菜单
                if (i == PAGER_CHECK && (mSourceType != 1)) {
                    inflate.setVisibility(View.GONE);
                }
                popView.addView(inflate);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPage(temp);
                        // Dismissing fires the OnDismissListener set below, which resets the arrow
                        // icon.
                        mPw.dismiss();
                    }
                });
            }
            //1.创建一个popwindow
            WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            // The popup spans the full display width.
            int width = wm.getDefaultDisplay().getWidth();
            // The height is the base layout minus the title bar, so the popup covers everything
            // below the title. For example, 1800 - 150 = 1650 px. Both views must already be laid
            // out, since getHeight is 0 before layout.
            int windowHeight = mBaseLl.getHeight();
            int height = mTopTitleRl.getHeight();
            //高度为总布局减去标题栏
            mPw = new PopupWindow(view,
                    width, windowHeight - height);
            //让pw成为焦点
            mPw.setFocusable(true);
            // Together with the background drawable set below, lets touches outside the popup
            // dismiss it.
            mPw.setOutsideTouchable(true);
            //设置半透明背景
            ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.translucent));
            // The translucent background dims the content under the menu, and a popup needs a
            // background for outside touches to dismiss it on older Android versions.
            mPw.setBackgroundDrawable(dw);
            //当PopWindow消失的时候，修改箭头的显示图片
            mPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, whether from a row tap, the overlay or an outside
                    // touch.
                    mWarningArrowIv.setImageResource(R.mipmap.arrows_down);
                }
            });
            //图层透明，点击图层的时候消失
            view.findViewById(R.id.tra_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the transparent overlay area closes the menu without changing the
                    // page.
                    mPw.dismiss();
                }
            });
        }
        //3.设置显示的位置
        if (!mPw.isShowing()) {
            //相对于标题下的分割线
            mPw.showAsDropDown(mWarningLineView);
            //修改箭头的显示图片
            mWarningArrowIv.setImageResource(R.mipmap.arrows_up);
        }
    }

}
