/*
 * Shows one certificate warning in detail and lets the user act on it, with the buttons offered
 * depending on the stored user type and the warning's state. Each time the screen comes to the
 * foreground it fetches the detail by warning id, and the response fills the text views, rebuilds
 * the numbered record list and reconfigures the button rows. Clicks then open an alert screen,
 * open the certificate check screen, or open a dialog whose text is posted to clear the warning,
 * after which the detail is fetched again. All network calls share the base class callback, and
 * onResponse tells their replies apart by request id. The last fetched detail is kept in mData,
 * and the click handlers read from it.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.raltetor.hospital.warning.bean.CertificateWarningDetailInfo;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.raltetor.hospital.wheelview.OnClickWithCancelAndConfirmListener;
import com.raltetor.hospital.wheelview.ProtectDetDialog;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.List;

public class CertificateWarningDetailActivity extends BaseActivity {
    private static final String TAG = "CertificateWarningDetai";
    @InjectView(R.id.top_title)
    TextView title;
    @InjectView(R.id.warning_right_comp_ll)
    RelativeLayout mWarningRightCompLl;
    @InjectView(R.id.warning_item_name)
    TextView mItemName;
    @InjectView(R.id.certifi_num_tv)
    TextView mNumTv;
    @InjectView(R.id.certifi_name_tv)
    TextView mNameTv;
    @InjectView(R.id.certifi_state_tv)
    TextView mStateTv;
    @InjectView(R.id.state_tv)
    TextView mState;
    @InjectView(R.id.lose_time_tv)
    TextView mLoseTime;
    @InjectView(R.id.warn_time_tv)
    TextView mWarnTime;
    @InjectView(R.id.area_tv)
    TextView mAreaTv;
    @InjectView(R.id.pro_tv)
    TextView mProTv;
    @InjectView(R.id.touch_warn_tv)
    TextView mTouchWarn;
    @InjectView(R.id.warn_info)
    TextView mWarnInfo;
    @InjectView(R.id.ll_certifi_item)
    LinearLayout mLlCertifi;
    @InjectView(R.id.warn_bt)
    Button mWarnBt;
    @InjectView(R.id.view1)
    View mView1;
    @InjectView(R.id.check_detail_bt1)
    Button mCheckDetailBt1;
    @InjectView(R.id.warned_bt)
    Button mWarnedBt;
    @InjectView(R.id.view2)
    View mView2;
    @InjectView(R.id.check_detail_bt2)
    Button mCheckDetailBt2;
    @InjectView(R.id.warning_bt)
    Button mWarningBt;
    @InjectView(R.id.already_warning_bt)
    Button alreadyWarningBt;
    @InjectView(R.id.view3_0)
    View mView30;
    @InjectView(R.id.view3_1)
    View mView31;
    @InjectView(R.id.check_detail_bt3)
    Button mCheckDetailBt3;
    @InjectView(R.id.view3_2)
    View mView32;
    @InjectView(R.id.clean_warn_bt)
    Button mCleanWarnBt;
    @InjectView(R.id.bt1_ll)
    LinearLayout bt1_ll;
    @InjectView(R.id.bt2_ll)
    LinearLayout bt2_ll;
    @InjectView(R.id.bt3_ll)
    LinearLayout bt3_ll;
    @InjectView(R.id.warn_record_ll)
    LinearLayout mWarnRecordLl;

    /**
     * Warning id from the launching intent; it goes into the detail query string as warningId.
     */
    private String mId;
    /**
     * Read from preferences; sent with every request and, for mSourceType, used by initButton to
     * choose which button group to show.
     */
    private String mSourceId;
    private int mSourceType;
    private String mSupplierName;
    /**
     * Last successfully parsed detail. It stays null until the first detail response arrives,
     * which is why the click handlers check it before using it.
     */
    private CertificateWarningDetailInfo.DataBean mData;
    private String mSchoolId;
    @InjectView(R.id.warning_counts)
    TextView mWarningCountsTv;


    /**
     * onResume runs every time the activity returns to the foreground, so the detail is refetched
     * after the alert or check screens close and the buttons reflect any change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_scope_warning_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run before anything touches the view fields, since they are null until ButterKnife
        // binds them.
        ButterKnife.inject(this);
        mSourceId = VPreferenceUtils.get(this, "sourceId", "").toString();
        // The stored value is cast to Integer; with no stored userType the default is -1, which
        // falls into initButton's default branch, so no button group is shown.
        mSourceType = (Integer) VPreferenceUtils.get(this, "userType", -1);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mSupplierName = intent.getStringExtra("supplierName");
        mSchoolId = intent.getStringExtra("schoolId");
        // The read-marking request is only sent when both relationId and schoolId are present in
        // the intent; otherwise nothing is posted.
        String tagId = getIntent().getStringExtra("relationId");
        if (tagId != null && mSchoolId != null) {
            tagRead(tagId, mSchoolId);
        }

    }


    /**
     * Builds the query string by plain concatenation without encoding, so a missing extra appears
     * as the text null, for example schoolId=null. The request id lets onResponse route the reply
     * to the detail case. This method uses the fields set in onInitFindView.
     */
    private void loadData() {
        VOkHttpUtils.get()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.WARNCERTIFICATEDETAIL_URL + "?warningId=" + mId + "&sourceId=" + mSourceId + "&sourceType=" + mSourceType + "&schoolId=" + mSchoolId)
                .id(MCApi.WARNCERTIFICATEDETAIL_ID)
                .tag(this)
                .build()
                .execute(callBack);
        Log.d(TAG, "onInitData: " + MCApi.WARNCERTIFICATEDETAIL_URL + "?warningId=" + mId);
    }


    /**
     * Posts the dialog text as desc together with the master id taken from the last loaded detail,
     * so it depends on mData having been filled by a detail response. The reply arrives in
     * onResponse under the clear-warning id.
     */
    private void cleanWarn(String msg) {
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.CLEANWARNCERTIFI_URL)
                .id(MCApi.CLEANWARNCERTIFI_ID)
                .addParams("warningId", mData.getWarnDetail().getWarnMasterId())
                .addParams("sourceId", mSourceId)
                .addParams("desc", msg)
                .addParams("schoolId", mSchoolId)
                .tag(this)
                .build()
                .execute(callBack);

    }

    /**
     * Posts the relation id and school id under plural parameter names. The shared callback
     * receives its reply, but onResponse has no case for this request id, so the result is
     * ignored.
     */
    private void tagRead(String warningIds, String schoolId) {
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(this, "token", "").toString())
                .url(MCApi.WARNCERTIFICATETAGREAD_URL)
                .id(MCApi.WARNCERTIFICATETAGREAD_ID)
                .addParams("warningIds", warningIds)
                .addParams("schoolIds", schoolId)
                .addParams("sourceId", mSourceId)
                .tag(this)
                .build()
                .execute(callBack);

    }


    @Override
    protected void onResponse(String result, int type) {

        // The type is the id given when the request was built, which is how replies from the
        // shared callback are told apart.
        switch (type) {
            case MCApi.CLEANWARNCERTIFI_ID:
                BaseBean baseInfo = RestServiceJson.getBaseInfo(result);
                if (baseInfo != null) {
                    // Only status 200 counts as success; the detail is then fetched again so the
                    // state text and buttons show the cleared warning. Any other status shows the
                    // server's message.
                    if (baseInfo.getStatus() == 200) {
                        ToastCommon.toast(mContext, "消除预警成功");
                        loadData();
                    } else {
                        ToastCommon.toast(mContext, baseInfo.getMessage());
                    }
                } else {
                    ToastCommon.toast(mContext, "消除预警失败,请重试");

                }
                break;

            case MCApi.WARNCERTIFICATEDETAIL_ID:
                Log.d(TAG, "onResponse: ");
                CertificateWarningDetailInfo detailInfo = RestServiceJson.getCertificateDetail(result);
                // A parse failure or a reply without data leaves mData and the screen as they were
                // and only shows an error toast.
                if (detailInfo != null && detailInfo.getData() != null) {
                    mData = detailInfo.getData();
                    initView(mData);
                } else {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                }
                break;
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void setData(Object object, int type) {

    }

    /**
     * Fills the screen from one detail object. The nested warning detail and its record list are
     * used without null checks.
     */
    private void initView(CertificateWarningDetailInfo.DataBean data) {
        CertificateWarningDetailInfo.DataBean.WarnDetailBean warnDetail = data.getWarnDetail();

        // Buttons are configured first, from isWarn, warnStat and warnTypeChild.
        initButton(data.getIsWarn(), warnDetail.getWarnStat(), warnDetail.getWarnTypeChild());


        title.setText(mSupplierName);
        mItemName.setText("证件类型：" + warnDetail.getLicense());
        mNumTv.setText(warnDetail.getLicNo());
        mNameTv.setText(warnDetail.getWrittenName());
        mStateTv.setText(warnDetail.getRemainTimeStr());
        int warnStat = warnDetail.getWarnStat();
        // Values 1 to 4 each map to a fixed label. Any other value falls through and leaves
        // whatever text mState already had.
        switch (warnStat) {
            case 1:
                mState.setText("未处理");
                break;
            case 2:
                mState.setText("审核中");
                break;
            case 3:
                mState.setText("驳回");
                break;
            case 4:
                mState.setText("已消除");
                break;
            default:
                break;
        }
        mLoseTime.setText(warnDetail.getLoseTimeStr());
        mWarnTime.setText(warnDetail.getWarnTimeStr());
        mAreaTv.setText(warnDetail.getDistrictName());
        mProTv.setText(warnDetail.getProjName());
        mTouchWarn.setText(warnDetail.getSupplierName());
        mWarnInfo.setText(warnDetail.getTitle());
        List<CertificateWarningDetailInfo.DataBean.WarnDetailBean.OwhhListBean> owhhList = warnDetail.getOwhhList();
        // Cleared first because this method runs again after every refetch; otherwise the records
        // would be appended a second time.
        mLlCertifi.removeAllViews();
        if (owhhList.size() > 0) {
            mWarnRecordLl.setVisibility(View.VISIBLE);
        } else {
            mWarnRecordLl.setVisibility(View.GONE);
        }
        for (int i = 0; i < owhhList.size(); i++) {
            CertificateWarningDetailInfo.DataBean.WarnDetailBean.OwhhListBean owhhListBean = owhhList.get(i);
            View view = View.inflate(mContext, R.layout.item_warning_detail, null);
            TextView recordDateTv = (TextView) view.findViewById(R.id.record_date_tv);
            TextView recordInfoTv = (TextView) view.findViewById(R.id.record_info_tv);
            // Numbering starts at 1, so the third record's line begins with 3. followed by its
            // creation time formatted as year-month-day hours:minutes:seconds.
            recordDateTv.setText(i + 1 + "." + TimeUtils.longToStringTime("yyyy-MM-dd HH:mm:ss", owhhListBean.getCreateTime()));
            String conent = "";
            // The remark prefix and text are appended only when the remark is neither null nor
            // empty.
            if (owhhListBean.getRemark() != null && !"".equals(owhhListBean.getRemark())) {
                conent = "备注：" + owhhListBean.getRemark();
            }
            // String concatenation turns a null message into the text null, so ToDBC never
            // receives null here.
            recordInfoTv.setText(ToDBC(owhhListBean.getMassage() + conent));
            mLlCertifi.addView(view);
        }

    }

    // Converts full-width characters to their half-width forms
    private String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Code 12288 is the ideographic space and becomes an ordinary space, code 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // The range 65281 to 65374 is shifted down by 65248 into 33 to 126; for example, 65313
            // becomes 65.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Starts from everything hidden, shows one group chosen by user type and state, and then
     * adjusts the detail buttons and separators by warnState. Visibility of child buttons inside a
     * hidden row has no effect on screen until that row is shown.
     */
    private void initButton(int isWarn, int warnState, int warnTypeChild) {
        // Resets all visibility first so a refetch with a different state leaves no stale buttons
        // from the previous call.
        setButtonGoWithAll();
        //0 行政监管 1 项目监管 2 机构用户
        switch (mSourceType) {

            // Same layout as case 0: a cleared warning (state 4) gets the detail-only row,
            // otherwise row 2 if isWarn is positive, else row 1.
            case 2:
                if (warnState == 4) {
                    bt3_ll.setVisibility(View.VISIBLE);
                    mCheckDetailBt3.setVisibility(View.VISIBLE);

                } else {
                    if (isWarn > 0) {
                        bt2_ll.setVisibility(View.VISIBLE);
                        mWarnedBt.setVisibility(View.VISIBLE);
                        mView2.setVisibility(View.VISIBLE);
                        mCheckDetailBt2.setVisibility(View.VISIBLE);

                    } else {
                        bt1_ll.setVisibility(View.VISIBLE);
                        mWarnBt.setVisibility(View.VISIBLE);
                        mView1.setVisibility(View.VISIBLE);
                        mCheckDetailBt1.setVisibility(View.VISIBLE);

                    }
                }

                break;

            // Row 3 is always shown for this type, with either the warning button or the
            // already-warned button depending on isWarn, unless the state is 4.
            case 1:
                mWarningCountsTv.setText("警告记录");
                bt3_ll.setVisibility(View.VISIBLE);
                if (warnState == 4) {
                    mCheckDetailBt3.setVisibility(View.VISIBLE);

                } else {
                    if (isWarn > 0) {
                        alreadyWarningBt.setVisibility(View.VISIBLE);
                    } else {
                        mWarningBt.setVisibility(View.VISIBLE);
                    }

                    // The clear button appears only in state 2 and only for warnTypeChild 20 or 22
                    // to 25; any other child type never shows it.
                    switch (warnTypeChild) {
                        case 20:
                            if (warnState == 2) {
                                mCleanWarnBt.setVisibility(View.VISIBLE);
                            }
                            break;

                        case 22:
                        case 23:
                        case 24:
                        case 25:
                            if (warnState == 2) {
                                mCleanWarnBt.setVisibility(View.VISIBLE);
                            }

                            break;

                        default:
                            break;


                    }

                }


                break;

            case 0:
                if (warnState == 4) {
                    bt3_ll.setVisibility(View.VISIBLE);
                    mCheckDetailBt3.setVisibility(View.VISIBLE);

                } else {
                    if (isWarn > 0) {
                        bt2_ll.setVisibility(View.VISIBLE);
                        mWarnedBt.setVisibility(View.VISIBLE);
                        mView2.setVisibility(View.VISIBLE);
                        mCheckDetailBt2.setVisibility(View.VISIBLE);
                    } else {
                        bt1_ll.setVisibility(View.VISIBLE);
                        mWarnBt.setVisibility(View.VISIBLE);
                        mView1.setVisibility(View.VISIBLE);
                        mCheckDetailBt1.setVisibility(View.VISIBLE);
                    }
                }
                break;

            default:
                break;
        }
        // State 1 hides every detail button and the separators beside them, overriding what the
        // switch just set.
        if (warnState == 1) {
            mCheckDetailBt1.setVisibility(View.GONE);
            mCheckDetailBt2.setVisibility(View.GONE);
            mView1.setVisibility(View.GONE);
            mView2.setVisibility(View.GONE);
            mView32.setVisibility(View.GONE);
            mCheckDetailBt3.setVisibility(View.GONE);
        } else {
            // Example: type 1, state 2, isWarn 0, child 22 shows row 3 with the warning and clear
            // buttons; this branch then shows the third detail button, mView31 because the warning
            // button is visible, and mView32 because the clear button is visible. Detail buttons 1
            // and 2 are also set visible, but rows 1 and 2 stay hidden.
            mCheckDetailBt1.setVisibility(View.VISIBLE);
            if (mCleanWarnBt.getVisibility() == View.VISIBLE) {
                mView1.setVisibility(View.VISIBLE);
            }
            mCheckDetailBt2.setVisibility(View.VISIBLE);
            if (mWarnedBt.getVisibility() == View.VISIBLE) {
                mView2.setVisibility(View.VISIBLE);
            }
            mCheckDetailBt3.setVisibility(View.VISIBLE);
            if (mWarningBt.getVisibility() == View.VISIBLE) {
                mView31.setVisibility(View.VISIBLE);
            }
            if (mCleanWarnBt.getVisibility() == View.VISIBLE) {
                mView32.setVisibility(View.VISIBLE);
            }
        }

    }

    private void setButtonGoWithAll() {

        bt1_ll.setVisibility(View.GONE);
        mWarnBt.setVisibility(View.GONE);
        mView1.setVisibility(View.GONE);
        mCheckDetailBt1.setVisibility(View.GONE);

        bt2_ll.setVisibility(View.GONE);
        mWarnedBt.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
        mCheckDetailBt2.setVisibility(View.GONE);

        bt3_ll.setVisibility(View.GONE);
        alreadyWarningBt.setVisibility(View.GONE);
        mView30.setVisibility(View.GONE);
        mWarningBt.setVisibility(View.GONE);
        mView31.setVisibility(View.GONE);
        mCheckDetailBt3.setVisibility(View.GONE);
        mView32.setVisibility(View.GONE);
        mCleanWarnBt.setVisibility(View.GONE);
    }


    /**
     * One handler for all clickable ids; the back area finishes the activity, the two alert
     * buttons differ only in the title passed on, and all three detail buttons run the same check.
     */
    @OnClick({R.id.ll_back, R.id.warn_bt, R.id.check_detail_bt1, R.id.warning_bt,
            R.id.clean_warn_bt,R.id.check_detail_bt2,R.id.check_detail_bt3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.warn_bt:
                toAlertActivity("提醒");
                break;
            case R.id.warning_bt:
                toAlertActivity("警告");
                break;
            case R.id.check_detail_bt1:
                clickCheckDetail();
                break;
            case R.id.check_detail_bt2:
                clickCheckDetail();
                break;
            case R.id.check_detail_bt3:
                clickCheckDetail();
                break;
            case R.id.clean_warn_bt:
                showEditDialog();
                break;

        }
    }

    /**
     * The clear request is sent only from the confirm callback, with whatever text the dialog
     * returns; cancel just closes the dialog.
     */
    private void showEditDialog() {
        ProtectDetDialog dialog = new ProtectDetDialog(this);
        dialog.setOnClickListenerWithCancelAndConfirm(new OnClickWithCancelAndConfirmListener() {
            @Override
            public void onCancelListener() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmListener(String content) {
                cleanWarn(content);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void toAlertActivity(String title) {
        // Guards against clicks before the first detail response has been parsed.
        if (mData == null || mData.getWarnDetail() == null) {
            ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
            return;
        }
        // Passes pagerType 3, ids and certificate fields from the loaded detail, plus the title
        // chosen by the clicked button.
        Intent intent = new Intent(this, WarningAlertActivity.class);
        intent.putExtra("pagerType", 3);
        intent.putExtra("warnMasterId", mData.getWarnDetail().getWarnMasterId());
        intent.putExtra("schoolId", mSchoolId);

        intent.putExtra("licNo",mData.getWarnDetail().getLicNo());
        intent.putExtra("license", mData.getWarnDetail().getLicense());
        intent.putExtra("loseTimeStr",mData.getWarnDetail().getLoseTimeStr());
        intent.putExtra("obj",mData.getWarnDetail().getObjName());
        intent.putExtra("titleStr", title);
        startActivity(intent);
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }

    /**
     * 点击查看详情
     */

    private void clickCheckDetail() {

        if (mData == null || mData.getWarnDetail() == null) {
            ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
            return;

        }

        // A licStat of 0 shows a deleted-certificate toast and 1 opens the check screen with the
        // license id; any other value does nothing.
        switch (mData.getLicStat()) {
            case 0:
                ToastCommon.toast(mContext, "证件已删除");
                break;

            case 1:
                if (mData == null || mData.getWarnDetail() == null) {
                    ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
                    return;

                }
                Intent intent = new Intent(this, CertificateWarningCheckActivity.class);

                intent.putExtra("licenseId", mData.getWarnDetail().getLicenseId());

                startActivity(intent);
                overridePendingTransition(R.anim.stand, R.anim.splash);
                break;
        }

    }
}
