/*
 * Shows one waste-collection record on a detail screen, with the record's fields passed in as
 * intent extras and its photos in a three-column grid. The base class takes the layout id from
 * onInitLayoutID. onInitFindView binds the views and reads the stored user type, and onInitData
 * fills the text rows and the image adapter. setText reads sourceType, so it relies on
 * onInitFindView having run before onInitData.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.kitchen_waste.adapter.KitchenDetailAdapter;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.common.VTextNull;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class KitchenDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.tv_waste_date)
    TextView tvDate;
    @InjectView(R.id.tv_waste_county)
    TextView tvCounty;
    @InjectView(R.id.tv_waste_project)
    TextView tvProject;
    @InjectView(R.id.tv_waste_unit)
    TextView tvUnit;
    @InjectView(R.id.tv_waste_quality)
    TextView tvQuality;
    @InjectView(R.id.tv_waste_person)
    TextView tvPerson;
    @InjectView(R.id.vr_waste_detail)
    VRecyclerView mRecyclerView;

    /**
     * Holds the full image addresses given to the adapter: each entry of the "imageList" extra,
     * prefixed with "lookUrl".
     */
    private ArrayList<String> mData = new ArrayList<>();
    private ArrayList<String> list = null;
    private KitchenDetailAdapter mAdapter = null;
    /**
     * Copied from the "userType" preference, with 0 as the default; a value of 1 hides the county
     * and project rows.
     */
    private int sourceType = 0;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_kitchen_detail;
    }

    @Override
    protected void onInitFindView(Bundle icicle) {
        // Must run before any bound field is touched, or tvCommonTitle and the other views are
        // still null.
        ButterKnife.inject(this);
        tvCommonTitle.setText("详情页");
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", 0);
        initRecy();
    }

    private void initRecy() {
        // Three columns, so for example seven images fill two full rows plus one image in a third
        // row.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(mgr);
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onInitData() {
        setText();
        // The extra may be absent; the null and size checks below then leave mData empty, and the
        // grid shows nothing.
        list = getIntent().getStringArrayListExtra("imageList");
        String lookUrl = getIntent().getStringExtra("lookUrl");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // For example, lookUrl "base/" and entry "a.jpg" give "base/a.jpg".
                mData.add(lookUrl + list.get(i));
            }
        }
        // The adapter is attached first and then given the list, and notifyDataSetChanged makes
        // the grid draw the new entries.
        mAdapter = new KitchenDetailAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mData);
        mAdapter.notifyDataSetChanged();
    }

    private void setText() {

        String recyclerDate = getIntent().getStringExtra("recyclerDate");
        String schoolName = getIntent().getStringExtra("schoolName");
        String recyclerName = getIntent().getStringExtra("recyclerName");
        String recyclerNumber = getIntent().getStringExtra("recyclerNumber");
        String contact = getIntent().getStringExtra("contact");
        String districName = getIntent().getStringExtra("districName");

        // Only userType 1 hides these two rows; every other value shows them and fills in district
        // and school names.
        if (sourceType == 1) {
            tvCounty.setVisibility(View.GONE);
            tvProject.setVisibility(View.GONE);
        } else {
            tvCounty.setVisibility(View.VISIBLE);
            tvProject.setVisibility(View.VISIBLE);
            tvCounty.setText("区县: " + VTextNull.getIsEmpty(districName));
            tvProject.setText("项目点: " + VTextNull.getIsEmpty(schoolName));
        }

        // Each row is a fixed label followed by the extra's value, passed through
        // VTextNull.getIsEmpty.
        tvDate.setText("回收日期: " + VTextNull.getIsEmpty(recyclerDate));
        tvUnit.setText("回收单位: " + VTextNull.getIsEmpty(recyclerName));
        // The quantity row also appends a unit suffix after the value.
        tvQuality.setText("数量: " + VTextNull.getIsEmpty(recyclerNumber) + "桶");
        tvPerson.setText("回收人: " + VTextNull.getIsEmpty(contact));
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick(R.id.iv_common_title)
    public void onViewClicked(View view) {
        // Dispatches on the view id; only the title image is bound, and tapping it closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
        }
    }

}
