/*
 * Keyword search screen: each edit of the input box posts a form request for page 1, and replies
 * fill a paged result list whose items open a notification detail screen. Past keywords are kept
 * in shared preferences as one comma-joined string, newest first, and shown in a second list until
 * the user starts typing. The field name holds the latest trimmed keyword; replies for any other
 * keyword are dropped, and refresh and load-more reuse it together with currPage and totalPage.
 * onInitFindView binds views and loads history before onInitData attaches the result adapter.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.NoticeAdapter;
import com.raltetor.hospital.adapter.StringAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.NoticeBean;
import com.raltetor.hospital.utils.CustomDialog;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.SPUtil;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 类说明：  搜索界面
 */
public class SearchToastActivity extends BaseActivity implements VRecyclerView.LoadingListener {

    @InjectView(R.id.iv_search)
    ImageView ivSearch;
    @InjectView(R.id.et_input_keyword)
    EditText etInput;
    @InjectView(R.id.tv_search_cancel)
    TextView tvCancel;
    @InjectView(R.id.rv_search)
    VRecyclerView rvSearch;
    @InjectView(R.id.tv_search_result)
    TextView tvResult;
    @InjectView(R.id.iv_search_delete)
    ImageView ivDelete;
    @InjectView(R.id.tv_clear)
    TextView tvClear;
    @InjectView(R.id.rv_history)
    VRecyclerView rvHistory;
    @InjectView(R.id.ll_search_toast)
    LinearLayout mLinearLayout;
    @InjectView(R.id.rl_search_toast)
    RelativeLayout mRelativeLayout;
    @InjectView(R.id.not_find)
    TextView notFind;
    @InjectView(R.id.not_find_small)
    TextView notFindSmall;


    /**
     * Results adapter; it is created in onInitData, and each server reply installs its item click
     * listener.
     */
    private NoticeAdapter mAdapter = null;//资讯模块适配器
    /**
     * Accumulated results across pages: page 1 replaces the contents and later pages append, so
     * item positions index straight into this list.
     */
    private ArrayList<NoticeBean.DataBean.ResultsBean> mList = new ArrayList<>();

    /**
     * Preferences key for the comma-joined history string, for example "c,b,a" with "c" the most
     * recent.
     */
    private static final String SEARCH_HISTORY = "search_history1";

    /**
     * In-memory copy of the stored history without empty entries, shared with the history adapter
     * by reference.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private Context mContent = MCApplication.getInstance();
    private StringAdapter adapter = null;
    private NoticeBean search;
    /**
     * Latest trimmed keyword typed; compared against each reply's keyword to discard stale
     * results.
     */
    String name;

    //总互动页码
    private int totalPage = 0;
    // 互动初始化页码Number
    private int currPage = 1;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_search_toast;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run first, because every view field used below is filled here.
        ButterKnife.inject(this);
        // Keeps the soft keyboard closed when the screen opens, so the history list is visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each RecyclerView needs its own LayoutManager instance; one manager cannot be attached
        // to two lists.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContent);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        rvHistory.setLayoutManager(layoutManager1);


        rvSearch.setLoadingListener(this);
        // Passing null only reloads historyList from preferences without adding an entry.
        refreshHistory(null);
        // With no saved history the history panel is hidden and the results area shown instead.
        if (historyList.size() == 0) {
            mLinearLayout.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            mLinearLayout.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.GONE);
            //初始化adapter,并设置历史搜索列表
            adapter = new StringAdapter(mContext);
            adapter.setData(historyList);
            rvHistory.setAdapter(adapter);

            adapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int dataIndex) {
                    // setText triggers the text watcher, which already sets name and requests page
                    // 1; the explicit request below sends the same keyword, so its reply also
                    // passes the stale check.
                    etInput.setText(historyList.get(dataIndex));
                    String name1 = etInput.getText().toString().trim();
                    requestData(name1,1);
                }
            });
        }

        initView();
    }

    @Override
    protected void onInitData() {

        //绑定适配器
        mAdapter = new NoticeAdapter(mContent);
        rvSearch.setAdapter(mAdapter);

        //清除历史记录,对话框提示
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing happens only after the user confirms in the dialog.
                dialog();
            }
        });

    }

    @Override
    protected void onResponse(String response, int id) {

    }

    //清空搜索记录
    public void dialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(getString(R.string.empty_history));
        builder.setTitle(getString(R.string.hint));
        builder.setPositiveButton(getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Both the stored string and the in-memory list are emptied, and the
                        // panels switch back to the results view.
                        SPUtil.putString(mContext, SEARCH_HISTORY,"");
                        historyList.clear();
                        mLinearLayout.setVisibility(View.GONE);
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void setData(Object object, int requestType) {
    }

    private void initView() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, including clearing the box, resets paging to page 1.
                name = etInput.getText().toString().trim();
                currPage = 1;
                // Only a non-empty keyword is sent to the server; the delete icon is shown only
                // while there is text to delete.
                if (!VStringUtil.isEmpty(name)) {
                    requestData(name,1);
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // Any edit hides the history panel in favour of the results area.
                mLinearLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action does not send a request, since typing already did;
                // it only hides the keyboard and records a non-empty keyword in history.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    hintKbTwo();
                    String s = etInput.getText().toString().trim();
                    if(!s.isEmpty()){
                        refreshHistory(s);
                    }
                    // Returning true consumes the action so the editor takes no default step.
                    return  true;
                }
                return false;
            }
        });
    }

    /**
     * 功能描述:隐藏键盘的方法
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // getCurrentFocus can be null when no view has focus, and hiding needs a window token, so
        // both are checked first.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Prepends his to the stored history unless it is already present, then rebuilds historyList
     * from the stored string. Example: stored "b,a" with his "c" stores "c,b,a" and fills the list
     * with [c, b, a]. If his is already in the string, the method returns before anything is
     * stored or rebuilt.
     */
    public void refreshHistory(String his) {
        String allHis = SPUtil.getString(mContext,SEARCH_HISTORY);
        if (his != null) {
            for (int i = 0; i < allHis.split(",").length; i++) {
                if (allHis.split(",")[i].equals(his)) {
                    return;
                }
            }
            allHis = his + "," + allHis;
            SPUtil.putString(mContext,SEARCH_HISTORY,allHis);
        }
        historyList.clear();
        // String.split drops trailing empty strings, so "c," (an entry added to empty history)
        // yields just ["c"].
        String[] split = allHis.split(",");
        for (int i = 0; i < split.length; i++) {
            // An empty stored string splits to [""], so empty entries are skipped to keep the list
            // empty.
            if(split[i].isEmpty()){
                continue;
            }
            historyList.add(split[i]);
        }
    }

    private void requestData(final String name,int pageNumber) {
        // Token and sourceId come from preferences, with "" when they are absent.
        String edutk = VPreferenceUtils.get(mContent, "token", "").toString();
        String sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        // 关键词需编码，避免特殊字符破坏表单参数
        String title = name;
        // Form-encodes the keyword so characters such as & or = cannot break the body. Example: "a
        // b&c" becomes "a+b%26c".
        if (name != null) {
            try {
                title = URLEncoder.encode(name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                title = name;
            }
        }
        // Builds a form body such as sourceId=7&title=a+b&edutk=T&currPage=2&pageSize=10; pages
        // are fixed at 10 items.
        String jsonParam = "sourceId=" + sourceId + "&" +
                "title=" + title + "&" +
                "edutk=" + edutk + "&" +
                "currPage=" + pageNumber + "&" +
                "pageSize=10";
        VOkHttpUtils.postString().url(MCApi.SEARCHTOAST_URL).id(MCApi.SEARCHTOAST_ID).tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(jsonParam)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("--searchlog", "onResponse: " + e);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("--searchlog", "onResponse: " + s);
                        // Replies arrive asynchronously; if the user has typed on since this
                        // request was sent, the reply is dropped so older results cannot overwrite
                        // newer ones.
                        if (!TextUtils.equals(name, SearchToastActivity.this.name)) {
                            return;
                        }
                        search = RestServiceJson.getNotice(s);
                        // Only status 200 updates the screen; any other reply leaves the list as
                        // it was.
                        if (search != null && search.getStatus() == 200) {
                            tvResult.setVisibility(View.GONE);
                            if (search.getData().getResults() != null) {
                                // An empty result page shows both not-found labels; a non-empty
                                // one hides them.
                                if(search.getData().getResults().size()==0){
                                    notFind.setVisibility(View.VISIBLE);
                                    notFindSmall.setVisibility(View.VISIBLE);
                                }else {
                                    notFind.setVisibility(View.GONE);
                                    notFindSmall.setVisibility(View.GONE);
                                }
                                // Page 1 replaces the list; later pages append to it.
                                totalPage = search.getData().getTotalPage();
                                // Uses this request's page number rather than currPage, so a late
                                // page-1 reply still replaces the list instead of appending to it.
                                if (pageNumber == 1) {
                                    mList.clear();
                                }
                                mList.addAll(search.getData().getResults());
                                mAdapter.setData(mList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastCommon.toast(mContent, search.getMessage());
                            }
                        }
                        //条目点击事件
                        mAdapter.setOnItemClickListener(new ssit.com.commonlibrary.base.VBaseRecylerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int dataIndex) {
                                String id = mList.get(dataIndex).getId();
                                String readstat = mList.get(dataIndex).getReadstat();
                                int taskType = mList.get(dataIndex).getTaskType();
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

                    }
                });
    }

    @OnClick({R.id.iv_search, R.id.iv_search_delete, R.id.tv_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The search icon sends no request; it only warns when there are no results yet.
                if (mList.size() == 0) {
                    ToastCommon.toast(mContent, getString(R.string.noSchool));
                }
                break;
            case R.id.iv_search_delete:
                // Clearing the text runs the text watcher, which hides the delete icon and sends
                // no request.
                etInput.setText("");
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        currPage = 1;
        // Runs after a one-second delay on a Handler bound to the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(name,currPage);
                // requestData is asynchronous, so this notify and refreshComplete run before the
                // new reply arrives; the reply notifies the adapter again itself.
                mAdapter.notifyDataSetChanged();
                rvSearch.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Increments first and then checks against totalPage from the last reply. Example: with
        // totalPage 3 and currPage 3, currPage becomes 4, so no request is sent and the no-more
        // toast appears.
        currPage += 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // totalPage comes from the last reply.
                if(currPage<=totalPage){
                    requestData(name,currPage);
                    mAdapter.notifyDataSetChanged();
                    rvSearch.loadMoreComplete();
                }else{
                    Toast.makeText(mContent,R.string.nomore, Toast.LENGTH_SHORT).show();
                    rvSearch.loadMoreComplete();
                }
            }
        }, 1000);
    }
}
