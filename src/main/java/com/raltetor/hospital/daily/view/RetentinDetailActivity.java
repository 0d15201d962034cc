/*
 * Shows the details of one reserved food sample package, chosen by the packageId extra in the
 * intent. onInitFindView binds the views, reads packageId and picks the title from the stored
 * userType. onInitData posts a form request for that package, so packageId must be read before it
 * runs. When the response arrives under RESERVE_INFO_ID, parseData checks it and setText fills the
 * views, with the reserved flag choosing which block is shown.
 */
package com.raltetor.hospital.daily.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.daily.bean.SampleDetail;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;

/**
 * 留样详情页面
 */

public class RetentinDetailActivity extends BaseActivity {
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_retention_name)
    TextView tvRetentionName;
    @InjectView(R.id.tv_retention_spec_inter)
    TextView tvInterNation;
    @InjectView(R.id.tv_retention_spec_lunch)
    TextView tvLunch;
    @InjectView(R.id.tv_retention_company)
    TextView tvCompany;
    @InjectView(R.id.tv_retention_type)
    TextView tvType;
    @InjectView(R.id.tv_retention_date)
    TextView tvDate;
    @InjectView(R.id.tv_retention_variety_name)
    TextView varietyName;
    @InjectView(R.id.tv_retention_time)
    TextView tvTime;
    @InjectView(R.id.ll_retention_type)
    LinearLayout llType;
    @InjectView(R.id.tv_retention_notice)
    TextView tvNotice;
    @InjectView(R.id.ll_retention_quality)
    LinearLayout llQuality;

    /**
     * Holds the dish rows from the latest response; setText clears it before refilling, so a
     * repeated response does not duplicate rows.
     */
    private ArrayList<SampleDetail.ReserveSampleDishesListBean> mData = new ArrayList<>();
    /**
     * Stays null when the intent has no packageId extra, and onInitData then sends an empty
     * string.
     */
    private String packageId = null;
    //供应日期
    private long supplyDate = 0;
    //留样日期
    private long reservedDate = 0;
    //用户类型
    private int sourceType = 0;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_retention_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run before the title is set below; otherwise tvTitle would still be null.
        ButterKnife.inject(this);
        packageId = getIntent().getStringExtra("packageId");
        // The preference defaults to 0 when it is missing. Only the value 1 picks the register
        // title; any other value, missing included, picks the plain title.
        sourceType = (int)VPreferenceUtils.get(this,"userType",0);
        if (sourceType == 1) {
            tvTitle.setText(getString(R.string.hover_register));
        }else{
            tvTitle.setText(getString(R.string.hover));
        }
    }

    @Override
    protected void onInitData() {
        // The token header falls back to an empty string when none is stored. The request id lets
        // onResponse tell this reply apart, and tagging with the context groups the request under
        // this screen.
        VOkHttpUtils.post()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.RESERVE_INFO_URL)
                .id(MCApi.RESERVE_INFO_ID)
                .addParams("packageId",packageId == null ? "":packageId)
                .tag(mContext)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Responses with any other id are ignored.
        if (id == MCApi.RESERVE_INFO_ID){
            Log.d("--he", "onResponse: reserve_info" + response);
            parseData(response);
        }
    }

    private void parseData(String response) {
        BaseBean<SampleDetail> data = RestServiceJson.getSampleDetail(response);
        // A null bean or null payload returns silently, without a toast, whatever the status.
        if (data == null || data.getData() == null) {
            return;
        }
        // Only status 200 fills the views; any other status shows the server message as a toast.
        if (200 == data.getStatus()) {
            setText(data.getData());
        } else {
            ToastCommon.toast(mContext, data.getMessage());
        }
    }

    @Override
    protected void setData(Object object, int id) {
    }

    /**
     * A reserved value of 0 takes the not-reserved branch, and any other value takes the reserved
     * branch. Dish rows are added further down only when the value is exactly 1, so a value such
     * as 2 shows the reserved layout with an empty dish list.
     */
    private void setText(SampleDetail sampleDetail) {
        //留样状态
        if (0 == sampleDetail.getReserved()){
            // The not-reserved state is shown in red, with the quality list and time hidden. The
            // stock field is shown as the dish name, and the company comes from the top-level
            // supplierName.
            tvType.setText(getString(R.string.hover_retention_no));
            tvType.setTextColor(getResources().getColor(R.color.retention_red));
            llQuality.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            varietyName.setVisibility(View.VISIBLE);
            varietyName.setText("菜品名称：" + VTextNull.getIsEmpty(sampleDetail.getStock()));
            tvCompany.setText("团餐公司：" + VTextNull.getIsEmpty(sampleDetail.getSupplierName()));
        }else{
            // The reserved state is shown in green, with the quality list and time visible and the
            // dish-name line hidden.
            tvType.setText(getString(R.string.hover_retention_end));
            tvType.setTextColor(getResources().getColor(R.color.color_text_green));
            llQuality.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            varietyName.setVisibility(View.GONE);
            if (sampleDetail.getReserveSample() != null){
                // The reserve date is taken from the nested sample's supplyDate, not from the
                // top-level one.
                reservedDate = sampleDetail.getReserveSample().getSupplyDate();
                String sHour = "";
                String sMinutes = "";
                // Pads hour and minute to two digits. For example, hour 9 and minute 5 give
                // "09:05", while 14 and 30 give "14:30".
                if (sampleDetail.getReserveSample().getReserveHour() < 10){
                    sHour = "0" + sampleDetail.getReserveSample().getReserveHour();
                }else{
                    sHour = sampleDetail.getReserveSample().getReserveHour() + "";
                }
                if (sampleDetail.getReserveSample().getReserveMinute() < 10){
                    sMinutes = "0" + sampleDetail.getReserveSample().getReserveMinute();
                }else{
                    sMinutes = sampleDetail.getReserveSample().getReserveMinute() + "";
                }
                //留样时间
                tvTime.setText("留样时间：" + VTextNull.getIsEmpty(TimeUtils.longToStringTime("yyyy-MM-dd", reservedDate)) +
                    "   " + sHour + ":" + sMinutes);
                //备注
                tvNotice.setText(VTextNull.getIsEmpty(sampleDetail.getReserveSample().getRemark()));
                //团餐公司
                tvCompany.setText("团餐公司：" + VTextNull.getIsEmpty(sampleDetail.getReserveSample().getSupplierName()));
            }else{
                // With no nested sample, the time label is shown with no value, the notice is
                // emptied, and the company text is left unchanged.
                tvTime.setText("留样时间：");
                tvNotice.setText("");
            }
        }
        //学校名称
        tvRetentionName.setText(VTextNull.getIsEmpty(sampleDetail.getSchoolName()));
        //食谱规格
        tvInterNation.setText(VTextNull.getIsEmpty(sampleDetail.getMenuGroupName()));
        //午点时段
        tvLunch.setText(VTextNull.getIsEmpty(sampleDetail.getCaterTypeName()));
        //供应日期
        supplyDate = sampleDetail.getSupplyDate();
        tvDate.setText("就餐日期：" + VTextNull.getIsEmpty(TimeUtils.longToStringTime("yyyy-MM-dd", supplyDate)));
        mData.clear();
        //留样菜品
        if (sampleDetail.getReserveSampleDishesList() != null &&
                sampleDetail.getReserveSampleDishesList().size() > 0){
            mData.addAll(sampleDetail.getReserveSampleDishesList());
        }
        // Removes the old rows before inflating new ones, so a second render does not stack rows
        // under the first.
        llType.removeAllViews();
        if (1 == sampleDetail.getReserved()){
            for (int i = 0;i < mData.size();i++) {
                // Inflates one row per dish with no parent, puts the dish name and quantity in it,
                // and then adds it to llType.
                LinearLayout view = (LinearLayout) LayoutInflater.from(mContext)
                        .inflate(R.layout.retenton_quality, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_retention_key);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_retention_value);
                tvName.setText(VTextNull.getIsEmpty(mData.get(i).getDishes()));
                tvValue.setText(mData.get(i).getQuantity() + "");
                llType.addView(view);
            }
        }
    }

    /**
     * Only the back icon id has a case, and it closes the activity. Clicks on the type label
     * arrive here but match no case.
     */
    @OnClick({R.id.iv_common_title, R.id.tv_retention_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
        }
    }
}
