/*
 * Searches warning messages or warning reports, chosen by the "whereType" intent extra (0 for
 * messages, any other value for reports), and keeps a history of terms for each type through
 * SPUtil. Each edit of the input stores the trimmed text in name, resets to page 1 and posts a
 * form request. A reply is shown in rvSearch only if its term still equals name, so late replies
 * to earlier keystrokes are dropped. The keyboard's search action adds the term to the history
 * shown in rvHistory. Refresh and load-more re-request pages of name after a one-second delay,
 * with totalPage bounding load-more.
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
import com.raltetor.hospital.adapter.StringAdapter;
import com.raltetor.hospital.adapter.WarnMessageAdapter;
import com.raltetor.hospital.adapter.WarnReportAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.WarnMessageBean;
import com.raltetor.hospital.bean.WarnReportBean;
import com.raltetor.hospital.utils.CustomDialog;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.SPUtil;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.callback.StringCallback;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * rvSearch calls back onRefresh and onLoadMore through this listener, which is registered in
 * onInitFindView.
 */
public class SearchWarnActivity extends BaseActivity implements VRecyclerView.LoadingListener {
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
    @InjectView(R.id.tv_warn_clear)
    TextView tvClear;
    @InjectView(R.id.rv_warn_history)
    VRecyclerView rvHistory;
    @InjectView(R.id.ll_search_warn)
    LinearLayout mLinearLayout;
    @InjectView(R.id.rl_search_warn)
    RelativeLayout mRelativeLayout;
    @InjectView(R.id.not_find)
    TextView notFind;
    @InjectView(R.id.not_find_small)
    TextView notFindSmall;
    /**
     * Result adapter for messages. It is created in onInitData and written by requestMessageData's
     * callback, so it stays null on the report path.
     */
    private WarnMessageAdapter messageAdapter = null;
    /**
     * Result adapter for reports. It is created in onInitData and written by requestData's
     * callback, so it stays null on the message path.
     */
    private WarnReportAdapter mAdapter = null;
    /**
     * Message result rows accumulated across pages and cleared when a page-1 reply arrives;
     * messageList below holds history strings instead.
     */
    private ArrayList<WarnMessageBean.DataBean.DataListBean> messaegList = new ArrayList<>();
    /**
     * Report result rows accumulated across pages and cleared when a page-1 reply arrives.
     */
    private ArrayList<WarnReportBean.DataBean.DataListBean> mList = new ArrayList<>();
    /**
     * Report search terms read from SEARCH_HISTORY, newest first, with empty entries skipped.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    /**
     * Message search terms read from MESSAGE_HISTORY, newest first, with empty entries skipped.
     */
    private ArrayList<String> messageList = new ArrayList<>();
    /**
     * Storage keys under which each type's history is kept as one comma-joined string, newest term
     * first.
     */
    private static final String MESSAGE_HISTORY = "message_history";
    private static final String SEARCH_HISTORY = "search_history2";

