/*
 * Shows a paged list of notices from the server and opens a detail screen for a tapped item.
 * loadData posts a form request tagged with MCApi.NOTICE_ID. onResponse matches that code, parses
 * the reply into mList and hands the list to the adapter. The reply path shares currPage and
 * totalPage with the pull-to-refresh and load-more callbacks. Page 1 replaces the list and later
 * pages append to it. The header buttons, the list and the empty-state views all go to one
 * onClick.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.raltetor.hospital.adapter.NoticeAdapter;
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

public class NoticeActivity extends BaseActivity implements VRecyclerView.LoadingListener {

    @InjectView(R.id.finish_Left)
    ImageView finishLeft;
    @InjectView(R.id.textCenter)
    TextView textCenter;
    @InjectView(R.id.rightImage_search)
    ImageView rightImageSearch;
    @InjectView(R.id.rightImage)
    ImageView rightImage;

    private NoticeAdapter mAdapter;
    private ImageView leftIv;
    private RelativeLayout lin;

    @InjectView(R.id.rv_show_fragment)
    VRecyclerView mRecyclerview;

    /**
     * Backing list for the adapter; it is cleared for page 1 and appended to for later pages.
     */
    private ArrayList<NoticeBean.DataBean.ResultsBean> mList = new ArrayList<>();
    private int totalPage = 0;//总页数
    private int currPage = 1;//当前页数
    /**
     * sourceId and sourceType are read from preferences in onInitData and sent again with every
     * page request.
     */
    String sourceId;
    int sourceType;

    /**
     * Application context, used for the layout manager, the adapter, the request tag and the
     * detail intent.
     */
    Context mContent = MCApplication.getInstance();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_notice;
    }


    @Override
    protected void onResponse(String result, int requestCode) {

        if (requestCode == MCApi.NOTICE_ID) {
            Log.d("--liyang", "notice+onResponse: " + result);

            NoticeBean bean = RestServiceJson.getNotice(result);

            if (bean != null) {
                // totalPage is taken from every parsed reply before the status check, so the
                // load-more bound follows the latest answer.
                totalPage = bean.getData().getTotalPage();
                if (bean.getStatus() == 200) {

                    // A first-page reply replaces the list instead of appending to it, so a
                    // refresh does not duplicate items.
                    if (currPage == 1) {
                        mList.clear();
                    }
                    if (bean.getData().getResults() != null && bean.getData().getResults().size() > 0) {
                        mList.addAll(bean.getData().getResults());
                        lin.setVisibility(View.GONE);
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        // The listener is set again on each non-empty reply and looks the item up
                        // in mList by the position it is given when clicked.
                        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position) {

                                String id = mList.get(position).getId();
                                String readstat = mList.get(position).getReadstat();
                                int taskType = mList.get(position).getTaskType();
                                Intent intent = new Intent();
                                // The detail screen receives the item's id, read state and task
                                // type as extras.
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
                        // An empty page still refreshes the adapter and reveals the none_liner
                        // empty view; on a later page the earlier items stay in mList.
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        lin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    protected void setData(Object response, int requestCode) {

    }


    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Injection must come first, because the list and header fields stay null until
        // ButterKnife fills them.
        ButterKnife.inject(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingMoreProgressStyle(22);
        // This activity receives onRefresh and onLoadMore from the list.
        mRecyclerview.setLoadingListener(this);
        // The empty-state container is looked up directly because it has no injected field;
        // onResponse toggles its visibility.
        lin = (RelativeLayout) findViewById(R.id.none_liner);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen restarts paging with page 1 and an empty list, and sends a
        // fresh request whose reply refills mList.
        currPage = 1;
        mList.clear();
        loadData(sourceId, sourceType, currPage);
        mAdapter.notifyDataSetChanged();
        mRecyclerview.refreshComplete();
    }

    /**
     * 请求http数据
     *
     * @param sourceId
     * @param srcType
     */
    private void loadData(String sourceId, int srcType, int currpage) {
        // The stored token is sent as edutk; if the preference is absent, an empty string goes
        // out.
        String edutk = VPreferenceUtils.get(this, "token", "").toString();
        // The values are joined as a form body. For example, sourceId 12, type 2 and page 3 give
        // sourceId=12&sourceType=2&edutk=the token&currPage=3.
        String json = "sourceId=" + sourceId +
                "&sourceType=" + srcType +
                "&edutk=" + edutk +
                "&currPage=" + currpage;
        // onResponse checks for MCApi.NOTICE_ID to recognise this reply; callBack comes from
        // BaseActivity.
        VOkHttpUtils.postString().url(MCApi.NOTICE_URL)
                .id(MCApi.NOTICE_ID).tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(json)
                .build().execute(callBack);
    }

    @Override
    protected void onInitData() {
        // Needs mRecyclerview, which onInitFindView injects. The adapter must exist before
        // onResponse or the refresh callbacks use it.
        mAdapter = new NoticeAdapter(mContent);
        mRecyclerview.setAdapter(mAdapter);
        sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        // userType defaults to 0 when the preference is missing and is sent as sourceType.
        sourceType = (int) VPreferenceUtils.get(mContent, "userType", 0);
        loadData(sourceId, sourceType, currPage);

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the reply clears mList before adding results.
        currPage = 1;
        // The request is sent after a one-second delay. The spinner stops right after it is sent,
        // and the list repaints again when onResponse runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(sourceId, sourceType, currPage);
                mAdapter.notifyDataSetChanged();
                mRecyclerview.refreshComplete();
            }

        }, 1000);
    }

    @Override
    public void onLoadMore() {

        // The page is advanced first and checked after the delay. With totalPage 3 and currPage 3,
        // currPage becomes 4, no request is sent and the nomore toast shows.
        currPage += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currPage <= totalPage) {
                    loadData(sourceId, sourceType, currPage);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerview.loadMoreComplete();
                } else {
                    Toast.makeText(NoticeActivity.this, R.string.nomore, Toast.LENGTH_SHORT).show();
                    mRecyclerview.loadMoreComplete();
                }

            }
        }, 1000);


    }

    /**
     * Seven ids are bound but only three have cases; clicks on the title, the list and the
     * empty-state views fall through and do nothing.
     */
    @OnClick({R.id.finish_Left, R.id.textCenter, R.id.rightImage_search, R.id.rightImage, R.id.rv_show_fragment, R.id.none_image, R.id.none_text})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.finish_Left:
                finish();
                break;
            case R.id.rightImage:
                startActivity(new Intent(mContent, CreateToastActivity.class));
                break;
            case R.id.rightImage_search:
                intent = new Intent(mContent, SearchToastActivity.class);
                this.startActivity(intent);
                break;
        }


    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
