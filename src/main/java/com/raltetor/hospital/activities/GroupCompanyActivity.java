/*
 * Lists the companies returned by a company-list request built from a stored supplier id, product
 * id, supplier name and date, and opens a company's details on tap. onInitFindView binds the
 * views, reads the stored names and sets up the list with a header. onInitData builds the adapter
 * over mList and posts the request. onResponse hands the COMPANYLIST_ID reply to parseData, which
 * refills mList, switches the empty-state view llBack and sets the item click. mList is the
 * instance the adapter holds, so it is changed in place and then refreshed with
 * notifyDataSetChanged.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.raltetor.hospital.adapter.InsetGroupAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.GroupCompanyBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class GroupCompanyActivity extends BaseActivity {

  @InjectView(R.id.tv_inset_group_title_name) TextView tvName;
  @InjectView(R.id.tv_inset_group_enter) TextView tvEnter;
  @InjectView(R.id.rv_inset_group) VRecyclerView mRecyclerview;
  @InjectView(R.id.ll_inset_group_back) LinearLayout llBack;
  @InjectView(R.id.iv_retro_common_title) ImageView ivTitle;
  @InjectView(R.id.tv_retro_common_title) TextView tvTitle;
  /**
   * Created in onInitData; parseData uses it, so a reply can only be handled after onInitData has
   * run.
   */
  private InsetGroupAdapter mAdapter = null;
  /**
   * Given to the adapter through setData; parseData clears and refills this same instance rather
   * than passing a new list.
   */
  private ArrayList<GroupCompanyBean.DataBean> mList = new ArrayList<>();
  /**
   * Taken from the "supplierName" intent extra and sent as supplyName; the stored "supplierName"
   * preference goes into waresSupplierName instead.
   */
  private String supplierName = null;
  private String day;//时间
  private String waresSupplierName;//配送企业名
  private String waresName;//品规名
  private String waresId;//品规id

  @Override protected int onInitLayoutID() {
    return R.layout.activity_group;
  }

  @Override protected void onInitFindView(Bundle savedInstanceState) {
    ButterKnife.inject(this);
    tvTitle.setText(getResources().getString(R.string.retro_provider_company));
    supplierName = getIntent().getStringExtra("supplierName");
    initView();
    setText();
  }
  /**
   * Must run after initView, which loads the two names shown here.
   */
  private void setText() {

    tvName.setText(""+waresSupplierName);
    tvEnter.setText(""+waresName);
  }
  private void initView() {

    waresSupplierName = VPreferenceUtils.get(mContext,"supplierName","").toString();
    waresName = VPreferenceUtils.get(mContext,"waresName","").toString();


    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(OrientationHelper.VERTICAL);
    mRecyclerview.setLayoutManager(layoutManager);
    // With pull-to-refresh off, the list loads once, from onInitData.
    mRecyclerview.setPullRefreshEnabled(false);




    // The header shows waresName above the rows and is inflated with no parent.
    View  header = LayoutInflater.from(mContext).inflate(R.layout.group_header,null);
    TextView tv_header_name = (TextView) header.findViewById(R.id.tv_header_name);
    TextView tv_header_select =  (TextView)header.findViewById(R.id.tv_header_select);
    tv_header_select.setText(getResources().getString(R.string.retro_inset));
    tv_header_name.setText(""+waresName);
    mRecyclerview.addHeaderView(header);
  }

  @Override protected void onInitData() {

    // Null when the extra is missing; requestData then falls back to today's date.
    day = getIntent().getStringExtra("day");
    String waresSupplierId=VPreferenceUtils.get(mContext,"waresSupplierId","").toString();
    waresId=VPreferenceUtils.get(mContext,"waresId","").toString();
    mAdapter = new InsetGroupAdapter(mContext);
    // The adapter gets the still-empty mList together with day and supplierName.
    mAdapter.setData(mList,day,supplierName);
    mRecyclerview.setAdapter(mAdapter);

    requestData(waresSupplierId,waresId);
  }

  private void requestData(String waresSupplierId, String waresId) {
    String currentDay;
    // Today's date formatted as yyyy-MM-dd, used only when day is null; a non-null day is sent
    // unchanged, even if empty.
    SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
    String t = ft.format(new Date());
    if(day!=null){
      currentDay = day;
    }else{
      currentDay=t;
    }
    // The token travels in the edutk header. A null parameter is sent as an empty string, and the
    // id lets onResponse pick this reply out.
    VOkHttpUtils.post()
            .addHeader("edutk", VPreferenceUtils.get(mContext,"token","").toString())
            .url(MCApi.COMPANYLIST_URL)
            .id(MCApi.COMPANYLIST_ID)
            .addParams("supplyId",(waresSupplierId==null)? "":waresSupplierId)
            .addParams("supplyName",(supplierName==null)? "":supplierName)
            .addParams("supplyDate",(currentDay==null)? "":currentDay)
            .addParams("materialId",(waresId==null)? "":waresId)
            .tag(this)
            .build()
            .execute(callBack);
  }

  @Override protected void onResponse(String response, int id) {
    // Replies with any other id are ignored.
    if (id == MCApi.COMPANYLIST_ID) {
      Log.d("--he", "group___sup: "+response);
      parseData(response);
    }
  }

  @Override protected void setData(Object returnData, int id) {

  }

  /**
   * A null bean shows llBack. Status 200 with rows hides it and replaces mList. Status 200 with no
   * rows shows llBack and keeps any earlier rows. Any other status only toasts the server message.
   */
  private void parseData(String response) {
    GroupCompanyBean bean = RestServiceJson.getGroupCompanyBean(response);
    if (bean!=null) {
      if (bean.getStatus()== 200) {
        if (bean.getData()!=null   && bean.getData().size()>0) {
          llBack.setVisibility(View.GONE);
          mList.clear();
          mList.addAll(bean.getData());
        }else{
          llBack.setVisibility(View.VISIBLE);
        }

        // Set again on each successful parse. dataIndex indexes mList directly, and the list is
        // read at click time, so it uses the current rows.
        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
          @Override public void onItemClick(View view,int dataIndex) {
            Intent i = new Intent(mContext, GroupDetailActivity.class);
            // GroupDetailActivity reads this extra and requests that company's detail.
            i.putExtra("companyId",mList.get(dataIndex).getSupplierId());
            startActivity(i);
          }
        });
        mAdapter.notifyDataSetChanged();
      }else{
        ToastCommon.toast(mContext,bean.getMessage());
      }
    }else{
      llBack.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({ R.id.iv_retro_common_title})
  public void onClick(View view) {
    switch (view.getId()) {

      case R.id.iv_retro_common_title:
        finish();
        break;
    }
  }
}
