/*
 * Loads type-1 search results for the query in the NotifySearchActivity's input field, ten per
 * page, and shows them in a VRecyclerView that appends each new page. It works the same way as
 * SearchHealthyFragment and differs only in the type parameter and the request id. Setup in
 * onActivityCreated attaches the adapter and click listener but sends nothing. SearchResult starts
 * page 1 when its second tab is checked, after resetting currPage and emptying mLoadMore, and
 * onLoadMore fetches later pages. Tapping a row opens NotificationTellDetail with that row's
 * fields.
 */
package com.raltetor.hospital.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.NotificationTellDetail;
import com.raltetor.hospital.activities.NotifySearchActivity;
import com.raltetor.hospital.adapter.SearchNotifyAdapter;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.SearchTypeInfo;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * <p/>
 * 搜索的到的数据为通知的数据的Fragment
 */
public class SearchNotifyFragment extends Fragment implements VRecyclerView.LoadingListener {
    private View mView;
    private NotifySearchActivity mNotifySearchActivity;
    private VRecyclerView mVRecyclerView;
    public SearchNotifyAdapter mSearchNotifyAdapter;
    /**
     * Latest page only; each reply replaces it.
     */
    private List<SearchTypeInfo.DataBean.ResultsBean> mResults;
    /**
     * Results accumulated across pages; public so SearchResult can empty it, and read by index
     * when a row is tapped.
     */
    public List<SearchTypeInfo.DataBean.ResultsBean> mLoadMore = new ArrayList<>(); //加载更多刷新的数据
    /**
     * Next page to request; errors and empty replies leave it unchanged, so a retry asks for the
     * same page.
     */
    public int currPage = 1;    //默认第一页开始
    /**
     * Value of the type query parameter; the healthy fragment sends 3.
     */
    private int TYPE = 1;   //变换类型

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search_notify, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mNotifySearchActivity = (NotifySearchActivity) getActivity();
        // Views and the click listener are set up here, but the first request waits for
        // SearchResult or a scroll to the end.
        init();
    }

    private void init() {
        /* 初始化控件 */
        initView();
        /* 初始化事件 */
        initEvent();
    }

    /**
     * 加载更多的数据刷新的
     * 分页
     */
    private boolean isFrist = true;

    /**
     * Builds the query from stored user fields, the trimmed input text and currPage. For title
     * "cold", sourceType 1, sourceId "x9" and currPage 2 it reads
     * ?title=cold&type=1&sourceType=1&sourceId=x9&pageSize=10&currPage=2.
     */
    public void initData() {
        String sourceId = VPreferenceUtils.get(mNotifySearchActivity, "sourceId", "").toString();   // id
        int sourceType = (int) VPreferenceUtils.get(mNotifySearchActivity, "userType", 0);    // USERTYPE类型
        String title = mNotifySearchActivity.mInputEt.getText().toString().trim();
        String jsonParam = "?title=" + title + "&type=" + TYPE + "&sourceType=" + sourceType + "&sourceId=" + sourceId +
                "&pageSize=10&currPage=" + currPage;
        // The edutk header carries the saved token, or an empty string when none is saved.
        VOkHttpUtils.get()
                .addHeader("edutk", VPreferenceUtils.get(mNotifySearchActivity, "token", "").toString())
                .url(MCApi.FINDNOTIFYSEARCHTYPE_URL + jsonParam)
                .id(MCApi.FINDNOTIFYSEARCHTYPE_ID)
                .tag(mNotifySearchActivity)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged; nothing on screen or in the paging state changes.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                SearchTypeInfo searchTypeInfo = RestServiceJson.getSearchTypeInfo(response);
                // A null parse result ends the callback without feedback.
                if (searchTypeInfo == null) {
                    return;
                }

                // Replies with any other status are dropped silently.
                if (searchTypeInfo.getStatus() == 200) {
                    if (searchTypeInfo.getData() == null) {
                        // A missing data block always toasts, whether or not a page has been shown
                        // yet.
                        ToastCommon.toast(mNotifySearchActivity, getResources().getString(R.string.no_more_data));
                        return;
                    }

                    mResults = searchTypeInfo.getData().getResults();

                    if (mResults == null || mResults.size() == 0) {
                        // isFrist is true until some page has been shown, so an empty first result
                        // stays silent and only a later empty page reports no more data.
                        if (!isFrist) {
                            ToastCommon.toast(mNotifySearchActivity, getResources().getString(R.string.no_more_data));
                        }
                        return;
                    }
                    // Paging advances only here, after a non-empty page; e.g. 10 rows on page 2
                    // take currPage to 3 and mLoadMore from 10 to 20 items.
                    currPage++;
                    mLoadMore.addAll(mResults);
                    // The full accumulated list is handed over each time, then the view redraws.
                    mSearchNotifyAdapter.setData(mLoadMore);
                    mSearchNotifyAdapter.notifyDataSetChanged();
                    // The listener is set again after every load; it looks rows up in mLoadMore
                    // when one is tapped.
                    initEvent();


                    isFrist = false;
                }
            }
        });

    }

    private void initEvent() {
        mSearchNotifyAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int dataIndex) {
                // Records the current query in the search history before opening the detail
                // screen.
                mNotifySearchActivity.saveToHistory();  //搜索的数据存到历史
                Intent intent = new Intent();
                intent.setClass(mNotifySearchActivity, NotificationTellDetail.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the title, author name, date, content and type of the
                // tapped row, read from mLoadMore at dataIndex.
                bundle.putString("title", mLoadMore.get(dataIndex).getTitle());
                bundle.putString("createAdminName", mLoadMore.get(dataIndex).getCreateAdminName());
                bundle.putString("date", mLoadMore.get(dataIndex).getDate());
                bundle.putString("content", mLoadMore.get(dataIndex).getContent());
                bundle.putInt("type", mLoadMore.get(dataIndex).getType());
                intent.putExtras(bundle);
                mNotifySearchActivity.startActivity(intent);

            }
        });
    }

    private void initView() {
        mVRecyclerView = (VRecyclerView) mView.findViewById(R.id.search_notity_vrv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mNotifySearchActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mVRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so more rows come in only when scrolling to the end calls
        // onLoadMore.
        mVRecyclerView.setPullRefreshEnabled(false);//关闭下拉刷新
        mVRecyclerView.setLoadingMoreProgressStyle(22);//加载更多的样式
        mVRecyclerView.setLoadingListener(this);
        mSearchNotifyAdapter = new SearchNotifyAdapter(mNotifySearchActivity);
        mVRecyclerView.setAdapter(mSearchNotifyAdapter);
    }


    /**
     * Pull-to-refresh is disabled in initView, so this does nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Delays the fetch by 1000 ms; loadMoreComplete follows as soon as the request is sent,
        // before its reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                mVRecyclerView.loadMoreComplete();
            }
        }, 1000);
    }
}
