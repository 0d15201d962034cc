/*
 * Loads and lists entries for one supplier, supply and material on a given day. onInitFindView
 * binds the views, fills the title bar with supplier and material names from preferences, takes
 * the ids from preferences and the launching intent, and adds a header row to the list. onInitData
 * attaches an adapter over mList and posts the list request. The reply comes back through
 * onResponse, where parseData refills mList and shows llBack whenever there is nothing to list.
 */
package com.raltetor.hospital.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.raltetor.hospital.adapter.InsetSchoolAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.InsetSchoolBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class InsetSchoolActivity extends BaseActivity {
    @InjectView(R.id.tv_inset_school_title_name)
    TextView tvTitleName;
    @InjectView(R.id.tv_inset_school_group_enter)
    TextView tvEnter;
    @InjectView(R.id.rv_inset_school)
    VRecyclerView mRecyclerview;
    @InjectView(R.id.ll_inset_school_back)
    LinearLayout llBack;
    @InjectView(R.id.iv_retro_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_retro_common_title)
    TextView tvTitle;
    /**
     * parseData clears and refills this same list object, then notifies the adapter that received
     * it in onInitData.
     */
    private ArrayList<InsetSchoolBean.DataBean> mList = new ArrayList<>();
    private InsetSchoolAdapter mAdapter = null;
    private String waresSupplierName = null;
    private String supplyId = null;
    private String supplierId;
    private String waresId;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_inset_school;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvTitle.setText(getResources().getString(R.string.retro_inset_school));
        getParams_2();
        initHeader();
    }

    @Override
    protected void onInitData() {
        // Needs mRecyclerview, which is set only once ButterKnife.inject has run in
        // onInitFindView.
        mAdapter = new InsetSchoolAdapter(mContext);
        mAdapter.setData(mList);
        mRecyclerview.setAdapter(mAdapter);
        requestData();
    }

    private void initHeader() {
        // A missing preference yields the empty-string default, so the header name is blank rather
        // than null.
        String warestName = VPreferenceUtils.get(mContext, "waresName", "").toString();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so the list is loaded only by the single request from
        // onInitData.
        mRecyclerview.setPullRefreshEnabled(false);
        View header = LayoutInflater.from(mContext).inflate(R.layout.group_header, null);
        TextView tvName = (TextView) header.findViewById(R.id.tv_header_name);
        TextView tvSelect = (TextView) header.findViewById(R.id.tv_header_select);
        tvSelect.setText(getResources().getString(R.string.retro_inset));
        tvName.setText(warestName + "");
        mRecyclerview.addHeaderView(header);
    }

    private void getParams_2() {
        waresSupplierName = VPreferenceUtils.get(mContext, "supplierName", "").toString();
        String warestName = VPreferenceUtils.get(mContext, "waresName", "").toString();
        // supplierId and supplyId come from intent extras and are null when the caller did not
        // supply them; requestData sends an empty string in that case.
        supplierId = getIntent().getStringExtra("supplierId");
        supplyId = getIntent().getStringExtra("supplyId");
        waresId = VPreferenceUtils.get(mContext, "waresId", "").toString();
        tvTitleName.setText(waresSupplierName);
        tvEnter.setText(warestName);
    }

    private void requestData() {
        // An optional "day" extra picks the date. Without it, today is used, formatted as a
        // four-digit year, two-digit month and two-digit day joined by hyphens.
        String day = getIntent().getStringExtra("day");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String today_time = df.format(new Date());
        String loadDay;
        if (day != null) {
            loadDay = day;
        } else {
            loadDay = today_time;
        }
        // The session token from preferences travels in the edutk header. SCHOOLLIST_ID is what
        // onResponse matches this reply by.
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.SCHOOLLIST_URL)
                .addParams("supplierId", supplierId == null ? "" : supplierId)
                .addParams("supplyId", supplyId == null ? "" : supplyId)
                .addParams("supplyDate", loadDay == null ? "" : loadDay)
                .addParams("materialId", waresId == null ? "" : waresId)
                .id(MCApi.SCHOOLLIST_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String result, int id) {
        // Replies with any other id are ignored here.
        if (MCApi.SCHOOLLIST_ID == id) {
            Log.d("--he", "school_inset: " + result);
            parseData(result);
        }
    }

    /**
     * Only a status-200 reply with a non-empty data list hides llBack and replaces mList. A 200
     * reply with no data shows llBack but leaves the previous entries in mList. Any other status
     * shows llBack and toasts the server message. An unparseable reply, giving a null bean, just
     * shows llBack.
     */
    private void parseData(String result) {
        InsetSchoolBean bean = RestServiceJson.getInsetSchoolBean(result);
        if (bean != null) {
            if (bean.getStatus() == 200) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    llBack.setVisibility(View.GONE);
                    mList.clear();
                    mList.addAll(bean.getData());
                } else {
                    llBack.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                llBack.setVisibility(View.VISIBLE);
                ToastCommon.toast(mContext, bean.getMessage());
            }
        } else {
            llBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setData(Object data, int id) {

    }

    /**
     * Only the title image is bound here, and its click closes the screen.
     */
    @OnClick({R.id.iv_retro_common_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_retro_common_title:
                finish();
                break;
        }
    }
}
