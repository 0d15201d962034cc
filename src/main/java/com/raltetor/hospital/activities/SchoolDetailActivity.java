/*
 * Shows one school's details (name, corporation, contact, address) and a license list, loaded by a
 * single GET request built from the schoolId and supplierId intent extras. onInitFindView binds
 * views and sets up the list, and onInitData creates the adapter and sends the request. onResponse
 * hands a status-200 reply to setBean, which fills the text fields, arms the two call buttons and
 * feeds the license list to the adapter.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.SchoolDeatilAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.bean.SchoolDetailBean;
import com.raltetor.hospital.utils.CallPhonePop;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class SchoolDetailActivity extends BaseActivity {
    /**
     * Bound fields are package-private so SchoolDetailActivity$$ViewInjector can assign them
     * directly.
     */
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.rv_school_detail)
    VRecyclerView mRecyclerView;
    @InjectView(R.id.tv_detail_name)
    TextView tvName;
    @InjectView(R.id.tv_detail_contact_name)
    TextView tvContactName;
    @InjectView(R.id.iv_detail_contact_way)
    ImageView ivContactWay;
    @InjectView(R.id.tv_detail_corporation_name)
    TextView tvCorporationName;
    @InjectView(R.id.iv_detail_corporation_way)
    ImageView ivCorporationWay;
    @InjectView(R.id.tv_detail_address)
    TextView tvAddress;
    /**
     * License entries; replaced only when a reply carries a non-empty list, otherwise the previous
     * entries are kept.
     */
    private ArrayList<SchoolDetailBean.LicenseDtoListBean> mList = new ArrayList<>();
    private SchoolDeatilAdapter mAdapter;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_school_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Views must be bound before tvTitle and mRecyclerView are used just below.
        ButterKnife.inject(this);
        tvTitle.setText(R.string.inset_school_detail_title);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    protected void onInitData() {
        Intent intent = getIntent();
        String schoolId = intent.getStringExtra("schoolId");
        String supplierId = intent.getStringExtra("supplierId");
        // The query string is built by plain concatenation: values are not URL-encoded, and a
        // missing extra becomes the text null.
        String param = "?schoolId=" + schoolId + "&supplierId=" + supplierId;

        // mAdapter must exist before the reply is handled, because setBean calls it.
        mAdapter = new SchoolDeatilAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        VOkHttpUtils.get()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())

                .url(MCApi.SCHOOL_DETAIL_URL + param)
                .id(MCApi.SCHOOL_DETAIL_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // A status other than 200, or a null bean or data, is dropped without any message.
        switch (id) {
            case MCApi.SCHOOL_DETAIL_ID: {
                Log.d("--he", "school_detail: " + response);
                BaseBean<SchoolDetailBean> bean = RestServiceJson.getSchoolDetail(response.toString());
                if (bean != null) {
                    if (bean.getStatus() == 200) {
                        if (bean.getData() != null) {
                            SchoolDetailBean detailBean = bean.getData();
                            if (detailBean != null) {
                                setBean(detailBean);
                            }

                        }
                    }
                }
            }


            break;
            default:
                break;
        }
    }

    /**
     * Null fields are shown as empty strings.
     */
    private void setBean(final SchoolDetailBean detailBean) {
        if (detailBean != null) {
            tvName.setText(detailBean.getSchoolName() == null ? "" : detailBean.getSchoolName());
            tvCorporationName.setText(detailBean.getCorporation() == null ? "" : detailBean.getCorporation());
            tvContactName.setText(detailBean.getContacts() == null ? "" : detailBean.getContacts());
            tvAddress.setText(detailBean.getAddress() == null ? "" : detailBean.getAddress());

            // Held in final locals so each listener keeps this reply's values; an empty number
            // leads to a toast instead of the call popup.
            final String phone = detailBean.getMobileNo() == null ? "" : detailBean.getMobileNo();
            final String corporationWay = detailBean.getCorporationWay() == null ? "" : detailBean.getCorporationWay();
            ivContactWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VStringUtil.isEmpty(phone)) {
                        ToastCommon.toast(mContext, mContext.getString(R.string.phone_contact_null));
                    } else {

                        CallPhonePop.showPopWindow(mContext, phone);

                    }

                }
            });
            ivCorporationWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (VStringUtil.isEmpty(corporationWay)) {
                        ToastCommon.toast(mContext, mContext.getString(R.string.phone_contact_null));
                    } else {

                        CallPhonePop.showPopWindow(mContext, corporationWay);
                    }
                }
            });


            if (detailBean.getLicenseDtoList() != null && detailBean.getLicenseDtoList().size() > 0) {
                mList.clear();
                mList.addAll(detailBean.getLicenseDtoList());
            }

            // The adapter is handed mList and refreshed even when the reply had no licenses.
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick(R.id.iv_common_title)
    public void onClick(View view) {
        // Only the title image is handled; tapping it finishes the activity.
        switch (view.getId()) {
            case R.id.iv_common_title:
                SchoolDetailActivity.this.finish();
        }
    }
}
