/*
 * Shows the handling details of one certificate warning. onInitFindView binds the views, reads
 * licenseId from the Intent and sends a GET request with the stored token as the edutk header.
 * onResponse picks that reply by id, parses it and shows a toast when it holds no data. Otherwise
 * initView fills the views according to the licence type. Tapping the image opens
 * ShowCertificateImageActivity with the picture URL, and leaving the screen plays the same
 * stand/splash transition.
 */
package com.raltetor.hospital.warning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.bean.CertifiCheckDetailInfo;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

/**
 * 证件预警--处理详情
 */

public class CertificateWarningCheckActivity extends BaseActivity {

    /**
     * Tag for the debug log of raw responses.
     */
    private static final String TAG = "CertificateWarningCheck";

    @InjectView(R.id.ll_back)
    LinearLayout mLlBack;
    @InjectView(R.id.top_title)
    TextView mTopTitle;
    @InjectView(R.id.certifi_type_tv)
    TextView mCertifiTypeTv;
    @InjectView(R.id.certifi_school_tv)
    TextView mCertifiSchoolTv;
    @InjectView(R.id.certifi_uptime_tv)
    TextView mCertifiUptimeTv;
    @InjectView(R.id.certifi_num_tv)
    TextView mCertifiNumTv;
    @InjectView(R.id.certifi_image_iv)
    ImageView mCertifiImageIv;
    @InjectView(R.id.certifi_name_tv)
    TextView mCertifiNameTv;
    @InjectView(R.id.certifi_area_tv)
    TextView mCertifiAreaTv;
    @InjectView(R.id.certifi_data_tv)
    TextView mCertifiDataTv;
    @InjectView(R.id.certifi_data2_tv)
    TextView mCertifiData2Tv;
    @InjectView(R.id.title_name_tv)
    TextView mTitleName;
    @InjectView(R.id.title_area_tv)
    TextView mTitleArea;
    /**
     * Taken from the Intent extra "licenseId" and sent as the request parameter; null if the extra
     * is absent.
     */
    private String mLicenseId;
    /**
     * Stays null until a response is parsed, which the image click checks before reading it.
     */
    private CertifiCheckDetailInfo mCertifiCheckDetail;

    /**
     * Nothing is prepared here; the request starts from onInitFindView once the views are bound.
     */
    @Override
    protected void onInitData() {

    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_certifi_checkdetail;

    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Binding has to come before the setText below, or mTopTitle would still be null.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        mLicenseId = intent.getStringExtra("licenseId");
        mTopTitle.setText("处理详情");
        loadData();
    }

    private void loadData() {
        // The token comes from preferences under "token", defaulting to "" when none is stored.
        String edutk = VPreferenceUtils.get(this, "token", "").toString();
        VOkHttpUtils.get()
                .addHeader("edutk", edutk)
                .url(MCApi.WARNCERTIFICATECHECKDETAIL_URL)
                .id(MCApi.WARNCERTIFICATECHECKDETAIL_ID)
                .tag(this)
                .addParams("licenseId", mLicenseId)
                .build()
                .execute(callBack);
    }


    @Override
    protected void onResponse(String string, int id) {
        // Logs the whole response body together with the request id.
        Log.d(TAG, "onResponse() called with: response = [" + string + "], id = [" + id + "]");
        if (id == MCApi.WARNCERTIFICATECHECKDETAIL_ID) {
            mCertifiCheckDetail = RestServiceJson.getCertifiCheckDetail(string);
            // A parse result of null and a result without data both end here, so initView never
            // sees a missing DataBean.
            if (mCertifiCheckDetail == null || mCertifiCheckDetail.getData() == null) {
                ToastCommon.toast(mContext, getResources().getString(R.string.get_data_exstion));
                return;
            }
            initView();
        }
    }