    /**
     * Application context used for the result adapters, toasts, detail intents and request tags;
     * the dialog and history storage use mContext instead.
     */
    private Context mContent = MCApplication.getInstance();
    /**
     * Last parsed report reply, overwritten by each reply that passes the stale-term check.
     */
    private WarnReportBean search;
    private WarnMessageBean messageBean;
    /**
     * Page count of the last reply, checked by onLoadMore.
     */
    private int totalPage = 0;
    /**
     * Page counter driven by onRefresh and onLoadMore. The request callbacks use their own
     * currPage parameter, and that parameter is what decides whether rows are replaced or
     * appended.
     */
    private int currPage = 1;
    /**
     * Latest trimmed input, set by the text watcher. Replies for any other term are discarded, and
     * refresh and load-more page through this term. It is null until the first edit.
     */
    String name;
    private StringAdapter mesAdapter = null;
    private StringAdapter adapter = null;
    /**
     * Read once from the intent in onInitFindView and then compared against MESSAGE throughout.
     */
    private int whereType;
    public SearchWarnActivity activity = null;
    /**
     * Every comparison in this class tests whereType against this value, so any other value takes
     * the report path.
     */
    private final int MESSAGE = 0;
    private final int REPORT = 1;

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_search_warn;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Binds the annotated fields before any view below is touched.
        ButterKnife.inject(this);
        // 设置默认输入法模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Each list gets its own layout manager, because one LinearLayoutManager can be attached
        // to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContent);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setLoadingMoreProgressStyle(22);
        rvHistory.setLayoutManager(layoutManager1);
        rvSearch.setLoadingListener(this);
        // The extra defaults to 0, so a missing extra selects messages.
        whereType=getIntent().getIntExtra("whereType",0);
        if(whereType==MESSAGE){
            // A null argument only reloads messageList from storage and adds no term.
            refreshMessageHistory(null);
            // With no history, the result panel is shown and the history panel hidden, and no
            // history adapter or click listener is created.
            if(messageList.size()==0){
                mLinearLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }else {
                mLinearLayout.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.GONE);
                mesAdapter = new StringAdapter(mContext);
                mesAdapter.setData(messageList);
                rvHistory.setAdapter(mesAdapter);
                mesAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int dataIndex) {
                        // setText fires the watcher added in initView, which updates name,
                        // requests page 1 and swaps to the result panel. The request that follows
                        // uses the same trimmed term.
                        etInput.setText(messageList.get(dataIndex));
                        String name = etInput.getText().toString().trim();
                        requestMessageData(name, 1);
                    }
                });
            }
        }else{
            // Report path, with the same shape as the message branch but using SEARCH_HISTORY and
            // historyList.
            refreshHistory(null);
            if(historyList.size()==0){
                mLinearLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }else {
                mLinearLayout.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.GONE);
                adapter = new StringAdapter(mContext);
                adapter.setData(historyList);
                rvHistory.setAdapter(adapter);
                adapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int dataIndex) {
                        etInput.setText(historyList.get(dataIndex));
                        String name=etInput.getText().toString().trim();
                        if (whereType==MESSAGE){
                            requestMessageData(name, 1);
                        }else {
                            requestData(name, 1);
                        }
                    }
                });
            }
        }
        // Adds the input listeners that start every search and every history entry.
        initView();
    }

    @Override
    protected void onInitData() {
        // Chooses the result adapter that the matching request callback writes into; tvClear opens
        // the same confirmation dialog for both types.
        if (whereType == MESSAGE) {
            messageAdapter = new WarnMessageAdapter(mContent);
            rvSearch.setAdapter(messageAdapter);
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog();
                }
            });
        } else {
            mAdapter = new WarnReportAdapter(mContent);
            rvSearch.setAdapter(mAdapter);
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog();
                }
            });
        }
    }

    /**
     * Asks before wiping the current type's history. On confirm, it stores an empty string under
     * that type's key, empties the in-memory list and shows the result panel; cancel only
     * dismisses the dialog.
     */
    public void dialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(getString(R.string.empty_history));
        builder.setTitle(getString(R.string.hint));
        builder.setPositiveButton(getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (whereType == MESSAGE) {
                            SPUtil.putString(mContext, MESSAGE_HISTORY, "");
                            messageList.clear();
                            mLinearLayout.setVisibility(View.GONE);
                            mRelativeLayout.setVisibility(View.VISIBLE);
                        } else {
                            SPUtil.putString(mContext, SEARCH_HISTORY, "");
                            historyList.clear();
                            mLinearLayout.setVisibility(View.GONE);
                            mRelativeLayout.setVisibility(View.VISIBLE);
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Left empty; this screen handles replies in the callbacks of requestData and
     * requestMessageData.
     */
    @Override
    protected void onResponse(String json, int what) {

    }

    @Override
    protected void setData(Object obj, int what) {

    }


    /**
     * Cancel finishes the activity and then clears the text. The search icon only shows a toast
     * when the current result list is empty, since searching itself runs from the text watcher.
     * The delete icon clears the text, which sends a page-1 request for the empty term.
     */
    @OnClick({R.id.tv_search_cancel,R.id.iv_search,R.id.iv_search_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_cancel:
                this.finish();
                etInput.setText("");
                break;
            case R.id.iv_search:
                if (whereType == MESSAGE) {
                    if (messaegList.size() == 0) {
                        ToastCommon.toast(mContent, getString(R.string.noSchool));
                    }
                }else {
                    if (mList.size() == 0) {
                        ToastCommon.toast(mContent, getString(R.string.noSchool));
                    }
                }
                break;
            case  R.id.iv_search_delete:
                etInput.setText("");
                break;
        }

    }

    private void initView() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming turns "  ab " into "ab", and the replies are matched against this
                // trimmed value.
                name = etInput.getText().toString().trim();
                // A new term restarts paging, so onLoadMore counts up from page 1 again.
                currPage = 1;
                if (name != null) {
                    if (whereType == MESSAGE) {
                        requestMessageData(name, 1);
                        ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        requestData(name, 1);
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                }

                // Any edit, clearing included, hides the history panel and shows the results.
                mLinearLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other actions fall through
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKbTwo();
                    String name = etInput.getText().toString().trim();
                    // Empty terms never enter the history, so no empty entry is stored between
                    // commas.
                    if (!name.isEmpty()) {
                        if (whereType == MESSAGE) {
                            refreshMessageHistory(name);
                        } else {
                            refreshHistory(name);
                        }

                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard from the focused view's window. It does nothing when nothing has
     * focus or the focused view has no window token.
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Adds his to the front of the stored message history unless it is already an exact entry,
     * then rebuilds messageList from the store. Example: stored "b,a," with his "c" becomes
     * "c,b,a," and messageList becomes [c, b, a]. With his "a", the method returns at once,
     * leaving both the store and messageList untouched. A null his only rebuilds the list.
     */
    public void refreshMessageHistory(String his) {
        String allHis = SPUtil.getString(mContext, MESSAGE_HISTORY);
        if (his != null) {
            // The match is exact and case-sensitive, and the string is split again on each pass.
            for (int i = 0; i < allHis.split(",").length; i++) {
                if (allHis.split(",")[i].equals(his)) {
                    return;
                }
            }
            // Prepending with a separator leaves a trailing comma, which split drops because Java
            // removes trailing empty strings.
            allHis = his + "," + allHis;
            SPUtil.putString(mContext, MESSAGE_HISTORY, allHis);
        }

        messageList.clear();
        String[] split1 = allHis.split(",");
        for (int i = 0; i < split1.length; i++) {
            // Skips empty pieces, such as the single one that "".split(",") yields for an empty
            // store.
            if (!split1[i].isEmpty()) {
                messageList.add(split1[i]);
            }
        }

    }

    /**
     * Report counterpart of refreshMessageHistory, reading and writing SEARCH_HISTORY and
     * historyList with the same rules.
     */
    public void refreshHistory(String his) {
        String allHis = SPUtil.getString(mContext, SEARCH_HISTORY);
        if (his != null) {
            for (int i = 0; i < allHis.split(",").length; i++) {
                if (allHis.split(",")[i].equals(his)) {
                    return;
                }
            }
            allHis = his + "," + allHis;
            SPUtil.putString(mContext, SEARCH_HISTORY, allHis);
        }

        historyList.clear();
        String[] split1 = allHis.split(",");
        for (int i = 0; i < split1.length; i++) {
            if (!split1[i].isEmpty()) {
                historyList.add(split1[i]);
            }
        }

    }


    /**
     * Fetches one page of 10 report rows matching name; page 1 replaces mList and later pages
     * append to it. The name is concatenated unescaped into a form-encoded
     * body, so '&' or '=' in it changes the parameters. A null name, possible before any typing,
     * is sent as the text "null".
     */
    private void requestData(final String name, int currPage) {
        // Token and sourceId are read from preferences, with "" as the fallback, and are sent as
        // they are.
        String edutk = VPreferenceUtils.get(mContent, "token", "").toString();
        String sourceId = VPreferenceUtils.get(mContent, "sourceId", "").toString();
        Log.i("search_history2", String.valueOf(whereType));

        // Example: sourceId s1, page 2, name ab and token t give
        // sourceId=s1&currPage=2&pageSize=10&name=ab&edutk=t.
        String jsonParam="sourceId="+sourceId+"&currPage="+currPage+
                "&pageSize=10&name="+name+"&edutk="+edutk;
        // The reply or failure arrives in the StringCallback below.
        VOkHttpUtils.postString()
                .url(MCApi.WARN_REPORT_URL)
                .id(MCApi.WARN_REPORT_ID)
                .tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(jsonParam)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the list and the panels keep their previous
                        // state.
                        Log.d("--dev", "onResponse: " + e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("--dev", "onResponse: " + response);
                        // Example: with name now "ab", a late reply for "a" is ignored, so results
                        // for an earlier keystroke never replace later ones. TextUtils.equals
                        // treats two nulls as equal.
                        if (!TextUtils.equals(name, SearchWarnActivity.this.name)) {
                            return;
                        }
                        search = RestServiceJson.getWarnReport(response);
                        // Only a parsed reply with status 200 updates the list; for other
                        // statuses, only the item listener below is set.
                        if (search != null && search.getStatus() ==200) {
                            tvResult.setVisibility(View.GONE);
                            // When dataList is null, the server's message is shown as a toast
                            // instead.
                            if (search.getData().getDataList() != null) {
                                // An empty page shows both not-found texts, and a non-empty page
                                // hides them.
                                if(search.getData().getDataList().size()==0){
                                    notFind.setVisibility(View.VISIBLE);
                                    notFindSmall.setVisibility(View.VISIBLE);
                                }else{
                                    notFind.setVisibility(View.GONE);
                                    notFindSmall.setVisibility(View.GONE);
                                }
                                // Saved for onLoadMore, which stops once the page counter passes
                                // it.
                                totalPage = search.getData().getTotalPage();
                                // currPage here is this call's parameter. Page 1, which every edit
                                // and refresh sends, replaces mList, while pages 2 and onward
                                // append up to 10 rows each.
                                if (currPage == 1) {
                                    mList.clear();
                                }
                                mList.addAll(search.getData().getDataList());
                                mAdapter.setData(mList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastCommon.toast(mContent, search.getMessage());
                            }

                        }
                        // The listener is set again on every reply that passes the guard. It reads
                        // mList at click time, so it indexes the rows currently shown.
                        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int dataIndex) {
                                // Opens WarnReportDetail with the row's id and readStat as extras.
                                String id = mList.get(dataIndex).getId();
                                int readStat = mList.get(dataIndex).getReadStat();
                                Intent intent = new Intent();
                                intent.setClass(mContent, WarnReportDetail.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putInt("readStat", readStat);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                    }
                });

    }



    /**
     * MESSAGE counterpart of requestData. It sends uid and a "message" parameter instead of
     * sourceId and "name", and fills messaegList.
     */
    private void requestMessageData(final String name, int currPage) {
        // uid is read from the stored "id" preference, with "" as the fallback.
        String edutk = VPreferenceUtils.get(mContent, "token", "").toString();
        String uid = VPreferenceUtils.get(mContent, "id", "").toString();
        Log.i("search_history2", String.valueOf(whereType));
        // Same body layout as requestData, with uid in place of sourceId and the term sent as
        // message.
        String jsonParam="uid="+uid+"&currPage="+currPage+
                "&pageSize=10&message="+name+"&edutk="+edutk;
        VOkHttpUtils.postString()
                .url(MCApi.WARN_MESSAGE_URL)
                .id(MCApi.WARN_MESSAGE_ID)
                .tag(mContent)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"))
                .content(jsonParam)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("--dev", "onResponse: " + e);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("--dev", "onResponse: " + response);
                        // Same stale-reply check as in requestData, against the current name.
                        if (!TextUtils.equals(name, SearchWarnActivity.this.name)) {
                            return;
                        }
                        messageBean = RestServiceJson.getWarnMessage(response);
                        if (messageBean != null && messageBean.getStatus() ==200) {
                            tvResult.setVisibility(View.GONE);
                            if (messageBean.getData().getDataList() != null) {
                                if(messageBean.getData().getDataList().size()==0){
                                    notFind.setVisibility(View.VISIBLE);
                                    notFindSmall.setVisibility(View.VISIBLE);
                                }else{
                                    notFind.setVisibility(View.GONE);
                                    notFindSmall.setVisibility(View.GONE);
                                }
                                // Saved for onLoadMore, which stops once the page counter passes
                                // it.
                                totalPage = messageBean.getData().getTotalPage();
                                // Page 1 replaces messaegList; later pages append to it.
                                if (currPage == 1) {
                                    messaegList.clear();
                                }
                                messaegList.addAll(messageBean.getData().getDataList());
                                messageAdapter.setData(messaegList);
                                messageAdapter.notifyDataSetChanged();
                            } else {
                                ToastCommon.toast(mContent, messageBean.getMessage());
                            }

                        }
                        // Opens WarnMessageDetail with the row's id and readStat as extras.
                        messageAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int dataIndex) {
                                String id = messaegList.get(dataIndex).getId();
                                int readStat = messaegList.get(dataIndex).getReadStat();
                                Intent intent = new Intent();
                                intent.setClass(mContent, WarnMessageDetail.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putInt("readStat", readStat);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                    }
                });


    }


    /**
     * Resets to page 1 and re-requests the current name after one second. refreshComplete is
     * called as soon as the request is sent, not when its reply arrives.
     */
    @Override
    public void onRefresh() {
        currPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (whereType == MESSAGE) {
                    messageAdapter.notifyDataSetChanged();
                    requestMessageData(name, currPage);
                } else {
                    mAdapter.notifyDataSetChanged();
                    requestData(name, currPage);
                }
                rvSearch.refreshComplete();
            }
        }, 1000);
    }

    /**
     * Advances the page before the delay, then checks it against totalPage. Example: with
     * totalPage 3 and currPage 3, the increment gives 4, so the nomore toast appears and no
     * request is sent. With totalPage still 0 before any accepted reply, every call shows the
     * toast.
     */
    @Override
    public void onLoadMore() {
        currPage++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(currPage<=totalPage){
                    if (whereType == MESSAGE) {
                        requestMessageData(name, currPage);
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyDataSetChanged();
                        requestData(name, currPage);
                    }
                    // loadMoreComplete is called in both branches, so rvSearch leaves its loading
                    // state whether or not a page is requested.
                    rvSearch.loadMoreComplete();
                }else {
                    Toast.makeText(mContent, R.string.nomore, Toast.LENGTH_SHORT).show();
                    rvSearch.loadMoreComplete();
                }
            }
        }, 1000);
    }
}
