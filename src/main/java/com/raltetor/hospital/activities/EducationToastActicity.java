/*
 * Shows a paged list of notices fetched from the server and lets the user open, search for or
 * create notices. onInitFindView sets up the list and title bar; onInitData creates the adapter,
 * reads sourceId and userType from preferences and requests page 1. Replies arrive in onResponse,
 * matched by MCApi.NOTICE_ID, which records totalPage and either replaces or extends mList before
 * showing it or the empty-state layout. Pull-to-refresh, load-more and onRestart change currPage
 * and request again, so currPage, totalPage and mList are the state shared between requests and
 * replies.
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
import com.raltetor.hospital.adapter.EducationAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.NoticeBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 功   能:公告
 */
public class EducationToastActicity extends BaseActivity implements VRecyclerView.LoadingListener {

    private EducationAdapter mAdapter;
    /**
     * Empty-state container, looked up by id in onInitFindView rather than injected; shown when a
     * page comes back with no rows.
     */
    private RelativeLayout lin;
    /**
     * Rows from every page loaded so far; the adapter is handed this list and item clicks read
     * from it by position.
     */
    private ArrayList<NoticeBean.DataBean.ResultsBean> mList = new ArrayList<>();
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightImage_search)
    ImageView rightImageSearch;
    @InjectView(R.id.rightImage)
    ImageView rightImage;
    @InjectView(R.id.rv_show_fragment)
    VRecyclerView mRecyclerview;
    @InjectView(R.id.imageLeft)
    ImageView imageLeft;
    @InjectView(R.id.none_image)
    ImageView noneImage;
    /**
     * Stays 0 until the first reply with data arrives, so load-more before then requests nothing.
     */
    private int totalPage = 0;
    /**
     * Pages are 1-based; page 1 means replace the list, later pages append.
     */
    private int currPage = 1;
    String sourceId;
    /**
     * Filled from the "userType" preference, the same value that chooses the title-bar icons.
     */
    int sourceType;
    Context mContent;
    /**
     * Runs before the activity has a context of its own, so mContent holds the application
     * instance; it is used for preferences, the layout manager, the adapter and intents.
     */
    public EducationToastActicity() {
        mContent = MCApplication.getInstance();

    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_education;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts over from page 1 and empties the list; the new rows are filled in later by
        // onResponse's page-1 branch.
        currPage = 1;
        mList.clear();
        loadData(sourceId, sourceType, currPage);
        mAdapter.notifyDataSetChanged();
        mRecyclerview.refreshComplete();
    }


    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must come first, because the list setup below uses the injected mRecyclerview.
        ButterKnife.inject(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        //RecyclerView横向布局 LinearLayoutManager.HORIZONTAL，竖向为：LinearLayoutManager.VERTICAL
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        //设置加载更多的样式
        mRecyclerview.setLoadingMoreProgressStyle(22);
        // Registering this activity is what makes the list call onRefresh and onLoadMore.
        mRecyclerview.setLoadingListener(this);
        lin = (RelativeLayout) findViewById(R.id.none_liner);
        initTitle();
    }

    void initTitle() {
        textCenter.setText(getIntent().getStringExtra("titleName"));
        // Defaults to 0 when the preference is unset; only userType 1 gets the single search icon,
        // every other value shows both the search button and rightImage.
        int userType = (int) VPreferenceUtils.get(mContent, "userType", 0);
        if (userType == 1) {
            rightImageSearch.setVisibility(View.GONE);
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageDrawable(getResources().getDrawable(R.mipmap.search_yellow));
        } else {
            rightImageSearch.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInitData() {
        mAdapter = new EducationAdapter(mContent);
        mRecyclerview.setAdapter(mAdapter);
        // Defaults to an empty id when nothing was stored.
        sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        sourceType = (int) VPreferenceUtils.get(mContent, "userType", 0);
        // currPage is still 1 here, so this requests the first page.
        loadData(sourceId, sourceType, currPage);
    }

    @Override
    protected void setData(Object result, int resultCode) {

    }

    @Override
    protected void onResponse(String body, int requestCode) {
        // Replies for any other request code are ignored.
        if (requestCode == MCApi.NOTICE_ID) {
            Log.d("--liyang", "notice+onResponse: " + body);
            NoticeBean responseData = RestServiceJson.getNotice(body);
            if (responseData != null) {
                if (responseData.getData() != null) {
                    // totalPage is updated whenever data is present, even when the status is not
                    // 200.
                    totalPage = responseData.getData().getTotalPage();
                }
                if (responseData.getStatus() == 200) {
                    // Clearing on page 1 keeps a refresh from duplicating rows: after pages 1 and
                    // 2 are loaded, a refreshed page 1 reply empties mList and then adds only page
                    // 1's rows.
                    if (currPage == 1) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Any page that returns no rows shows the empty-state layout instead; rows
                    // already in mList stay in place.
                    if (responseData.getData().getResults() != null && responseData.getData().getResults().size() > 0) {
                        mList.addAll(responseData.getData().getResults());
                        lin.setVisibility(View.GONE);
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        // The listener is set again on every non-empty reply and reads mList at
                        // click time, so it always sees the current rows.
                        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                String id = mList.get(position).getId();
                                String readstat = mList.get(position).getReadstat();
                                int taskType = mList.get(position).getTaskType();
                                // Passes the notice's id, read state and task type to the detail
                                // screen.
                                Intent intent = new Intent();
                                intent.setClass(mContent, UINotificationDetail.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putString("readstat", readstat);
                                bundle.putInt("taskType", taskType);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        lin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    //获取公告
    private void loadData(String sourceId, int sourceType, int currPage) {
        String edutk = VPreferenceUtils.get(mContent, "token", "").toString();
        // Builds the form body by plain concatenation; sourceId 7, type 1 and page 2 give
        // "sourceId=7&sourceType=1&edutk=…&currPage=2".
        String mParam = "sourceId=" + sourceId + "&sourceType=" + sourceType + "&edutk=" + edutk + "&currPage=" + currPage;
        // The id set below is the request code onResponse checks, and the tag is the application
        // context.
        VOkHttpUtils.postString()
                .url(MCApi.NOTICE_URL)
                .id(MCApi.NOTICE_ID)
                .tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(mParam)
                .build()
                .execute(callBack);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1, then after one second requests it again and ends the refresh
        // indicator; the rows are replaced in onResponse.
        currPage = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadData(sourceId, sourceType, currPage);
                mAdapter.notifyDataSetChanged();
                mRecyclerview.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // currPage is raised before the check, so with totalPage 3 and currPage 3 it becomes 4,
        // fails the check, and the "no more" toast is shown with no request.
        currPage++;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (currPage <= totalPage) {
                    loadData(sourceId, sourceType, currPage);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerview.loadMoreComplete();
                } else {
                    Toast.makeText(mContent, R.string.nomore, Toast.LENGTH_SHORT).show();
                    mRecyclerview.loadMoreComplete();
                }
            }
        }, 1000);
    }


    /**
     * Only imageLeft, rightImage and rightImage_search have branches; clicks on the other listed
     * ids fall through and do nothing.
     */
    @OnClick({R.id.imageLeft, R.id.textCenter, R.id.rightImage_search, R.id.rightImage, R.id.rv_show_fragment, R.id.none_image, R.id.none_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;
            case R.id.rightImage:
                // rightImage leads to search for userType 1 and to notice creation for every other
                // type, matching the icon chosen in initTitle.
                int userType = (int) VPreferenceUtils.get(mContent, "userType", 0);
                if (userType == 1) {
                    Intent intent = new Intent(mContent, SearchToastActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContent, CreateToastActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rightImage_search:
                Intent intent = new Intent(mContent, SearchToastActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus before the base class finishes its
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
