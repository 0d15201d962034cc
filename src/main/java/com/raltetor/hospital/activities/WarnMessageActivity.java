/*
 * Shows a paged list of warning messages for the logged-in user, fetched ten per page from the
 * server. onInitFindView binds views and sets up the recycler view and title. onInitData creates
 * the adapter, reads the user id from preferences and requests page 1. loadData posts a
 * form-encoded request, and onResponse handles replies tagged WARN_MESSAGE_ID, replacing or
 * extending mList and toggling the empty-state layout. currPage and totalPage are shared by the
 * refresh, load-more and restart paths, and tapping a row opens WarnMessageDetail with that row's
 * id and read state.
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
import com.raltetor.hospital.adapter.WarnMessageAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.WarnMessageBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class WarnMessageActivity extends BaseActivity implements VRecyclerView.LoadingListener {


    /**
     * These view fields are filled by the view injector's inject and set back to null by its
     * reset.
     */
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
    /**
     * Read once in onInitData and reused for every later page request.
     */
    String uid;
    @InjectView(R.id.none_image)
    ImageView noneImage;
    /**
     * Empty-state container, looked up by hand in onInitFindView because it is not an injected
     * field.
     */
    private RelativeLayout lin;

    /**
     * Holds every page received so far; later pages are appended and a page-1 reply replaces the
     * contents.
     */
    private ArrayList<WarnMessageBean.DataBean.DataListBean> mList = new ArrayList<>();
    /**
     * The application context serves the layout manager, adapter, preferences, request tag and
     * toasts.
     */
    Context mContent = MCApplication.getInstance();

    private WarnMessageAdapter mAdapter;


    /**
     * Stays 0 until a 200 reply arrives, so an early load-more sees page 2 > 0 and only shows the
     * "no more" toast.
     */
    private int totalPage = 0;
    /**
     * One-based page index; onLoadMore raises it before its delayed check runs.
     */
    private int currPage = 1;
    int sourceType;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_warn_message;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Restarting goes back to page 1 and empties the list, so the page-1 reply rebuilds the
        // list from scratch. notifyDataSetChanged and refreshComplete run as soon as the request
        // is queued, not when the reply arrives.
        currPage = 1;
        mList.clear();
        loadData(uid, currPage);
        mAdapter.notifyDataSetChanged();
        mRecyclerview.refreshComplete();

    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run before anything touches the injected fields; initTitle right below uses
        // textCenter and rightImage.
        ButterKnife.inject(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh and scroll-to-end on the list call back into onRefresh and onLoadMore
        // below.
        mRecyclerview.setLoadingListener(this);
        lin = (RelativeLayout) findViewById(R.id.none_liner);
        initTitle();

    }

    void initTitle() {
        // The title comes from the caller's "titleName" extra.
        String titlename = getIntent().getStringExtra("titleName");
        textCenter.setText(titlename);

        // Shows the search icon; a tap on it is handled in onClick and opens SearchWarnActivity.
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.search_yellow);
    }

    @Override
    protected void onInitData() {
        // The adapter must exist before the first request, because onResponse calls into mAdapter.
        mAdapter = new WarnMessageAdapter(mContent);
        mRecyclerview.setAdapter(mAdapter);

        // The preference helper returns Object, so the id is turned into a String (default "") and
        // userType is cast to int (default 0).
        uid = VPreferenceUtils.get(mContent, "id", "").toString();
        sourceType = (int) VPreferenceUtils.get(mContent, "userType", 0);


        loadData(uid, currPage);
    }

    @Override
    protected void setData(Object o, int id) {

    }

    private void loadData(String uid, int currPage) {

        String token = VPreferenceUtils.get(mContent, "token", "").toString();
        // Builds the form body by plain concatenation. For uid 42, page 3 and token abc it gives
        // "uid=42&currPage=3&pageSize=10&edutk=abc".
        String concat = "uid=" + uid + "&" + "currPage=" + currPage + "&pageSize=10"+"&edutk=" + token;

        VOkHttpUtils.postString().url(MCApi.WARN_MESSAGE_URL).id(MCApi.WARN_MESSAGE_ID).tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(concat)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        switch (id) {
            case MCApi.WARN_MESSAGE_ID:
                Log.d("--devlog", "notice+onResponse: " + response);
               // A null result means the reply could not be used, and the list and flags are left
               // as they were.
               WarnMessageBean warn = RestServiceJson.getWarnMessage(response);
                if (warn == null) {
                    return;
                } else {
                    // totalPage is taken only from a 200 reply. It is the limit used by
                    // onLoadMore.
                    if (warn.getStatus() == 200) {
                        totalPage = warn.getData().getTotalPage();
                        // A page-1 reply (first load, refresh or restart) replaces the list; later
                        // pages are appended.
                        if (currPage == 1) {
                            mList.clear();
                        }
                        if (warn.getData().getDataList() != null && warn.getData().getDataList().size() > 0) {
                            lin.setVisibility(View.GONE);
                            mList.addAll(warn.getData().getDataList());
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();

                            // The listener is set again on each non-empty reply. It reads mList at
                            // tap time, so a position maps to the current list contents.
                            mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // This local id hides the response id parameter inside the
                                    // listener.
                                    String id = mList.get(position).getId();
                                    int readStat = mList.get(position).getReadStat();
                                    Intent intent = new Intent();
                                    intent.setClass(mContent, WarnMessageDetail.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", id);
                                    bundle.putInt("readStat", readStat);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }
                            });
                        } else {
                            // An empty or missing data list, even on a later page, clears the
                            // whole list and shows the empty-state layout.
                            lin.setVisibility(View.VISIBLE);
                            mList.clear();
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 is set at once; the request goes out after a 1000 ms delay on the main thread's
        // Handler.
        currPage = 1;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(uid, currPage);
                mAdapter.notifyDataSetChanged();
                // The spinner is stopped right after the request is queued; the list changes only
                // when onResponse runs.
                mRecyclerview.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {

        // The page is raised even past totalPage. With totalPage 2 and currPage 2, it becomes 3,
        // the check below fails, and the toast is shown.
        currPage = currPage + 1;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The comparison runs after the delay, using whatever totalPage the latest 200
                // reply set.
                if (currPage <= totalPage) {
                    loadData(uid, currPage);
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
     * All seven bound views route here; only imageLeft (close) and rightImage (search) have cases,
     * and other ids fall through with no effect.
     */
    @OnClick({R.id.imageLeft, R.id.rv_show_fragment, R.id.rightImage, R.id.rightImage_search, R.id.none_image, R.id.none_text, R.id.textCenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageLeft:
                finish();
                break;

            case R.id.rightImage: {
                Intent intent = new Intent(mContent, SearchWarnActivity.class);
                // Tells the search screen which list it was opened from, using the value 0.
                intent.putExtra("whereType", 0);
                startActivity(intent);
            }
            break;
        }
    }


    @Override
    protected void onDestroy() {
        // Drops this activity's EventBus subscription before the base class teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
