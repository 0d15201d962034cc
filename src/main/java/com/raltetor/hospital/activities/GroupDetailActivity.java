/*
 * Shows one company's details and its list of ProLicenseDtoList entries, fetched by a GET request
 * keyed by the companyId extra. onInitFindView binds the views, configures the list and creates
 * the adapter. onInitData attaches the adapter to the shared mList and sends the request only when
 * companyId is non-empty. onResponse passes the COMPANYDETAILS_ID reply to parseData, which fills
 * the header through setValue and refills mList. The two phone icons get click handlers only once
 * data arrives, and each opens a call popup for its number or shows a toast when that number is
 * empty.
 */
package com.raltetor.hospital.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.GroupDetailAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.GroupDetail;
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

public class GroupDetailActivity extends BaseActivity {

  @InjectView(R.id.iv_unit_icon) ImageView ivIcon;
  @InjectView(R.id.tv_unit_name) TextView tvName;
  @InjectView(R.id.tv_unit_contact) TextView tvContact;
  @InjectView(R.id.iv_unit_call) ImageView ivCall;
  @InjectView(R.id.tv_unit_time) TextView tvTime;
  @InjectView(R.id.tv_unit_registerAddress) TextView tvRegisterAddress;
  @InjectView(R.id.tv_unit_address) TextView tvAddress;
  @InjectView(R.id.vr_unit) VRecyclerView mRecyclerview;
  @InjectView(R.id.iv_common_title) ImageView ivTitle;
  @InjectView(R.id.tv_common_title) TextView tvTitle;
  @InjectView(R.id.tv_contact) TextView tvContactName;
  @InjectView(R.id.iv_call) ImageView ivContactCall;
  /**
   * Handed to the adapter in onInitData; parseData changes this same instance.
   */
  private ArrayList<GroupDetail.DataBean.ProLicenseDtoListBean> mList = new ArrayList<>();
  private GroupDetailAdapter mAdapter = null;

  @Override protected int onInitLayoutID() {
    return R.layout.activity_unit_detail;
  }

  @Override protected void onInitFindView(Bundle savedInstanceState) {
    ButterKnife.inject(this);
    tvTitle.setText(getResources().getString(R.string.retro_provider_company_detail));

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(OrientationHelper.VERTICAL);
    mRecyclerview.setLayoutManager(layoutManager);
    mRecyclerview.setPullRefreshEnabled(false);
    // Both refresh gestures are off, so the list is filled by the single detail request.
    mRecyclerview.setLoadingMoreEnabled(false);
    // Created here so onInitData can give it mList; onInitData relies on this having run first.
    mAdapter = new GroupDetailAdapter(mContext);

  }

  @Override protected void onInitData() {
    String companyId = getIntent().getStringExtra("companyId");
    mAdapter.setData(mList);
    mRecyclerview.setAdapter(mAdapter);

    // With a missing or empty companyId no request is sent, and the screen keeps its layout
    // defaults and an empty list.
    if (!VStringUtil.isEmpty(companyId)) {
      requestSupplier(companyId);
    }
  }

  private void requestSupplier(String companyId) {
    // A company id of 42, for example, gives COMPANYDETAILS_URL + "?companyId=42".
    String param = "?companyId=" + companyId;

    VOkHttpUtils.get()
        .addHeader("edutk",
            VPreferenceUtils.get(mContext, "token", "").toString())
        .url(MCApi.COMPANYDETAILS_URL+param)
        .id(MCApi.COMPANYDETAILS_ID)
        .tag(this)
        .build()
        .execute(callBack);
  }

  @Override protected void onResponse(String response, int id) {
    if (id == MCApi.COMPANYDETAILS_ID) {
      Log.d("--he", "company: "+response.toString());
      parseData(response);
    }
  }

  @Override protected void setData(Object returnData, int id) {

  }

  /**
   * A null bean does nothing. Status 200 with data fills the views and refreshes the list. Status
   * 200 with null data does nothing. Any other status toasts the server message.
   */
  private void parseData(String response) {
    GroupDetail bean = RestServiceJson.getGroupDetail(response);
    if (bean!=null) {
      if (bean.getStatus()==200) {
        if (bean.getData()!=null) {
          setValue(bean);
          // A null or empty list leaves the current rows, which on the first load means the empty
          // list.
          if(bean.getData().getProLicenseDtoList()!=null && bean.getData().getProLicenseDtoList().size()>0){
            mList.clear();
            mList.addAll(bean.getData().getProLicenseDtoList());
          }
          mAdapter.notifyDataSetChanged();
        }
      }else{
        ToastCommon.toast(mContext,bean.getMessage());
      }
    }
  }
  private void setValue(GroupDetail bean) {
    ImageloaderUtils.showImgaeWithPh(bean.getData().getCompanyImage(),ivIcon,R.mipmap.supplier_default);
    // Null text fields become empty strings; regTime goes through VTextNull.getIsEmpty instead.
    tvName.setText(bean.getData().getSupplierName()==null?"":bean.getData().getSupplierName());
    tvContact.setText(bean.getData().getCorporation()==null?"":bean.getData().getCorporation());
    tvContactName.setText(bean.getData().getContacts()==null?"":bean.getData().getContacts());
    ivCall.setBackgroundResource(R.mipmap.mc_phone);
    tvTime.setText(VTextNull.getIsEmpty(bean.getData().getRegTime()));
    tvRegisterAddress.setText(bean.getData().getRegAddress()==null?"":bean.getData().getRegAddress());
    tvAddress.setText(bean.getData().getAddress()!=null?bean.getData().getAddress():"");
    // Stored as finals for the listeners below; each setValue call replaces both listeners, so a
    // click uses the latest reply's numbers.
    final String corporationWay =  bean.getData().getCorporationWay();
    final String contact=bean.getData().getContactWay();
    // ivCall dials corporationWay and ivContactCall dials contactWay; an empty number shows
    // phone_contact_null instead of opening CallPhonePop.
    ivCall.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (VStringUtil.isEmpty(corporationWay)) {
          ToastCommon.toast(mContext,getString(R.string.phone_contact_null));
        }else{
          CallPhonePop.showPopWindow(mContext,corporationWay);
        }
      }
    });
    ivContactCall.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (VStringUtil.isEmpty(contact)) {
          ToastCommon.toast(mContext,getString(R.string.phone_contact_null));
        }else{
          CallPhonePop.showPopWindow(mContext,contact);
        }
      }
    });
  }

  @OnClick({ R.id.iv_common_title})
  public void onClick(View view) {
    // Only the title image is bound, and clicking it closes this screen.
    switch (view.getId()) {

      case R.id.iv_common_title:
        finish();
        break;
    }
  }
}
