/*
 * Shows a paged list of warning reports for the stored user and opens a detail screen for a tapped
 * row. onInitData reads sourceId from preferences and asks for page 1. Each load posts a form
 * body, and the reply comes back through onResponse, which replaces or extends mList. Refresh,
 * load-more and the date picker result change currPage and the filter dates before loading.
 * onResponse reads currPage to choose between replacing and appending, so these fields are state
 * shared between requests and replies.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.WarnReportAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.WarnReportBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class WarnReportActivity extends BaseActivity implements VRecyclerView.LoadingListener {
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightImage)
    ImageView rightImage;
    @InjectView(R.id.rv_show_fragment)
    VRecyclerView mRecyclerview;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.none_image)
    ImageView noneImage;
    @InjectView(R.id.rightText)
    TextView rightText;
    @InjectView(R.id.rightImage_search)
    ImageView rightImageSearch;
    private WarnReportAdapter mAdapter;
    private ArrayList<WarnReportBean.DataBean.DataListBean> mList = new ArrayList<>();
    /**
     * Page count taken from the latest reply; load-more stops requesting once currPage passes it.
     */
    private int totalPage = 0;
    /**
     * Page most recently requested, starting at 1. A reply while it is 1 replaces mList, and a
     * reply for a later page appends to it.
     */
    private int currPage = 1;
    /**
     * Date filter kept for load-more. Empty strings mean no filter, and refresh resets both dates
     * to empty.
     */
    private String filterStartDate = "";
    private String filterEndDate = "";
    /**
     * Empty-state layout, shown when a reply carries no rows.
     */
    private RelativeLayout lin;
    String sourceId;
    int sourceType;
    Context mContent = MCApplication.getInstance();
    public static final int REQUESTCODE = 100;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_warn_report;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Views must be injected first, or mRecyclerview and the title views used below are still
        // null.
        ButterKnife.inject(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setLoadingMoreProgressStyle(22);
        mRecyclerview.setLoadingListener(this);
        lin = (RelativeLayout) this.findViewById(R.id.none_liner);
        initTitle();
    }

    void initTitle() {
        textCenter.setText(getIntent().getStringExtra("titleName"));
        rightImageSearch.setVisibility(View.VISIBLE);
        rightImageSearch.setImageResource(R.mipmap.select_date);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.search_yellow);
    }

    @Override
    protected void onInitData() {
        mAdapter = new WarnReportAdapter(mContent);
        mRecyclerview.setAdapter(mAdapter);
        // sourceId must be read before the first load, since this load and every later refresh,
        // page or filter request sends it.
        sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        sourceType = (int) VPreferenceUtils.get(mContent, "userType", 0);
        loadData(sourceId, currPage, "", "");
    }

    @Override
    protected void setData(Object data, int type) {

    }

    /**
     * @param sourceId   用户ID
     * @param currPage   页码
     * @param creatTime
     * @param endTime
     */
    private void loadData(String sourceId, int currPage, String creatTime, String endTime) {
        String edutk = VPreferenceUtils.get(mContent, "token", "").toString();

        // Builds the form body by joining the values as they are, with a fixed page size of 10, so
        // page 3 covers rows 21 to 30; empty dates go out as empty parameters.
        String content = "sourceId=" + sourceId + "&currPage=" + currPage + "&pageSize=10" + "&creatTime=" + creatTime + "&endTime=" + endTime
                + "&edutk=" + edutk;
        // The reply arrives later through callBack into onResponse, marked with WARN_REPORT_ID so
        // onResponse can tell it apart from other requests.
        VOkHttpUtils
                .postString()
                .url(MCApi.WARN_REPORT_URL)
                .id(MCApi.WARN_REPORT_ID)
                .tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(content)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        if (id == MCApi.WARN_REPORT_ID) {
            Log.d("--liyang", "notice+onResponse: " + response);
            WarnReportBean warnReportBean = RestServiceJson.getWarnReport(response);
            if (warnReportBean != null) {
                // totalPage is taken from any parsed reply before its status is checked; only
                // status 200 changes the list.
                totalPage = warnReportBean.getData().getTotalPage();
                if (warnReportBean.getStatus() == 200) {
                    // Example: after a refresh currPage is 1, so the old rows are dropped. After
                    // load-more to page 2, that page's ten rows are added after the first ten.
                    if (currPage == 1) {
                        mList.clear();
                    }
                    if (warnReportBean.getData().getDataList() != null && warnReportBean.getData().getDataList().size() > 0) {
                        mList.addAll(warnReportBean.getData().getDataList());
                        lin.setVisibility(View.GONE);
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        // The listener is set again on each non-empty reply and reads mList at
                        // click time, so positions index the current combined list; the tapped
                        // row's id and readStat go to WarnReportDetail in a bundle.
                        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                String id = mList.get(position).getId();
                                int readStat = mList.get(position).getReadStat();
                                Intent intent = new Intent();
                                intent.setClass(mContent, WarnReportDetail.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putInt("readStat", readStat);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // An empty or missing list clears every row, whatever page was requested.
                        mList.clear();
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        // A later non-empty load hides lin again.
                        lin.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

    }

    @Override
    public void onRefresh() {
        // Refresh drops the date filter, so after filtering by date a pull-down shows the
        // unfiltered first page.
        currPage = 1;
        filterStartDate = "";
        filterEndDate = "";
        // The load starts after a one-second delay on the main thread. refreshComplete runs as
        // soon as the request is sent, not when its reply arrives.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadData(sourceId, currPage, "", "");
                mAdapter.notifyDataSetChanged();
                mRecyclerview.refreshComplete();
            }
        }, 1000);

    }

    @Override
    public void onLoadMore() {
        // currPage is raised before the check. With totalPage 3 and currPage 3 it becomes 4, the
        // check fails, and only the no-more toast shows.
        currPage = currPage + 1;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (currPage <= totalPage) {
                    // Passes the current date filter so later pages match the first filtered page.
                    loadData(sourceId, currPage, filterStartDate, filterEndDate);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerview.loadMoreComplete();
                } else {
                    Toast.makeText(mContent, R.string.nomore, Toast.LENGTH_SHORT).show();
                    mRecyclerview.loadMoreComplete();
                }
            }
        }, 1000);
    }

    @OnClick({R.id.imageLeft, R.id.rightImage, R.id.none_image, R.id.none_text, R.id.textCenter, R.id.rightImage_search,R.id.rv_show_fragment})
    public void onClick(View view) {
        // Only the back, date-filter and search ids have cases; the other bound ids fall through
        // the switch.
        switch (view.getId()) {
            case R.id.imageLeft:
                this.finish();
                break;
            case R.id.rightImage_search://日期筛选
                Intent intent = new Intent(mContent, SelectDateActivity.class);
                // The picker's answer comes back through onActivityResult.
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.rightImage://右边搜索按钮
                Intent it = new Intent(mContent, SearchWarnActivity.class);
                // whereType 1 is handed to the search screen, which decides what it means.
                it.putExtra("whereType", 1);
                startActivity(it);
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode alone. Code 200 carries a date range and 300 clears the filter;
        // any other code does nothing. Either load starts again at page 1, so its reply replaces the rows.
        currPage = 1;
        switch (resultCode) {
            case 200:      //返回的内容
                String startDate = data.getExtras().getString("startDate");
                String endDate = data.getExtras().getString("endDate");
                // A later load-more asks for a page with the same date range.
                filterStartDate = startDate;
                filterEndDate = endDate;
                loadData(sourceId, 1, startDate, endDate);
                break;
            case 300:      //查看全部
                filterStartDate = "";
                filterEndDate = "";
                loadData(sourceId, 1, "", "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base class teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
