/*
 * Shows one supplier's details, fetched by the id passed in the "supplierid" extra. onInitFindView
 * binds the views and prepares the list, and onInitData starts a GET request tagged with
 * SUPPLIERDETAILS_ID. When the reply arrives, onResponse hands it to parseData, which fills the
 * text fields and the licence list. parseData also keeps the parsed bean in unit, and onClick
 * reads that bean later to get the phone number for each call icon.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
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
import com.raltetor.hospital.adapter.UnitDetailAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.UnitDetailBean;
import com.raltetor.hospital.utils.CallPhonePop;
import com.raltetor.hospital.utils.ImageloaderUtils;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 *供应商详情
 */
public class UnitDetailActivity extends BaseActivity {
    /**
     * These views are null until ButterKnife.inject runs in onInitFindView, so no method may touch
     * them before that.
     */
    @InjectView(R.id.iv_unit_icon)
    ImageView ivIcon;
    @InjectView(R.id.tv_unit_name)
    TextView tvName;
    @InjectView(R.id.tv_contact)
    TextView tvContactName;
    @InjectView(R.id.iv_call)
    ImageView ivContactCall;
    @InjectView(R.id.tv_unit_contact)
    TextView tvContact;
    @InjectView(R.id.iv_unit_call)
    ImageView ivCall;
    @InjectView(R.id.tv_unit_time)
    TextView tvTime;
    @InjectView(R.id.tv_unit_registerAddress)
    TextView tvRegisterAddress;
    @InjectView(R.id.tv_unit_address)
    TextView tvAddress;
    @InjectView(R.id.vr_unit)
    VRecyclerView mRecyclerview;
    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;

    private Context mContext;
    /**
     * Holds the last parsed reply and stays null until one arrives. The call buttons check it
     * before reading numbers.
     */
    private UnitDetailBean unit;

    /**
     * Reused across replies, and cleared only when a reply brings a non-empty licence list.
     */
    private ArrayList<UnitDetailBean.DataBean.ProLicenseDtoListBean> mList = new ArrayList<UnitDetailBean.DataBean.ProLicenseDtoListBean>();
    /**
     * Created in onInitFindView, but attached to the recycler only after the first successful
     * reply.
     */
    private UnitDetailAdapter mAdapter = null;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_unit_detail;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run first, because tvTitle and mRecyclerview below are the injected fields.
        ButterKnife.inject(this);

        mContext = this;

        tvTitle.setText(getResources().getString(R.string.supplier_detail));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        //禁止刷新加载
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLoadingMoreEnabled(false);
        mAdapter = new UnitDetailAdapter(this);
    }

    @Override
    protected void onInitData() {
        // If the extra is absent, no request is sent and the views keep their layout contents.
        String id = getIntent().getStringExtra("supplierid");
        if(id != null){
            requestData(id);
        }
    }

    private void requestData(String id) {
        // The id goes straight into the query string, so "42" becomes "?id=42".
        String param = "?id="+id;
        // The stored token is sent in the "edutk" header, or "" if none is saved. The request id
        // lets onResponse recognise this reply.
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString()).url(MCApi.SUPPLIERDETAILS_URL+param)
                .id(MCApi.SUPPLIERDETAILS_ID).tag(this).build().execute(callBack);
    }

    @Override
    protected void onResponse(String responseStr, int id) {
        // Replies carrying any other id are ignored.
        if(id == MCApi.SUPPLIERDETAILS_ID){
            Log.d("--he", "unit: " + responseStr);
            parseData(responseStr);
        }
    }

    @Override
    protected void setData(Object data, int id) {

    }

    private void parseData(String responseStr) {
        // A null parse result is dropped without any toast.
        unit = RestServiceJson.getUnit(responseStr);
        if(unit != null){
            // Only status 200 fills the screen. Any other status shows the server's message
            // instead.
            if (unit.getStatus() == 200) {
                if(unit.getData() != null){
                    ImageloaderUtils.showImgaeWithPh(unit.getData().getCompanyImage(), ivIcon, R.mipmap.supplier_default);
                    // Null strings become "", so a field never shows "null". tvContact gets the
                    // corporation, and tvContactName gets the contact person.
                    tvName.setText(unit.getData().getSupplierName() == null ? "": unit.getData().getSupplierName());
                    tvContact.setText(unit.getData().getCorporation() == null ? "" : unit.getData().getCorporation());
                    tvContactName.setText(unit.getData().getContacts() == null ? "" : unit.getData().getContacts());
                    tvTime.setText(VTextNull.getIsEmpty(unit.getData().getRegTime()));
                    tvRegisterAddress.setText(unit.getData().getRegAddress() == null ? "" : unit.getData().getRegAddress());
                    tvAddress.setText(unit.getData().getAddress() != null ? unit.getData().getAddress() : "");
                    // If the list is null or empty, mList keeps what it held before, which is
                    // empty on the first reply. The adapter is still given mList below.
                    if (unit.getData().getProLicenseDtoList() != null && unit.getData().getProLicenseDtoList().size() > 0) {
                        mList.clear();
                        mList.addAll(unit.getData().getProLicenseDtoList());
                    }
                    mAdapter.setData(mList);
                    // The adapter is attached again on every successful reply, then told to
                    // refresh.
                    mRecyclerview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                ToastCommon.toast(mContext, unit.getMessage());
            }
        }
    }

    @OnClick({R.id.iv_common_title, R.id.iv_unit_call, R.id.iv_call})
    public void onClick(View view) {
        // The three ids match both the @OnClick list and the listeners set by the injector.
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            // This icon dials corporationWay, the number paired with the corporation shown in
            // tvContact.
            case R.id.iv_unit_call:
                // details not loaded yet
                if (unit == null || unit.getData() == null) {
                    break;
                }
                String contact = unit.getData().getCorporationWay();
                // An empty or missing number shows a toast instead of the call popup.
                if (VStringUtil.isEmpty(contact)) {
                    ToastCommon.toast(mContext, mContext.getString(R.string.phone_contact_null));
                } else {
                    CallPhonePop.showPopWindow(mContext, contact);
                }
                break;
            case R.id.iv_call:
                // details not loaded yet
                if (unit == null || unit.getData() == null) {
                    break;
                }
                // This icon dials contactWay, the number paired with the contact person in
                // tvContactName.
                String contactWay = unit.getData().getContactWay();
                if (VStringUtil.isEmpty(contactWay)) {
                    ToastCommon.toast(mContext, mContext.getString(R.string.phone_contact_null));
                } else {
                    CallPhonePop.showPopWindow(mContext, contactWay);
                }
                break;
        }
    }

}
