/*
 * Shows the detail of one expiry warning and lets the user remind, warn or clear it.
 * onInitFindView binds views, reads the user type and source id from preferences and the warning
 * and school ids from the intent, and marks the warning read. Every onResume calls initData, which
 * fetches the detail; onResponse then splits by request id and fills the top fields, the button
 * row and the record list from mData. Clearing goes through a dialog to cleanWarn, and a
 * successful clear calls initData again so the page refreshes. Remind and warn open
 * WarningAlertActivity with values taken from mData.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.bean.ProtectDetailInfo;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.raltetor.hospital.wheelview.OnClickWithCancelAndConfirmListener;
import com.raltetor.hospital.wheelview.ProtectDetDialog;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.List;

/**
 * 过保警示详情界面
 */
public class ProtectWarningDetailActivity extends BaseActivity {
    private static final String TAG = "ProtectWarningDetailAct";
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    @InjectView(R.id.material_tv)
    TextView mMaterialTv;
    @InjectView(R.id.batch_tv)
    TextView mBatchTv;
    @InjectView(R.id.warn_date_tv)
    TextView mWarnDateTv;
    @InjectView(R.id.delivery_date_tv)
    TextView mDeliveryDateTv;
    @InjectView(R.id.pro_name_tv)
    TextView mProNameTv;
    @InjectView(R.id.warn_unit_tv)
    TextView mWarnUnitTv;
    @InjectView(R.id.car_tv)
    TextView mCarTv;
    @InjectView(R.id.driver_tv)
    TextView mDriverTv;
    @InjectView(R.id.production_date_tv)
    TextView mProductionDateTv;
    @InjectView(R.id.keep_date_tv)
    TextView mKeepDateTv;
    @InjectView(R.id.state_tv)
    TextView mStateTv;
    @InjectView(R.id.item_ll)
    LinearLayout mItemLl;
    @InjectView(R.id.warn_bt)
    Button mWarnBt;
    @InjectView(R.id.warned_bt)
    Button mWarnedBt;
    @InjectView(R.id.warning_bt)
    Button mWarningBt;
    @InjectView(R.id.clean_warn_bt)
    Button mCleanWarnBt;
    @InjectView(R.id.view31)
    View view31;
    @InjectView(R.id.already_warning_bt)
    Button alreadyWarningBt;
    @InjectView(R.id.view3_0)
    View view30;
    @InjectView(R.id.bt3_ll)
    LinearLayout bt3Ll;
    @InjectView(R.id.warn_record_ll)
    LinearLayout mWarnRecordLl;
    @InjectView(R.id.warning_counts)
    TextView mWarningCountsTv;
    @InjectView(R.id.car_info_ll)
    LinearLayout mCarInfoLl;
    @InjectView(R.id.driver_info_ll)
    LinearLayout mDriverInfoLl;


