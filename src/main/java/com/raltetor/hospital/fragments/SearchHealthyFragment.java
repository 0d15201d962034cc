/*
 * Fetches the type-3 search results for the text in the hosting NotifySearchActivity's input box
 * and shows them as a growing, paged list. onActivityCreated wires up the VRecyclerView and
 * adapter, but no request goes out until initData runs, either from SearchResult when its third
 * tab is checked or from onLoadMore once the user scrolls to the end. Each non-empty reply is
 * appended to mLoadMore, which the adapter displays and the item click handler reads by index, and
 * currPage then moves on to the next page. SearchResult resets currPage and clears mLoadMore
 * through these public fields before it starts a fresh search.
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
 * 搜索的到的数据为3.健康宣教的数据的Fragment
 */
public class SearchHealthyFragment extends Fragment implements VRecyclerView.LoadingListener {
    private View mView;
    private NotifySearchActivity mNotifySearchActivity;
    private VRecyclerView mVRecyclerView;
    public SearchNotifyAdapter mSearchNotifyAdapter;
    /**
     * Holds only the most recently received page; the running list is mLoadMore.
     */
    private List<SearchTypeInfo.DataBean.ResultsBean> mResults;
    /**
     * Every page received so far, in arrival order; item clicks index into this list, so it must
     * stay in step with what the adapter shows.
     */
    public List<SearchTypeInfo.DataBean.ResultsBean> mLoadMore = new ArrayList<>(); //加载的数据
    /**
     * Page number of the next request; it advances only after a non-empty page arrives, so a
     * failed or empty reply repeats the same page next time.
     */
    public int currPage = 1;    //默认第一页开始
    /**
     * Sent as the type query parameter; the notify fragment sends 1 to the same endpoint.
     */
    private int TYPE = 3;   //变换类型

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
        // The host must be a NotifySearchActivity, since its input box, preferences context and
        // saveToHistory are used throughout.
        mNotifySearchActivity = (NotifySearchActivity) getActivity();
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
     * isFrist stays true until the first non-empty page, and being private it only changes here
     * and never returns to true. Example: with title "flu", sourceType 2, sourceId "abc" and page
     * 1, the query is ?title=flu&type=3&sourceType=2&sourceId=abc&pageSize=10&currPage=1.
     */
    public void initData() {
        String sourceId = VPreferenceUtils.get(mNotifySearchActivity, "sourceId", "").toString();   // id
        int sourceType = (int) VPreferenceUtils.get(mNotifySearchActivity, "userType", 0);    // USERTYPE类型
        String title = mNotifySearchActivity.mInputEt.getText().toString().trim();
        String jsonParam = "?title=" + title + "&type=" + TYPE + "&sourceType=" + sourceType + "&sourceId=" + sourceId +
                "&pageSize=10&currPage=" + currPage;
        // The stored token, or an empty string if none is saved, goes in the edutk header.
        VOkHttpUtils.get()
                .addHeader("edutk", VPreferenceUtils.get(mNotifySearchActivity, "token", "").toString())
                .url(MCApi.FINDNOTIFYSEARCHTYPE_URL + jsonParam)
                .id(1023)
                .tag(mNotifySearchActivity)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the list, currPage and isFrist stay unchanged.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                SearchTypeInfo searchTypeInfo = RestServiceJson.getSearchTypeInfo(response);
                // A null parse result ends the callback without feedback.
                if (searchTypeInfo == null) {
                    return;
                }

                // Any status other than 200 is ignored without a message.
                if (searchTypeInfo.getStatus() == 200) {
                    if (searchTypeInfo.getData() == null) {
                        // Unlike the empty-list case below, a missing data block toasts even on
                        // the first request.
                        ToastCommon.toast(mNotifySearchActivity, getResources().getString(R.string.no_more_data));
                        return;
                    }

                    mResults = searchTypeInfo.getData().getResults();
                    if (mResults == null || mResults.size() == 0) {
                        // While isFrist is true, an empty result gives no toast, so a search that
                        // finds nothing stays silent; a later empty page shows no-more-data.
                        if (!isFrist) {
                            ToastCommon.toast(mNotifySearchActivity, getResources().getString(R.string.no_more_data));
                        }
                        return;
                    }
                    // Example: ten results on page 1 make currPage 2 and leave 10 items in
                    // mLoadMore; the next load asks for page 2 and grows the list to up to 20.
                    currPage++;
                    mLoadMore.addAll(mResults);
                    // The adapter gets the whole accumulated list, not just the new page, and then
                    // redraws.
                    mSearchNotifyAdapter.setData(mLoadMore);
                    mSearchNotifyAdapter.notifyDataSetChanged();
                    // Re-registers the click listener after each load; the listener reads
                    // mLoadMore at click time.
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
                // The current query is recorded before leaving, so it appears in the search
                // history.
                mNotifySearchActivity.saveToHistory();  //搜索的数据存到历史
                Intent intent = new Intent();
                intent.setClass(mNotifySearchActivity, NotificationTellDetail.class);
                Bundle bundle = new Bundle();
                // dataIndex is used directly as a position in mLoadMore, so the adapter's items
                // must match this list.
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
        // With pull-to-refresh off, onLoadMore is the only loading trigger the list fires.
        mVRecyclerView.setPullRefreshEnabled(false);//关闭下拉刷新
        mVRecyclerView.setLoadingMoreProgressStyle(22);//加载更多的样式
        mVRecyclerView.setLoadingListener(this);
        mSearchNotifyAdapter = new SearchNotifyAdapter(mNotifySearchActivity);
        mVRecyclerView.setAdapter(mSearchNotifyAdapter);
    }


    /**
     * Does nothing; pull-to-refresh is turned off in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Waits one second on the current thread's Looper before fetching; loadMoreComplete runs
        // right after the request starts, not when the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                mVRecyclerView.loadMoreComplete();
            }
        }, 1000);

    }
}
