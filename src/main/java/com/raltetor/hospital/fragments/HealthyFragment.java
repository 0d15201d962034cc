/*
 * Shows a paged list of health-information notices in a recycler view that supports
 * pull-to-refresh and load-more. onInitFindView binds the views and the adapter, and
 * onInitFragment reads the stored source id and user type, then requests page 1. Replies come back
 * through the inherited callBack into onResponse, tagged with the request id. A first page clears
 * the shared list, and later pages append to it. Tapping a row opens a detail screen. Refresh and
 * load-more change currPage, then issue the request after a one-second delay. onDestroyView drops
 * pending delayed work, unbinds the views and cancels tagged requests.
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
import android.widget.TextView;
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
 * 健康资讯
 */
public class HealthyFragment extends VDataFragment implements VRecyclerView.LoadingListener {
    /**
     * Filled by the generated injector in onInitFindView and set to null in onDestroyView.
     */
    @InjectView(R.id.rv_show_fragment)
    VRecyclerView mRecyclerview;
    private NoticeShowAdapter mAdapter;
    /**
     * Holds rows from every loaded page. The adapter is given this same list, and item clicks
     * index into it.
     */
    private ArrayList<ToastBean.DataBean.ResultsBean> mList = new ArrayList<>();
    /**
     * Page sent in the next request. onResponse checks it to decide whether to clear the list
     * before appending.
     */
    private int currPage = 1; //当前页，默认的为1
    /**
     * Set from the latest successful reply. It stays 0 until one arrives, so a load-more before
     * then shows the no-more toast.
     */
    private int totalPage = 0;//总页数
    /**
     * Application context used for the layout manager, adapter, preferences and toasts, and as the
     * request tag cancelled in onDestroyView.
     */
    Context mContent = MCApplication.getInstance();
    String sourceId;
    int sourceType;
    private RelativeLayout lin;
    private TextView tv;
    private Handler mHandler = new Handler();

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_show;
    }

    @Override
    protected void onInitFindView(View view) {
        // Must run first, because the following lines dereference mRecyclerview.
        ButterKnife.inject(HealthyFragment.this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingMoreProgressStyle(22);
        mRecyclerview.setLoadingListener(this);
        mAdapter = new NoticeShowAdapter(mContent);
        mRecyclerview.setAdapter(mAdapter);
        // The no-data panel and its message, looked up directly rather than injected.
        lin = (RelativeLayout) view.findViewById(R.id.none_liner);
        tv = (TextView) view.findViewById(R.id.none_text);
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
        // Missing preferences give an empty id and type 0. These values are reused by every later
        // refresh and load-more request.
        sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        sourceType = (int) VPreferenceUtils.get(mContent, "userType", 0);
        loadData(sourceId, sourceType, currPage);

    }

    @Override
    protected void onResponse(String response, int id) {
        // Only replies to the notice-list request are handled here.
        if (id == MCApi.TOAST_ID) {
            Log.d("--wanglin", "通知+onResponse: " + response);
            ToastBean mToastBean = RestServiceJson.getTToast(response);
            // A null parse result or any status other than 200 leaves the list and views
            // unchanged.
            if (mToastBean != null && mToastBean.getStatus() == 200) {
                // Page 1 empties the list first, so a refresh replaces the rows instead of
                // appending.
                if (currPage == 1) {
                    mList.clear();
                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();
                }
                if (mToastBean.getData() != null) {
                    totalPage = mToastBean.getData().getTotalPage();
                    // An empty results list adds nothing, and the no-data view is not shown.
                    if (mToastBean.getData().getResults() != null && mToastBean.getData().getResults().size() > 0) {
                        mList.addAll(mToastBean.getData().getResults());
                        lin.setVisibility(View.GONE);
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        // The listener is re-set on each non-empty page. It reads mList at click
                        // time, so indexes span all loaded pages.
                        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int dataIndex) {
                                mList.get(dataIndex).getId();
                                // Hands the row's title, author name, date, content and type to
                                // the detail screen as extras.
                                Intent intent = new Intent();
                                intent.setClass(mContent, NotificationTellDetail.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", mList.get(dataIndex).getTitle());
                                bundle.putString("createAdminName", mList.get(dataIndex).getCreateAdminName());
                                bundle.putString("date", mList.get(dataIndex).getDate());
                                bundle.putString("content", mList.get(dataIndex).getContent());
                                bundle.putInt("type", mList.get(dataIndex).getType());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    // The no-data view appears only when the data block is null. A later page
                    // with rows hides it again.
                    lin.setVisibility(View.VISIBLE);
                    tv.setText(getString(R.string.noHealthy));

                }
            }
        }
    }


    /**
     * 健康等数据
     */
    private void loadData(String sourceId, int sourceType, int currPage) {
        String token = VPreferenceUtils.get(mContent, "token", "").toString();
        // Plain concatenation, e.g. type 2, id "a1" and page 3 give
        // ?sourceType=2&sourceId=a1&edutk=<token>&flag=1&type=3&currPage=3.
        String params = "?sourceType=" + sourceType + "&sourceId=" + sourceId + "&edutk=" + token + "&flag=1&type=3&currPage=" + currPage;
        // Tagged with the application context so onDestroyView can cancel it. The reply reaches
        // onResponse under TOAST_ID.
        VOkHttpUtils.get().url(MCApi.TOAST_HEALTHY_URL + params)
                .id(MCApi.TOAST_ID)
                .tag(mContent)
                .build()
                .connTimeOut(5000)
                .execute(callBack);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending runnable, so no delayed load runs against views that
        // have been reset.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.reset(HealthyFragment.this);
        VOkHttpUtils.getInstance().cancelTag(mContent);
    }


    @Override
    public void onRefresh() {
        // Page 1 makes onResponse clear mList before adding the fresh rows.
        currPage = 1;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The request is asynchronous, so refreshComplete runs right after sending, before
                // any reply.
                loadData(sourceId, sourceType, currPage);
                mAdapter.notifyDataSetChanged();
                mRecyclerview.refreshComplete();
            }
        }, 1000);

    }

    @Override
    public void onLoadMore() {
        // Incremented before the delayed check, so it keeps growing past totalPage. A refresh sets
        // it back to 1.
        currPage++;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With totalPage 3, pages 2 and 3 are fetched. The next load-more makes currPage 4
                // and shows the no-more toast.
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
}
