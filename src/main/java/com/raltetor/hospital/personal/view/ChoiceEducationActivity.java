/*
 * Lists education committees fetched from the server and returns the tapped one to the calling
 * screen. onInitFindView binds the views and sets up a vertical list with pull refresh off.
 * onInitData creates the adapter over mList and sends a GET request. The inherited callback hands
 * the body to onResponse, and parseData fills mList and refreshes the adapter. The adapter has to
 * exist before parseData runs, because parseData calls it without a null check.
 */
package com.raltetor.hospital.personal.view;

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
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.RetroSpectBean;
import com.raltetor.hospital.personal.adapter.ChoiceEducationAdapter;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class ChoiceEducationActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;

    @InjectView(R.id.tv_choice_education)
    TextView tvEducation;
    @InjectView(R.id.rv_choice_education)
    VRecyclerView mRecyclerview;

    /**
     * Passed to the adapter in onInitData, then filled in place by parseData; the adapter shows
     * the new items after notifyDataSetChanged.
     */
    private ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> mList = new ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean>();
    private ChoiceEducationAdapter mAdapter = null;


    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_choice_education;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvTitle.setText(getString(R.string.person_choice_education));
        tvEducation.setText("徐汇区教育局");


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setPullRefreshEnabled(false);
    }

    @Override
    protected void onInitData() {

        String temp = "?sourceType=";
        // userType comes from preferences and defaults to 0; a stored 2 gives the query
        // "?sourceType=2", which is appended to the select URL.
        int userType = (Integer) VPreferenceUtils.get(mContext, "userType", 0);

        String jsonParam = temp+userType ;

        mAdapter = new ChoiceEducationAdapter(mContext);
        mAdapter.setData(mList);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int dataIndex) {

                // A tap shows the chosen name and returns it under "person_param" with result code
                // 10000, the same key and code that ChoiceSchoolActivity uses.
                tvEducation.setText(mList.get(dataIndex).getName());

                Intent data = new Intent();
                data.putExtra("person_param", mList.get(dataIndex).getName());
                setResult(10000,data);
                ChoiceEducationActivity.this.finish();
            }
        });

        // The stored token goes in the edutk header and defaults to an empty string. The request
        // id lets onResponse recognise this reply.
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.SELECTINIT_URL+jsonParam).id(MCApi.SELECTINIT_ID).tag(this).build().execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Replies carrying any other request id are ignored.
        if (id == MCApi.SELECTINIT_ID) {
            Log.d("--he","retrofragment: "+response);
            parseData(response);
        }
    }

    private void parseData(String response){
        RetroSpectBean retro = RestServiceJson.getTRetro(response);
        if (retro != null && retro.getStatus() == 200 && retro.getData() != null){
            // A missing or empty list leaves the earlier items in place, though the adapter is
            // still refreshed; nothing changes unless the status is 200 and data is present.
            if (retro.getData().getEduCommitteeDtoList() != null && retro.getData().getEduCommitteeDtoList().size()>0){
                mList.clear();
                mList.addAll(retro.getData().getEduCommitteeDtoList());
            }
            mAdapter.notifyDataSetChanged();//更新adapter
        }
    }

    @Override
    protected void setData(Object s, int id) {

    }


    @OnClick({R.id.iv_common_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
        }
    }
}
