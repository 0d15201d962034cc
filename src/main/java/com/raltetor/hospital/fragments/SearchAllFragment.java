/*
 * Shows combined search results for the text typed in NotifySearchActivity, in a sticky-header
 * list. The view is inflated first, then onActivityCreated keeps the host activity and attaches
 * the adapter. initData sends a GET with the title, user type, source id and a page size of 4. It
 * merges two result groups from the reply into allBean and passes each group's size to the
 * adapter. It also tells the activity's mSearchResult whether there is anything to show.
 */
package com.raltetor.hospital.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.NotifySearchActivity;
import com.raltetor.hospital.adapter.EventReportAdapter;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.ResultsBean;
import com.raltetor.hospital.bean.SearchHistoryInfo;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SearchAllFragment extends Fragment {
    private View mView;
    private NotifySearchActivity mNotifySearchActivity;

    private StickyListHeadersListView mStickyLV;

    /**
     * Created once and kept across view rebuilds; initView only attaches it again.
     */
    public EventReportAdapter mAdapter;
    /**
     * Merged results: the tzgg group first, then the jkxj group, in the order the adapter is told
     * by the two counts.
     */
    public List<ResultsBean> allBean = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search_all, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a NotifySearchActivity, or this cast fails; initData later reads its
        // input field and result view.
        mNotifySearchActivity = (NotifySearchActivity) getActivity();
        init();

    }

    private void init() {
        initView();
        initEvent();
    }

    /**
     * Needs mNotifySearchActivity, which is set in onActivityCreated, so this must not run before
     * that.
     */
    public void initData() {

        final String sourceId = VPreferenceUtils.get(mNotifySearchActivity, "sourceId", "").toString();
        final int sourceType = (Integer) VPreferenceUtils.get(mNotifySearchActivity, "userType", 0);

        final String title = mNotifySearchActivity.mInputEt.getText().toString().trim();
        // the search text is user input and must not break the query string
        String encodedTitle;
        try {
            // UTF-8 is a charset every Java platform must support, so the raw-title fallback in
            // the catch is not reached in practice.
            encodedTitle = URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedTitle = title;
        }
        // For example, a user type of 1 and the text "a b" give
        // ?title=a+b&sourceType=1&sourceId=... with pageSize fixed at 4.
        final String jsonParam = "?title=" + encodedTitle + "&sourceType=" + sourceType + "&sourceId=" + sourceId + "&pageSize=4";
        VOkHttpUtils
                .get()
                .addHeader("edutk", VPreferenceUtils.get(mNotifySearchActivity, "token", "").toString())
                .url(MCApi.FINDNOTIFYSEARCHALL_URL + jsonParam)
                .id(MCApi.FINDNOTIFYSEARCHALL_ID)
                .tag(mNotifySearchActivity)
                .build()
                .execute(new StringCallback() {

                    // These fields belong to this single request's callback, so a group missing
                    // from the reply leaves its field null and its count 0.
                    private List<ResultsBean> mTzgg;
                    private List<ResultsBean> mJkxj;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SearchHistoryInfo searchInfo = RestServiceJson.getSearchInfo(response);
                        // An unparseable reply, or any status other than 200, leaves the list and
                        // the result state unchanged.
                        if (searchInfo == null) return;
                        if (searchInfo.getStatus() == 200) {
                            /* 每次都清空，不然搜索结果会重复 */
                            allBean.clear();
                            SearchHistoryInfo.DataBean data = searchInfo.getData();
                            if(data != null && data.getTzgg() != null && data.getTzgg().getResults() != null) {
                                mTzgg = searchInfo.getData().getTzgg().getResults();
                                allBean.addAll(mTzgg);
                            }
                            if(data != null && data.getJkxj() != null && data.getJkxj().getResults() != null) {
                                mJkxj = searchInfo.getData().getJkxj().getResults();
                                allBean.addAll(mJkxj);
                            }

                            // With both groups empty, the adapter keeps its previous data, and
                            // only mSearchResult is told there is none.
                            if (allBean.size() == 0) {
                                mNotifySearchActivity.mSearchResult.hasData(false);
                                return;
                            }
                            mNotifySearchActivity.mSearchResult.hasData(true);

                            // For example, 3 tzgg and 2 jkxj results give a list of 5 with counts
                            // 3 and 2, so the adapter can tell where the first group ends.
                            mAdapter.setData(
                                    allBean,
                                    mTzgg == null ? 0:mTzgg.size(),
                                    mJkxj == null ? 0:mJkxj.size());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    private void initEvent() {

    }

    private void initView() {
        this.mStickyLV = (StickyListHeadersListView) this.mView.findViewById(R.id.stickylist);
        // The null check keeps an adapter made by an earlier view, and its data, when the view is
        // recreated.
        if (mAdapter == null) {
            mAdapter = new EventReportAdapter(mNotifySearchActivity, R.layout.fragment_sticky_item);
        }
        this.mStickyLV.setAdapter(mAdapter);

    }
}
