/*
 * Shows a paged list of notices in a pull-to-refresh recycler view and opens a detail screen when
 * an item is tapped. onInitFragment reads sourceId and userType from preferences and requests page
 * 1. A refresh resets currPage to 1 and a load-more advances it, and each reloads after a
 * one-second delay. Replies reach onResponse through VDataFragment's callback, which replaces the
 * list on page 1, appends on later pages and records totalPage to stop load-more. The adapter and
 * the click handler both read mList, so item indexes follow its order.
 */
package com.raltetor.hospital.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.NotificationTellDetail;
import com.raltetor.hospital.adapter.NoticeShowAdapter;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.ToastBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 通知公告
 */
public class ShowFragment extends VDataFragment implements VRecyclerView.LoadingListener {

    @InjectView(R.id.rv_show_fragment)
    VRecyclerView mRecyclerview;
    private NoticeShowAdapter mAdapter;
    private ArrayList<ToastBean.DataBean.ResultsBean> mList = new ArrayList<>();
    /**
     * currPage counts from 1, and totalPage stays 0 until the first successful reply sets it.
     */
    private int currPage = 1, totalPage = 0;
    /**
     * This empty-state view is shown only when a status-200 reply carries no data object.
     */
    private RelativeLayout lin;
    private Handler mHandler = new Handler();
    /**
     * The application context, not the activity, is used for the layout manager, adapter,
     * preferences, request tag and starting the detail screen.
     */
    Context mContent = MCApplication.getInstance();
    String sourceId;
    int sourceType;


    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_show;
    }

    @Override
    protected void onInitFindView(View view) {
        // This must run before the recycler view is used below, because it fills mRecyclerview.
        ButterKnife.inject(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingMoreProgressStyle(22);
        mRecyclerview.setLoadingListener(this);
        mAdapter = new NoticeShowAdapter(mContent);
        mRecyclerview.setAdapter(mAdapter);
        lin = (RelativeLayout) view.findViewById(R.id.none_liner);
    }

    @Override
    protected void onInitFragment(Bundle bundle) {
        // Both values default when absent: sourceId to an empty string, userType to 0, which the
        // cast then boxes back from Integer.
        sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        sourceType = (Integer) VPreferenceUtils.get(mContent, "userType", 0);

        // The first load runs with currPage at 1, so onResponse clears the list before adding
        // results.
        loadData(sourceId, sourceType, currPage);
    }

    @Override
    protected void onResponse(String response, int id) {
        switch (id) {
            case MCApi.TOAST_ID:
                Log.d("--liyang", "通知+onResponse: " + response);
                ToastBean toast = RestServiceJson.getTToast(response);
                // VDataFragment has already checked the base status; this parses the same body
                // again into ToastBean for the list fields.
                if (toast != null && toast.getStatus() == 200) {
                    lin.setVisibility(View.GONE);
                    if (toast.getData() == null) {
                        lin.setVisibility(View.VISIBLE);
                    } else {
                        // onLoadMore compares currPage against this value, so every reply
                        // refreshes the page limit.
                        totalPage = toast.getData().getTotalPage();
                        // Page 1 means a first load or a refresh: for example, after a refresh on
                        // a list of 20, the old 20 are dropped here before the new page is
                        // appended.
                        if (currPage == 1) {
                            mList.clear();
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // An empty results array adds nothing, so a refresh that returns nothing
                        // leaves the list empty on screen.
                        if (toast.getData().getResults() != null && toast.getData().getResults().size() > 0) {
                            mList.addAll(toast.getData().getResults());
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                            // dataIndex is used as an index into mList, and the chosen item's
                            // fields go to NotificationTellDetail as Bundle extras.
                            mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int dataIndex) {
                                    mList.get(dataIndex).getId();
                                    Intent intent = new Intent();
                                    intent.setClass(mContent, NotificationTellDetail.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("title",mList.get(dataIndex).getTitle());
                                    bundle.putString("createAdminName",mList.get(dataIndex).getCreateAdminName());
                                    bundle.putString("date",mList.get(dataIndex).getDate());
                                    bundle.putString("content",mList.get(dataIndex).getContent());
                                    bundle.putInt("type",mList.get(dataIndex).getType());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    private void loadData(String sourceId, int sourceType, int currPage) {
        String edutk = VPreferenceUtils.get(mContent, "token", "").toString();
        // The token is read from preferences on every call, so a token saved after login is picked
        // up; flag and type are fixed at 1.
        String jsonParam = "?sourceType=" + sourceType + "&sourceId=" + sourceId + "&edutk=" + edutk + "&flag=1&type=1&currPage=" + currPage;
        // The id sends the reply to the TOAST_ID case of onResponse, and the tag is what
        // onDestroyView cancels; callBack is created in VDataFragment.onCreate, so this must run
        // after that.
        VOkHttpUtils.get()
                .url(MCApi.TOAST_HEALTHY_URL + jsonParam)
                .id(MCApi.TOAST_ID)
                .tag(mContent)
                .build()
                .connTimeOut(5000L)
                .execute(callBack);
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        // The runnable reads the currPage field when it runs, after the one-second delay.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                loadData(sourceId, sourceType, currPage);
                mAdapter.notifyDataSetChanged();
                mRecyclerview.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        currPage++;
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // With totalPage 3, a fourth load-more makes currPage 4 and shows the no-more
                // toast; before any reply totalPage is 0, so load-more shows it at once.
                if (currPage <= totalPage) {
                    loadData(sourceId, sourceType, currPage);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerview.loadMoreComplete();
                } else {
                    Toast.makeText(mContent, getString(R.string.nomore), Toast.LENGTH_SHORT).show();
                    mRecyclerview.loadMoreComplete();
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending refresh or load-more runnables are dropped before ButterKnife.reset nulls
        // mRecyclerview, which they would otherwise touch.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
        // The tag is the application context used in loadData, not the activity that
        // VDataFragment.onDestroy cancels.
        VOkHttpUtils.getInstance().cancelTag(mContent);// 取消网络连接
    }

}