    private void initView() {
        CertifiCheckDetailInfo.DataBean data = mCertifiCheckDetail.getData();
        // 证件类型：20 - 健康证，22 - A1证，23 - B证，24 - C证，25 - A2证
        int licType = data.getLicType();

        // Types 0 and 1 show the licence name with business-unit and issuing-authority labels.
        // Types 20 and 22 to 25 show the written name and occupation range under the layout's own
        // labels. Any other value leaves the type, name and area views untouched, but the fields
        // after the switch are still filled.
        switch (licType) {
            case 0:
                mCertifiTypeTv.setText("证件名称：" + data.getLicName());
                mTitleName.setText("经营单位：");
                mTitleArea.setText("发证机关：");
                mCertifiNameTv.setText(data.getOperation());
                mCertifiAreaTv.setText(data.getSupplierName());
                break;
            case 1:
                mCertifiTypeTv.setText("证件名称：" + data.getLicName());
                mTitleName.setText("经营单位：");
                mTitleArea.setText("发证机关：");
                mCertifiNameTv.setText(data.getOperation());
                mCertifiAreaTv.setText(data.getSupplierName());
                break;
            // The health certificate keeps the school row hidden as it is in the layout.
            case 20:
                mCertifiTypeTv.setText("证件类型：健康证");
                mCertifiNameTv.setText(data.getWrittenName());
                mCertifiAreaTv.setText(data.getOccupationRange());
                break;
            case 22:
                // Training certificates reveal the school row to show their A1, B, C or A2
                // category.
                mCertifiSchoolTv.setVisibility(View.VISIBLE);
                mCertifiSchoolTv.setText("培训类别：A1证");
                mCertifiTypeTv.setText("证件类型：培训证");
                mCertifiNameTv.setText(data.getWrittenName());
                mCertifiAreaTv.setText(data.getOccupationRange());
                break;
            case 23:
                mCertifiSchoolTv.setVisibility(View.VISIBLE);
                mCertifiSchoolTv.setText("培训类别：B证");
                mCertifiTypeTv.setText("证件类型：培训证");
                mCertifiNameTv.setText(data.getWrittenName());
                mCertifiAreaTv.setText(data.getOccupationRange());
                break;
            case 24:
                mCertifiSchoolTv.setVisibility(View.VISIBLE);
                mCertifiSchoolTv.setText("培训类别：C证");
                mCertifiTypeTv.setText("证件类型：培训证");
                mCertifiNameTv.setText(data.getWrittenName());
                mCertifiAreaTv.setText(data.getOccupationRange());
                break;
            case 25:
                mCertifiSchoolTv.setVisibility(View.VISIBLE);
                mCertifiSchoolTv.setText("培训类别：A2证");
                mCertifiTypeTv.setText("证件类型：培训证");
                mCertifiNameTv.setText(data.getWrittenName());
                mCertifiAreaTv.setText(data.getOccupationRange());
                break;
        }
        // Only the date part of the last update time is shown, in yyyy-MM-dd form.
        mCertifiUptimeTv.setText(TimeUtils.longToStringTime("yyyy-MM-dd", data.getLastUpdateTime()));
        mCertifiNumTv.setText(data.getLicNo());
        // The same image is used as the placeholder while loading and when loading fails.
        Glide.with(mContext)
                .load(data.getLicPic())
                .placeholder(R.mipmap.cerfiti_err)
                .error(R.mipmap.cerfiti_err)
                .into(mCertifiImageIv);
        // The issue and end dates are shown as the already formatted strings from the response.
        mCertifiDataTv.setText(data.getGiveLicDateStr());
        mCertifiData2Tv.setText(data.getLicEndDateStr());
    }

    /**
     * Unused here; this screen's data arrives through onResponse.
     */
    @Override
    protected void setData(Object result, int what) {

    }

    @OnClick({R.id.ll_back, R.id.certifi_image_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.certifi_image_iv:
                Intent intent = new Intent(this, ShowCertificateImageActivity.class);
                // If the image is tapped before the data loads, the viewer still opens, just
                // without the licPic extra.
                if (mCertifiCheckDetail != null && mCertifiCheckDetail.getData() != null) {
                    intent.putExtra("licPic", mCertifiCheckDetail.getData().getLicPic());
                }
                startActivity(intent);
                // Called right after startActivity so the transition applies to the opening of the
                // viewer.
                overridePendingTransition(R.anim.stand, R.anim.splash);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stand, R.anim.splash);
    }
}
