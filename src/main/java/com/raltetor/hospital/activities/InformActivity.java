/*
 * Shows the user's message list. On every onStart it reads the stored source id, user id and token
 * and fetches the list. When MESSAGE_LIST_ID's reply arrives in onResponse, it fills the adapter
 * and sets an item click that opens one of three screens by message type. onResponse needs the
 * views bound in onInitFindView and the adapter created in onInitData. mList is the one backing
 * list, shared by the adapter and the click listener.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.InformaAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.InformaNumBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 消息列表
 */
public class InformActivity extends BaseActivity {

    @InjectView(R.id.imageLeft)//标题栏左图标
            ImageView imageLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rv_show_fragment)
    VRecyclerView mRecyclerview;

    private InformaAdapter mAdapter;
    private ArrayList<InformaNumBean.DataBean> mList = new ArrayList<>();

    /**
     * Taken from the application when the instance is built, and used for preferences, the layout
     * manager, the adapter and the intents.
     */
    Context mContext = MCApplication.getInstance();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_informa;
    }


    @Override
    protected void onStart() {
        // Loading here refetches the list each time the screen becomes visible again, for example
        // on returning from a detail screen.
        super.onStart();
        String sourceId = VPreferenceUtils.get(mContext,"sourceId","").toString();
        // Missing preferences give empty strings, so the request path becomes "//".
        String uid =  VPreferenceUtils.get(mContext, "id", "").toString();
        loadData(sourceId,uid);
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Pull-to-refresh is off, so the list reloads only through onStart.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        initTitle();

    }


    @OnClick({R.id.imageLeft, R.id.rv_show_fragment})
    public void onClick(View v) {
        // Only the back icon has an action. A click on the list view matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.imageLeft:
                finish();
                break;
        }
    }

    void initTitle() {
        textCenter.setText(R.string.informa);
    }

    @Override
    protected void onInitData() {
        //初始化适配器
        mRecyclerview = (VRecyclerView) findViewById(R.id.rv_show_fragment);
        // The adapter starts empty and gets rows only from onResponse.
        mAdapter = new InformaAdapter(mContext);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void loadData(String sourceId,String uid) {
        VPreferenceUtils.get(mContext, "token", "").toString();
        // Example: sourceId "3" and uid "17" give the path "/3/17", which is appended to
        // MESSAGE_LIST_URL.
        String url = "/"+sourceId+"/"+uid;
        // The stored token travels in the edutk header, and the reply is identified by
        // MESSAGE_LIST_ID.
        VOkHttpUtils.get().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.MESSAGE_LIST_URL + url).id(MCApi.MESSAGE_LIST_ID).tag(mContext).build().execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        if (id == MCApi.MESSAGE_LIST_ID) {
            if (response != null) {
                InformaNumBean informaNumBean = RestServiceJson.getInform(response);
                // A reply that fails to parse, or has no data, leaves the current list as it is.
                if (informaNumBean == null || informaNumBean.getData() == null) {
                    return;
                }
                // Clearing before adding replaces the rows, so repeated onStart loads do not
                // duplicate entries.
                mList.clear();
                mList.addAll(informaNumBean.getData());
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();

                // The listener is set again on each successful reply. It reads mList at click
                // time, so it always sees the latest rows.
                mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int type = mList.get(position).getMessageType();
                        String name = mList.get(position).getMessageName();
                        //判断跳转
                        Intent intent = new Intent();
                        // Example: messageType 0 opens EducationToastActicity, 1 opens
                        // WarnMessageActivity, and any other value, such as 2 or -1, opens
                        // WarnReportActivity.
                        if (type == 0) {
                            intent.setClass(mContext, EducationToastActicity.class);
                        } else if (type == 1) {
                            intent.setClass(mContext, WarnMessageActivity.class);
                        } else {
                            intent.setClass(mContext, WarnReportActivity.class);
                        }
                        // The message name is handed to the next screen under the key titleName.
                        intent.putExtra("titleName", name);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    protected void setData(Object data, int id) {

    }
}