    /**
     * Stays null until the first detail response arrives. cleanWarn and toAlertActivity check it,
     * together with its warn detail, and show a toast instead of acting while either is missing.
     */
    private ProtectDetailInfo.DataBean mData;
    private String mSourceId;
    /**
     * Read from the "userType" preference, with 0 as the default. initButton uses it to choose
     * which buttons to show.
     */
    private int mSourceType;
    private String mWarnMasterId;
    private String mSchoolId;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_protect_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // The preference is cast to int, so the stored "userType" value must be an Integer;
        // sourceId is turned into a String with toString.
        mSourceType = (int) VPreferenceUtils.get(this, "userType", 0);
        mSourceId = VPreferenceUtils.get(this, "sourceId", "").toString();
        mWarnMasterId = getIntent().getStringExtra("warnMasterId");
        mSchoolId = getIntent().getStringExtra("schoolId");
        // The mark-read call is skipped unless both intent extras are present. The title and the
        // later fetch still go ahead either way.
        if (mWarnMasterId != null && mSchoolId != null) {
            //标记已读
            tagRead(mWarnMasterId, mSchoolId);
        }
        mTopTitle.setText("过保警示详情");
    }

    /**
     * 标记已读
     *
     * @param warningId
     * @param schoolId
     */
    private void tagRead(String warningId, String schoolId) {
        // The single ids are sent under the plural parameter names warningIds and schoolIds. The
        // reply comes back to onResponse under WARNCERTIFICATETAGREAD_ID, where it is ignored.
        String urlString = MCApi.WARNCERTIFICATETAGREAD_URL;
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(urlString)
                .id(MCApi.WARNCERTIFICATETAGREAD_ID)
                .addParams("warningIds", warningId)
                .addParams("schoolIds", schoolId)
                .addParams("sourceId", mSourceId)
                .tag(this)
                .build()
                .execute(callBack);
    }

    /**
     * 请求数据
     */
    private void initData() {
        // The query string is built by plain concatenation with no encoding. For example, warning
        // id a1, source id s, type 1 and school id k give
        // ?warningId=a1&sourceId=s&sourceType=1&schoolId=k.
        String jsonParam = "?warningId=" + mWarnMasterId +
                "&sourceId=" + mSourceId +
                "&sourceType=" + mSourceType +
                "&schoolId=" + mSchoolId;

        String urlString3 = MCApi.WARNPROTECTDETAIL_URL + jsonParam;
        VOkHttpUtils.get()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(urlString3)
                .id(MCApi.WARNPROTECTDETAIL_ID)
                .tag(this)
                .build()
                .execute(callBack);

        Log.d(TAG, "initData: ");

    }

    @Override
    protected void onInitData() {

    }

    /**
     * 消除预警
     */
    private void cleanWarn(String msg) {
        // The id comes from the fetched detail rather than the intent, so clearing is refused
        // until a detail response with a warn detail has been stored.
        if (mData == null || mData.getWarnDetail() == null) {
            ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
            return;
        }
        String urlString = MCApi.CLEANWARNPROTECT_URL;
        // The text typed in the dialog is sent as desc, and the reply is handled under
        // CLEANWARNPROTECT_ID in onResponse.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(urlString)
                .id(MCApi.CLEANWARNPROTECT_ID)
                .addParams("warningId", mData.getWarnDetail().getWarnMasterId())
                .addParams("sourceId", mSourceId)
                .addParams("desc", msg)
                .addParams("schoolId", mSchoolId)
                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        Log.d(TAG, "onResponse: ");
        // Every request in this activity uses the same callBack, so the request id is the only way
        // to tell which reply this is.
        switch (id) {
            case MCApi.WARNCERTIFICATETAGREAD_ID:

                break;
            case MCApi.WARNPROTECTDETAIL_ID:
                ProtectDetailInfo protectDetailInfo = RestServiceJson.getProtectDetail(response);
                if (protectDetailInfo == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                    return;
                }
                // mData is replaced even when the new data or its warn detail is null; in that
                // case the screen keeps showing what it showed before.
                mData = protectDetailInfo.getData();
                if (mData != null && mData.getWarnDetail() != null) {
                    initDataWithTop(mData.getWarnDetail(), mData.getIsDeliveryAttr());
                    initButton(mData.getIsWarn(), mData.getWarnDetail().getWarnStat());
                    // A null record list hides the record area. An empty list gets the same result
                    // inside initDataWithBottom.
                    if (mData.getWarnDetail().getOwhhList() != null) {
                        initDataWithBottom(mData.getWarnDetail().getOwhhList());
                    } else {
                        mWarnRecordLl.setVisibility(View.GONE);
                    }
                }
                break;
            case MCApi.CLEANWARNPROTECT_ID:
                BaseBean info = RestServiceJson.getBaseInfo(response);
                if (info != null) {
                    // Only status 200 counts as success, and it triggers initData again so the
                    // state and buttons reflect the clear. Any other status shows the server's
                    // message.
                    if (info.getStatus() == 200) {
                        ToastCommon.toast(mContext, "消除预警成功");
                        initData();
                    } else {
                        ToastCommon.toast(mContext, info.getMessage());
                    }
                } else {
                    ToastCommon.toast(mContext, "消除预警失败,请重试");
                }
                break;
        }

    }

    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * 填充上面的信息
     *
     * @param detail
     */
    private void initDataWithTop(ProtectDetailInfo.DataBean.WarnDetailBean detail, int isDelivery) {
        mMaterialTv.setText(detail.getMaterialName());
        mBatchTv.setText(detail.getBatchNo());
        // Each timestamp is turned into a year.month.day string by TimeUtils.longToStringTime.
        mWarnDateTv.setText(TimeUtils.longToStringTime("yyyy.MM.dd", detail.getWarnDate()));
        mDeliveryDateTv.setText(TimeUtils.longToStringTime("yyyy.MM.dd", detail.getBatchDate()));
        mProNameTv.setText(detail.getSchoolName());
        mWarnUnitTv.setText(detail.getSupplierName());
        mProductionDateTv.setText(TimeUtils.longToStringTime("yyyy.MM.dd", detail.getProdictionDate()));
        mKeepDateTv.setText(TimeUtils.longToStringTime("yyyy.MM.dd", detail.getExpirationDate()));
        //是否配送商区分
        if (isDelivery > 0) {
            // A positive isDelivery hides the car and driver rows. Zero or a negative value shows
            // both rows again and fills them, which matters when a refresh switches the type.
            mCarInfoLl.setVisibility(View.GONE);
            mDriverInfoLl.setVisibility(View.GONE);
        } else {
            mCarInfoLl.setVisibility(View.VISIBLE);
            mDriverInfoLl.setVisibility(View.VISIBLE);
            mCarTv.setText(detail.getCarCode());//车牌号
            mDriverTv.setText(detail.getDriverName());//司机姓名
        }

        // Only states 1 and 4 change the label. Any other value leaves the text and colour from
        // the layout or from an earlier response.
        switch (detail.getWarnStat()) {
            case 1://警示中
                mStateTv.setText("警示中");
                mStateTv.setTextColor(getResources().getColor(R.color.actionsheet_red));
                break;
            case 4://已消除
                mStateTv.setText("已消除");
                mStateTv.setTextColor(getResources().getColor(R.color.text_color_gray));
                break;
        }
    }

    /**
     * 填充下面的信息
     *
     * @param list
     */
    private void initDataWithBottom(List<ProtectDetailInfo.DataBean.WarnDetailBean.OwhhListBean> list) {
        // The old rows are cleared first, so a refresh after a clear does not add the records a
        // second time.
        mItemLl.removeAllViews();
        //列表为空时隐藏记录区域
        if (list.size() > 0) {
            mWarnRecordLl.setVisibility(View.VISIBLE);
        } else {
            mWarnRecordLl.setVisibility(View.GONE);
            return;
        }

        // One row is inflated for each record, and the rows are added to mItemLl in list order.
        for (int i = 0; i < list.size(); i++) {
            ProtectDetailInfo.DataBean.WarnDetailBean.OwhhListBean item = list.get(i);
            View view = View.inflate(this, R.layout.protect_detail_item, null);
            //时间
            TextView recordDateTv = (TextView) view.findViewById(R.id.record_date_tv);
            // Numbering starts at 1. The first record reads "1." followed by its creation time as
            // year-month-day and hours:minutes:seconds.
            recordDateTv.setText((i + 1) + "." + TimeUtils.longToStringTime("yyyy-MM-dd   HH:mm:ss", item.getCreateTime()));

            //信息
            TextView recordInfoTv = ((TextView) view.findViewById(R.id.record_info_tv));
            String remark = "";
            // The remark is added only when it is neither null nor empty. The record "ok" with an
            // empty remark shows just "ok".
            if (item.getRemark() != null && !"".equals(item.getRemark())) {
                remark = "备注：" + item.getRemark();
            }
            recordInfoTv.setText(ToDBC(item.getMassage() + remark));

            mItemLl.addView(view);
        }

    }

    /**
     * 全角字符转半角
     */
    private String ToDBC(String input) {
        // Char 12288 becomes 32, a space. Any char strictly between 65280 and 65375, so 65281 to
        // 65374, is shifted down by 65248 into 33 to 126; for example 65313 becomes 65. All other
        // chars pass through unchanged. Input here is never null, because the caller concatenates
        // two values into it.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * mIsWarn is positive once a warning has already been sent. mState is the warn state, and
     * state 4 (shown as cleared) hides every action button for all user types.
     */
    private void initButton(int mIsWarn, int mState) {
        // Every button is hidden first, so a refreshed detail can never leave an old button
        // visible.
        setButtonGoWithAll();
        // Types 0 and 2 behave the same way and show either the remind button or the
        // already-reminded button. Type 1 gets the clear button plus warn or already-warned. Any
        // other type leaves everything hidden. For example, type 1 with state 1 and mIsWarn 0
        // shows bt3Ll, the clear button, the warning button and view31.
        switch (mSourceType) {
            case 0:
                if (mState != 4) {
                    if (mIsWarn > 0) {
                        mWarnedBt.setVisibility(View.VISIBLE);
                    } else {
                        mWarnBt.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                // The records header text is changed for type 1 whatever the state, even when
                // state 4 keeps the buttons hidden.
                mWarningCountsTv.setText("警告记录");
                if (mState != 4) {
                    bt3Ll.setVisibility(View.VISIBLE);
                    mCleanWarnBt.setVisibility(View.VISIBLE);
                    if (mIsWarn > 0) {
                        alreadyWarningBt.setVisibility(View.VISIBLE);
                        view30.setVisibility(View.VISIBLE);
                    } else {
                        mWarningBt.setVisibility(View.VISIBLE);
                        view31.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                if (mState != 4) {
                    if (mIsWarn > 0) {
                        mWarnedBt.setVisibility(View.VISIBLE);
                    } else {
                        mWarnBt.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * 设置全部隐藏
     */
    private void setButtonGoWithAll() {
        // The list covers every view that initButton may make visible, so each case starts from
        // the same all-hidden state.
        mWarnBt.setVisibility(View.GONE);
        mWarnedBt.setVisibility(View.GONE);
        bt3Ll.setVisibility(View.GONE);
        alreadyWarningBt.setVisibility(View.GONE);
        view30.setVisibility(View.GONE);
        mWarningBt.setVisibility(View.GONE);
        view31.setVisibility(View.GONE);
        mCleanWarnBt.setVisibility(View.GONE);
    }

    /**
     * The ids here match the views the injector wires to onClick. warned_bt and already_warning_bt
     * have no listener, so they do nothing when tapped.
     */
    @OnClick({R.id.clean_warn_bt, R.id.ll_back, R.id.warn_bt, R.id.warning_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.clean_warn_bt://消除预警
                showEditDialog();
                break;
            case R.id.warn_bt://提醒
                toAlertActivity("提醒");
                break;
            case R.id.warning_bt://警告
                toAlertActivity("警告");
                break;
        }
    }

    /**
     * 弹出提醒
     */
    private void toAlertActivity(String alertType) {
        // Nothing is started until a detail with a warn detail has been loaded; the button is only
        // shown after a load anyway.
        if (mData != null && mData.getWarnDetail() != null) {
            Intent intent = new Intent(this, WarningAlertActivity.class);
            // pagerType is fixed at 1 for this screen, and titleStr carries the remind or warn
            // label chosen in onClick.
            intent.putExtra("pagerType", 1);
            intent.putExtra("warnMasterId", mData.getWarnDetail().getWarnMasterId());
            intent.putExtra("obj", mData.getWarnDetail().getObj());
            intent.putExtra("schoolId", mSchoolId);
            intent.putExtra("titleStr", alertType);
            intent.putExtra("batchDate", mData.getWarnDetail().getBatchDate());
            intent.putExtra("schoolName", mData.getWarnDetail().getSchoolName());

            intent.putExtra("meterialName", mData.getWarnDetail().getMaterialName());


            startActivity(intent);
            // The transition is applied right after startActivity, so it takes effect on the
            // opening of WarningAlertActivity.
            overridePendingTransition(R.anim.stand, R.anim.splash);
        } else {
            ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
        }
    }

    private void showEditDialog() {
        final ProtectDetDialog dialog = new ProtectDetDialog(this);
        // On confirm, the entered text goes to cleanWarn, which sends the request in the
        // background, and the dialog is dismissed at once without waiting for the reply.
        dialog.setOnClickListenerWithCancelAndConfirm(new OnClickWithCancelAndConfirmListener() {
            @Override
            public void onCancelListener() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmListener(String str) {
                //消除预警
                cleanWarn(str);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from WarningAlertActivity fetches the detail again.
        // It relies on the ids that onInitFindView set.
        initData();
    }
}
