/*
 * Shows a paged list of check records under a row of tabs, fetching pages by form POST and
 * rendering them through CheckAdapter. Tab clicks, pull-to-refresh, load-more and onResume each
 * set the page number, page size and type fields, then call loadData, whose reply arrives in
 * onResponse. Page 1 replaces the accumulated mResults and switches between the list and the
 * empty-state layout, while later pages append rows. Views are bound by ButterKnife in
 * onCreateView and nulled in onDestroyView, which is why the delayed runnables check
 * mVRecyclerView for null.
 */
package com.raltetor.hospital.check.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.check.adapter.CheckAdapter;
import com.raltetor.hospital.check.bean.CheckBaseBean;
import com.raltetor.hospital.check.bean.CheckBean;
import com.raltetor.hospital.check.view.OnClickTabsListen;
import com.raltetor.hospital.fragments.VDataFragment;
import com.raltetor.hospital.utils.ClickTabs;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 *
 * 检查
 */
public class CheckFragment extends VDataFragment implements OnClickTabsListen, VRecyclerView.LoadingListener {

    public static final String TAG = CheckFragment.class.getSimpleName();

    @InjectView(R.id.click_tabs) ClickTabs mClickTabs;
    @InjectView(R.id.check_vrv) VRecyclerView mVRecyclerView;
    @InjectView(R.id.no_data_rl) RelativeLayout mNoDataRl;
    @InjectView(R.id.arrows_tv) TextView mArrowsTv;

    /**
     * 1-based page number sent as currPage; the value 1 makes onResponse replace the list instead
     * of appending.
     */
    private int mCurrPage = 1;
    /**
     * Rows requested per page; onResume may enlarge it so that one request reloads every row
     * already shown.
     */
    private int mPageSize = 10;
    private Context mContext;
    private CheckAdapter mCheckAdapter;

    /**
     * Sent as the type form parameter; onClickTable sets it to the tab index minus one.
     */
    private int mType = 0;

    /**
     * Every row received so far; onLoadMore derives the next page number from its size.
     */
    private List<CheckBean.ResultsBean> mResults = new ArrayList<>();

    public static Fragment newInstance(String param1) {
        CheckFragment fragment = new CheckFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override protected int onInitLayoutID() {
        return R.layout.fragment_check;
    }

    @Override protected void onInitFindView(View view) {
        mContext = getActivity();
        mClickTabs.setTabsListen(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mVRecyclerView.setLayoutManager(layoutManager);

        mVRecyclerView.setLoadingListener(this);
        mCheckAdapter = new CheckAdapter();
        mVRecyclerView.setAdapter(mCheckAdapter);
    }

    @Override protected void onInitFragment(Bundle bundle) {

    }

    /**
     * Reads sourceId and token from preferences on each call, appends sourceId to the list URL,
     * sends the token in the edutk header and the paging fields as form params; the reply reaches
     * onResponse through callBack with CHECK_LIST_ID.
     */
    private void loadData() {
        initDialog();
        String sourceId = VPreferenceUtils.get(getActivity(), "sourceId", "").toString();
        ((PostFormBuilder) VOkHttpUtils.post()
                .addHeader("edutk",
                        VPreferenceUtils.get(getActivity(), "token", "").toString())
                .url(MCApi.CHECK_LIST_URL + sourceId)
                .addParams("pageSize", mPageSize + "")
                .addParams("currPage", mCurrPage + "")
                .addParams("type", mType + "")
                .id(MCApi.CHECK_LIST_ID)
                .tag(this))
                .build()
                .execute(callBack);
    }

    /**
     * A null bean, data or result list only shows the generic error toast and leaves the list and
     * visibility unchanged.
     */
    @Override protected void onResponse(String response, int id) {
        CheckBaseBean<CheckBean> checkBean = RestServiceJson.getCheckList(response);
        if (checkBean != null && checkBean.getData() != null && checkBean.getData().getResults() != null) {

            // Later pages: an empty page only toasts "no more data", otherwise the rows are
            // appended; the adapter gets the page with false even when it is empty, while page 1
            // passes true.
            if (mCurrPage != 1) {
                if (checkBean.getData().getResults().size() == 0) {
                    ToastCommon.toast(mContext, "没有更多数据");
                } else {
                    mResults.addAll(checkBean.getData().getResults());
                    ToastCommon.toastSuccess(mContext, "成功加载" + checkBean.getData().getResults().size() + "条数据");
                }
                mCheckAdapter.setDate(checkBean.getData().getResults(), false);
            } else {
               // 更新列表 刷新
                mResults.clear();
                mResults.addAll(checkBean.getData().getResults());
                // A first page with zero rows hides the list and shows mNoDataRl; the adapter is
                // not updated then, so it keeps its earlier rows while hidden.
                if (mResults.size() == 0) {
                    mNoDataRl.setVisibility(View.VISIBLE);
                    mVRecyclerView.setVisibility(View.GONE);
                } else {
                    mNoDataRl.setVisibility(View.GONE);
                    mVRecyclerView.setVisibility(View.VISIBLE);
                    mCheckAdapter.setDate(checkBean.getData().getResults(), true);
                }
            }
        } else {
            ToastCommon.toast(mContext, getResources().getString(R.string.data_exstion));
        }
    }

    @OnClick(R.id.iv_main_user)
    public void onClick(View view) {
        // Only the back icon is handled, and it finishes the host activity.
        switch (view.getId()) {
            case R.id.iv_main_user:
                getActivity().finish();
                break;
        }
    }

    @Override public void onClickTable(int index) {
        mCurrPage = 1;
        mPageSize = 10;
        // For example, tab index 1 sends type 0; switching tabs always restarts at page 1 with 10
        // rows.
        mType = index -1;
        loadData();
    }

    @Override public void onRefresh() {
        mCurrPage = 1;
        mPageSize = 10;
        // Runs after 1000 ms on a Handler tied to the calling thread's looper; refreshComplete is
        // called right after loadData starts the request, not when the reply arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mVRecyclerView == null) return;
                loadData();
                mVRecyclerView.refreshComplete();
            }
        }, 1000);
    }

    @Override public void onLoadMore() {
        // For example, 20 rows give remainder 0 and page 20/10 + 1 = 3; 25 rows give remainder 5
        // and page 2 + 2 = 4, but any remainder means the last page came back short, so no request
        // is sent.
        final int remainder = mResults.size() % 10;

        int currPage = mResults.size() / 10;  // 请求下次当前页
        mCurrPage = currPage + (remainder > 0 ? 2 : 1); // 没有余数 +1 否则 +2
        mPageSize = 10;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mVRecyclerView == null) return;
                if (remainder > 0) {
                    ToastCommon.toast(mContext, "没有更多数据");
                } else {
                    loadData();
                }
                mVRecyclerView.loadMoreComplete();
            }
        }, 1000);
    }

    @Override public void onResume() {
        super.onResume();
        mCurrPage = 1;
        // Reloads page 1 sized to the current row count, at least 10, so pages added by load-more
        // return in one request; for example, 30 rows give pageSize 30.
        mPageSize = mResults.size() >= 10 ? mResults.size () : 10;
        loadData();
    }

    @Override public void onPause() {
        super.onPause();
        isShowDlg = false;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so a delayed refresh or load-more runnable that fires later sees
        // mVRecyclerView as null and returns.
        ButterKnife.reset(this);
    }
}
