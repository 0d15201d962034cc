/*
 * Searches schools by name, one page at a time, and returns the chosen school to the caller. The
 * text watcher, the load-more callback and onResponse share the keyword, currPage and totalPage.
 * An edit resets to page 1, load-more moves to the next page, and onResponse replaces the list for
 * page 1 and appends for later pages. An optional committee id and level from the intent narrow
 * each query. A row tap returns the school name, canteen mode and school id with result code 300.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.SearchAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.SearchSchoolBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 学校搜索界面：按名称搜索学校（可带调用方选定的县级id "id" 和级别 "limit"），
 * 点选一所学校后以结果码300返回学校名称 "intent"、用餐模式 "canteenMode" 和学校id "id"。
 */
public class SearchActivity extends BaseActivity implements VRecyclerView.LoadingListener {
    @InjectView(R.id.et_input_keyword)
    EditText etInput;//搜索输入框
    @InjectView(R.id.iv_search_delete)
    ImageView ivDelete;//清空按钮
    @InjectView(R.id.tv_search_cancel)
    TextView tvCancel;//取消按钮
    @InjectView(R.id.rv_search)
    VRecyclerView rvSearch;
    @InjectView(R.id.not_find)
    TextView notFind;//无结果提示

    private SearchAdapter mAdapter = null;
    private ArrayList<SearchSchoolBean.DataBean.ResultsBean> mList = new ArrayList<>();
    /**
     * Both filters come from the extras "id" and "limit" and are sent only when non-empty.
     */
    private String committeeId = null;//县级id
    private String limit = null;//级别
    /**
     * The current keyword is kept in a field because load-more pages must repeat the same search.
     */
    private String name = "";
    private int currPage = 1;
    /**
     * Last total page count reported by the server. It is 0 until the first response, so a
     * load-more before then shows the no-more toast.
     */
    private int totalPage = 0;
    private int pageSize = 20;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        committeeId = getIntent().getStringExtra("id");
        limit = getIntent().getStringExtra("limit");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setPullRefreshEnabled(false);
        // Pull-refresh is off, matching the empty onRefresh, while load-more stays on and calls
        // onLoadMore below.
        rvSearch.setLoadingMoreProgressStyle(22);
        rvSearch.setLoadingListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 每次输入都从第一页重新搜索
                name = etInput.getText().toString().trim();
                ivDelete.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
                // Going back to the first page makes onResponse clear the old results instead of
                // appending to them.
                currPage = 1;
                requestData();
            }
        });
    }

    @Override
    protected void onInitData() {
        mAdapter = new SearchAdapter(mContext);
        // mList is held by reference, so onResponse edits it in place and only needs
        // notifyDataSetChanged.
        mAdapter.setData(mList);
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int dataIndex) {
                SearchSchoolBean.DataBean.ResultsBean bean = mList.get(dataIndex);
                Intent intent = new Intent();
                // The school name travels under the key "intent", which is where the caller must
                // read it.
                intent.putExtra("intent", bean.getSchoolName());
                intent.putExtra("canteenMode", bean.getCanteenMode());
                intent.putExtra("id", bean.getSchoolId());
                setResult(300, intent);
                finish();
            }
        });
        // 进入时先列出全部可选学校
        requestData();
    }

    /**
     * 按关键字、县级id和级别分页查询学校，未选的条件不发送
     */
    private void requestData() {
        // The builder is kept in a variable because the filters are added conditionally after the
        // fixed parameters.
        PostFormBuilder post = VOkHttpUtils.post();
        post.addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString());
        post.url(MCApi.FOODTRACE_URL)
                .id(MCApi.FOODTRACE_ID)
                .addParams("sourceId", VPreferenceUtils.get(mContext, "sourceId", "").toString())
                .addParams("sourceType", VPreferenceUtils.get(mContext, "userType", 0) + "")
                .addParams("schoolName", name)
                .addParams("currPage", currPage + "")
                .addParams("pageSize", pageSize + "");
        if (!VStringUtil.isEmpty(committeeId)) {
            post.addParams("eduCommitteeId", committeeId);
        }
        if (!VStringUtil.isEmpty(limit)) {
            post.addParams("level", limit);
        }
        post.tag(mContext).build().execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        if (id == MCApi.FOODTRACE_ID) {
            // This is called before parsing, so the load-more indicator stops even when the
            // response is unusable.
            rvSearch.loadMoreComplete();
            SearchSchoolBean bean = RestServiceJson.getSearch(response);
            if (bean == null || bean.getData() == null) {
                return;
            }
            // totalPage is refreshed on every page, so onLoadMore compares against the latest
            // count.
            totalPage = bean.getData().getTotalPage();
            // 第一页替换列表，后续页追加
            if (currPage == 1) {
                mList.clear();
            }
            // Null results add nothing, so a later page without results leaves the earlier pages
            // shown.
            if (bean.getData().getResults() != null) {
                mList.addAll(bean.getData().getResults());
            }
            // The not-found text shows only when the merged list is empty, for example page 1 with
            // zero results.
            notFind.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            // The adapter is handed the keyword that produced these results.
            mAdapter.setParam(name);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setData(Object result, int id) {
    }

    @OnClick({R.id.tv_search_cancel, R.id.iv_search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.iv_search_delete:
                etInput.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // With totalPage 3 and currPage 2, this requests page 3. At currPage 3 it sends no
        // request, shows the toast, and stops the indicator itself, since no onResponse will do
        // it.
        if (currPage < totalPage) {
            currPage++;
            requestData();
        } else {
            ToastCommon.toast(mContext, getString(R.string.nomore));
            rvSearch.loadMoreComplete();
        }
    }
}
