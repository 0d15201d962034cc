/*
 * Shows the detail of one acceptance-difference warning and lets the user open the reminder page
 * for it. On setup it binds views and reads the user type, source id and token from preferences,
 * plus the warning id, school id and name from the intent. When both ids are present it also posts
 * a mark-as-read request. Each onResume fetches the detail again with a GET, and onResponse parses
 * it and fills the header, the record rows, the material-difference rows and the bottom buttons.
 * The ids read in onInitFindView are shared state that initData, tagRead and toAlertActivity all
 * depend on.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.bean.CheckDetailInfo;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

import java.util.List;

public class CheckWarningDetailActivity extends BaseActivity {
    /**
     * The fields below are filled by ButterKnife.inject in onInitFindView and are null before that
     * call. They must stay non-private so the generated injector can assign them.
     */
    @InjectView(R.id.item_record_ll)
    LinearLayout mItemRecordLl;
    @InjectView(R.id.item_check_detail_ll)
    LinearLayout mItemCheckDetailLl;
    @InjectView(R.id.warn_rec_ll)
    LinearLayout mWarnRecLl;
    @InjectView(R.id.ll_back)
    LinearLayout mLlBack;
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
    @InjectView(R.id.warn_tx_tv)
    TextView mWarnTxTv;
    @InjectView(R.id.warning_right_Rl)
    RelativeLayout mWarningRightRl;
    @InjectView(R.id.batch_tv)
    TextView mBatchTv;
    @InjectView(R.id.warn_date_tv)
    TextView mWarnDateTv;
    @InjectView(R.id.delivery_date_tv)
    TextView mDeliveryDateTv;
    @InjectView(R.id.delivery_type_tv)
    TextView mDeliveryTypeTv;
    @InjectView(R.id.driver_info_tv)
    TextView mDriverInfoTv;
    @InjectView(R.id.car_info_ll)
    LinearLayout mCarInfoLl;
    @InjectView(R.id.contact_tv)
    TextView mContactTv;
    @InjectView(R.id.contact_ll)
    LinearLayout mContactLl;
    @InjectView(R.id.county_tv)
    TextView mCountyTv;
    @InjectView(R.id.pro_name_tv)
    TextView mProNameTv;
    @InjectView(R.id.check_date_tv)
    TextView mCheckDateTv;
    @InjectView(R.id.explain_tv)
    TextView mExplainTv;
    @InjectView(R.id.state_tv)
    TextView mStateTv;
    @InjectView(R.id.check_detail_ll)
    LinearLayout mCheckDetailLl;
    @InjectView(R.id.warning_counts)
    TextView mWarningCounts;
    @InjectView(R.id.warn_record_ll)
    LinearLayout mWarnRecordLl;
    @InjectView(R.id.warn_bt)
    Button mWarnBt;
    @InjectView(R.id.already_warning_bt)
    Button mAlreadyWarningBt;
    @InjectView(R.id.ll)
    LinearLayout mLl;

    private static final String TAG = "ProtectWarningDetailAct";
    //预警主表id
    private String mWarnMasterId;
    //学校id
    private String mSchoolId;
    //报警名称
    private String mTitleName;
    //档案id
    private String mSourceId;
    //档案类型
    private int mSourceType;
    /**
     * Holds the data part of the last parsed detail response. onResponse reads every displayed
     * value from it right after assigning it.
     */
    private CheckDetailInfo.DataBean mData;

    @Override
    protected void onInitData() {

    }

    @Override
    protected void setData(Object result, int id) {

    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_check_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection must come first, because mTopTitle is used below and the response handling
        // writes to the bound views.
        ButterKnife.inject(this);
        // The stored userType is what initData sends as sourceType. A missing preference defaults
        // to 0, and the cast requires the stored value to be an Integer.
        mSourceType = (int) VPreferenceUtils.get(this, "userType", 0);
        // Calling toString() on the returned default makes sourceId an empty string when nothing
        // is stored.
        mSourceId = VPreferenceUtils.get(this, "sourceId", "").toString();
        // Any of these three extras may be absent from the intent, which leaves the field null.
        mWarnMasterId = getIntent().getStringExtra("warnMasterId");
        mSchoolId = getIntent().getStringExtra("schoolId");
        mTitleName = getIntent().getStringExtra("name");
        //标记预警已读
        if (mWarnMasterId != null && mSchoolId != null) {
            tagRead(mWarnMasterId, mSchoolId);
        }
        mTopTitle.setText("验收差异警示详情");
    }


    /**
     * 预警状态改为已看
     *
     * @param relationId
     * @param schoolId
     */
    private void tagRead(String relationId, String schoolId) {
        // Posts a form with the warning id under warningIds, the school id under schoolIds and the
        // stored sourceId, with the token sent in the edutk header. Its id, WARNCHECKTAGREAD_ID,
        // has no case in onResponse, so the reply changes nothing on screen.
        PostFormBuilder builder = VOkHttpUtils.post();
        String token = VPreferenceUtils.get(CheckWarningDetailActivity.this, "token", "").toString();
        String url = MCApi.WARNCHECKTAGREAD_URL;
        builder.addHeader("edutk", token).url(url).id(MCApi.WARNCHECKTAGREAD_ID).addParams("warningIds", relationId).addParams("schoolIds", schoolId).addParams("sourceId", mSourceId).tag(CheckWarningDetailActivity.this).build().execute(callBack);
    }


    private void initData() {
        // Builds the query by plain string concatenation, inserting values as they are, and a null
        // id appears as the text null. Example: warning 7, source 3, type 2 and school 5 give
        // ?warningId=7&sourceId=3&sourceType=2&schoolId=5.
        String paramUrl = "?warningId=" + mWarnMasterId + "&sourceId=" + mSourceId + "&sourceType=" + mSourceType + "&schoolId=" + mSchoolId;
        // The request uses WARNCHECKDETAIL_ID, the id onResponse switches on, and is tagged with
        // this activity.
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(CheckWarningDetailActivity.this, "token", "").toString()).url(MCApi.WARNCHECKDETAIL_URL + paramUrl).id(MCApi.WARNCHECKDETAIL_ID).tag(CheckWarningDetailActivity.this).build().execute(callBack);
    }

    @Override
    protected void onResponse(String result, int id) {
        // Only the detail response is handled. Any other id, including the read-mark reply, falls
        // through with no effect.
        switch (id) {
            case MCApi.WARNCHECKDETAIL_ID:
                //获取验收预警属性详情
                CheckDetailInfo dInfo = RestServiceJson.getCheckWarnDetail(result);
                // A null parse result shows the load-failure toast. A parsed result with no data
                // or no warnDetail leaves the screen unchanged and shows no message.
                if (dInfo != null) {
                    mData = dInfo.getData();
                    if (mData != null && mData.getWarnDetail() != null) {
                        // isDeliveryAttr comes from the data level, not from warnDetail, and
                        // decides whether the driver rows are shown.
                        initDataWithTop(mData.getWarnDetail(),mData.getIsDeliveryAttr());
                        //记录列表
                        if (mData.getWarnDetail().getOwhhList() != null && mData.getWarnDetail().getOwhhList().size() > 0) {
                            // Visibility is toggled on the outer record block while the rows go
                            // into mItemRecordLl. An empty or null list hides the block but leaves
                            // any rows from an earlier response inside it.
                            mWarnRecLl.setVisibility(View.VISIBLE);
                            initDataWithItemRecord(mData.getWarnDetail().getOwhhList());
                        } else {
                            mWarnRecLl.setVisibility(View.GONE);
                        }

                        //验收详情
                        if (mData.getWarnDetail().getMaterialDiffs() != null && mData.getWarnDetail().getMaterialDiffs().size() > 0) {
                            // Here, unlike the record list, the same container is both shown and
                            // filled.
                            mItemCheckDetailLl.setVisibility(View.VISIBLE);
                            initDateWithMind(mData.getWarnDetail().getMaterialDiffs());
                        } else {
                            mItemCheckDetailLl.setVisibility(View.GONE);
                        }
                        //底部按钮状态
                        initButtonWithBottom(mData.getWarnDetail().getWarnStat(), mData.getIsWarn());
                    }
                } else {
                    ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                }
                break;
        }
    }

    /**
     * Hides both buttons first, so a refreshed response never leaves a stale one visible. Only
     * warnStat 1 shows a button: isWarn 1 shows the already-reminded button, and any other value
     * shows the reminder button. Example: warnStat 4 with isWarn 0 ends with both buttons hidden.
     */
    private void initButtonWithBottom(int warnStat, int isWarn) {
        mAlreadyWarningBt.setVisibility(View.GONE);
        mWarnBt.setVisibility(View.GONE);
        if(warnStat==1){//可提醒
            if(isWarn==1){//已提醒
                mAlreadyWarningBt.setVisibility(View.VISIBLE);
            }else{//未提醒
                mWarnBt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关键原料列表
     *
     * @param materialDiffs
     */
    private void initDateWithMind(List<CheckDetailInfo.DataBean.WarnDetailBean.MaterialDiffsBean> materialDiffs) {
        // Clearing first keeps rows from piling up, since onResume refetches the detail and calls
        // this method again each time the screen returns.
        mItemCheckDetailLl.removeAllViews();
        for (int i = 0; i < materialDiffs.size(); i++) {
            CheckDetailInfo.DataBean.WarnDetailBean.MaterialDiffsBean mDiffsBean=materialDiffs.get(i);
            // Each material gets its own inflated row. Inflating with a null parent means the row
            // root's XML layout params are not applied.
            View mView= View.inflate(CheckWarningDetailActivity.this,R.layout.item_check_detial,null);
            TextView nameTv=(TextView)mView.findViewById(R.id.name_tv);
            nameTv.setText(mDiffsBean.getMaterialName());
            TextView checkRateTv=(TextView)mView.findViewById(R.id.check_rate_tv);
            checkRateTv.setText(mDiffsBean.getReceiptsRatio());
            TextView numPracticalTv=(TextView)mView.findViewById(R.id.num_practical_tv);
            numPracticalTv.setText(mDiffsBean.getActualQuantity());
            TextView relationTv=(TextView)mView.findViewById(R.id.relation_tv);
            relationTv.setText(mDiffsBean.getConversion());
            TextView numConversionTv=(TextView)mView.findViewById(R.id.num_conversion_tv);
            numConversionTv.setText(mDiffsBean.getOtherQuantity());
            TextView numReceiptsTv=(TextView)mView.findViewById(R.id.num_receipts_tv);
            numReceiptsTv.setText(mDiffsBean.getDeliveryNumber());
            mItemCheckDetailLl.addView(mView);
        }

    }


    /**
     * 填充头部数据
     *
     * @param warnDetailBean
     */
    private void initDataWithTop(CheckDetailInfo.DataBean.WarnDetailBean warnDetailBean,int isDeliveryAttr) {
        // Dates arrive as long values and are formatted by TimeUtils. The warn and batch dates
        // show the day only, while the delivery date below also shows hours and minutes.
        mBatchTv.setText(warnDetailBean.getBatchNo());
        mWarnDateTv.setText(TimeUtils.longToStringTime("yyyy.MM.dd",warnDetailBean.getWarnDate()));
        mDeliveryDateTv.setText(TimeUtils.longToStringTime("yyyy.MM.dd",warnDetailBean.getBatchDate()));
        // Any ledgerType other than 1 is shown as finished dishes, and 1 is shown as raw
        // materials.
        if(warnDetailBean.getLedgerType()!=1){
            mDeliveryTypeTv.setText("成品菜");
        }else{
            mDeliveryTypeTv.setText("原料");
        }
        mCountyTv.setText(warnDetailBean.getDistrictName());
        mProNameTv.setText(warnDetailBean.getSchoolName());
        mCheckDateTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd HH:mm",warnDetailBean.getDeliveryDate()));
        // The normal-range label is prefixed and rateScope is appended as it is.
        mExplainTv.setText("验收比率正常范围"+warnDetailBean.getRateScope());
        // Only states 1 (warning active) and 4 (cleared) set the text and color. Any other value
        // leaves mStateTv as the layout or an earlier response left it.
        switch (warnDetailBean.getWarnStat()){
            case 1:
                mStateTv.setText("警示中");
                mStateTv.setTextColor(getResources().getColor(R.color.warn_ing));
                break;
            case 4:
                mStateTv.setText("已消除");
                mStateTv.setTextColor(getResources().getColor(R.color.clean));
                break;
        }
        // A positive isDeliveryAttr hides the vehicle and contact rows and skips setting the
        // driver name and phone. Zero or a negative value shows both rows and fills them.
        if(isDeliveryAttr>0){
            mCarInfoLl.setVisibility(View.GONE);
            mContactLl.setVisibility(View.GONE);
        }else{
            mCarInfoLl.setVisibility(View.VISIBLE);
            mContactLl.setVisibility(View.VISIBLE);
            mDriverInfoTv.setText(warnDetailBean.getDriverName());
            mContactTv.setText(warnDetailBean.getDriverPhone());
        }
    }


    /**
     * 记录
     *
     * @param owhhList
     */
    private void initDataWithItemRecord(List<CheckDetailInfo.DataBean.WarnDetailBean.OwhhListBean> owhhList) {
        // Cleared first for the same reason as the material list: every onResume refills it.
        mItemRecordLl.removeAllViews();
        for (int i = 0; i < owhhList.size(); i++) {
            CheckDetailInfo.DataBean.WarnDetailBean.OwhhListBean mOwhhListBean = owhhList.get(i);
            View mView = View.inflate(CheckWarningDetailActivity.this, R.layout.item_check_record, null);
            TextView recDateTv = (TextView) mView.findViewById(R.id.record_date_tv);
            // Rows are numbered from 1 by their position in the list, so the third record reads
            // "3." followed by its creation time.
            recDateTv.setText((i+1) + "."+TimeUtils.longToStringTime("yyyy-MM-dd   HH:mm:ss",mOwhhListBean.getCreateTime()));
            TextView recInfoTv = (TextView) mView.findViewById(R.id.record_info_tv);
            String iStr="";
            // The labelled remark is appended only when the remark is neither null nor empty.
            // Otherwise iStr stays empty and only the message is shown.
            if(mOwhhListBean.getRemark()!=null&&!"".equals(mOwhhListBean.getRemark())){
                iStr="备注："+mOwhhListBean.getRemark();
            }
            // String concatenation turns a null message into the text null, so ToDBC never
            // receives null here.
            recInfoTv.setText(ToDBC(mOwhhListBean.getMassage() + iStr));
            mItemRecordLl.addView(mView);
        }
    }

    /**
     * Converts full-width characters to their half-width forms, working on a char array copy. The
     * ideographic space 12288 becomes the normal space 32, and code points 65281 to 65374 shift
     * down by 65248 to 33 to 126. Example: 65297 becomes 49, the digit 1. All other characters are
     * kept as they are.
     */
    private String ToDBC(String input) {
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
     * Reached through both the annotation and the generated injector's listeners on ll_back and
     * warn_bt, and dispatches on the view id.
     */
    @OnClick({R.id.ll_back, R.id.warn_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.warn_bt:
                toAlertActivity("提醒");
                break;
        }
    }

    /**
     * 跳转到提醒页面
     *
     * @param titleStr
     */
    private void toAlertActivity(String titleStr) {
        // Passes pagerType 4 with the ids and the name read from the starting intent. Any of those
        // that was absent there is passed on as null.
        Intent intent = new Intent(this, WarningAlertActivity.class);
        intent.putExtra("pagerType", 4);
        intent.putExtra("warnMasterId", mWarnMasterId);
        intent.putExtra("schoolId", mSchoolId);
        intent.putExtra("titleName", mTitleName);
        startActivity(intent);
        // Replaces the default transition with the stand and splash animations. It has to follow
        // startActivity to apply to that start.
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here runs on first display as well, and reloads the detail and button state
        // after the user returns from the reminder page. It relies on the ids set in
        // onInitFindView.
        initData();
    }

}
