/*
 * Keeps the user's past search terms as one comma-joined string in shared preferences and shows
 * them, newest first, in a ListView. refreshHistory both records a new term and rebuilds allStr
 * from the stored string, then switches between the list and the empty-history message;
 * onActivityCreated calls it with null to load what is stored before attaching the adapter.
 * Tapping an entry copies it into the NotifySearchActivity's input box. The footer opens a
 * confirmation dialog that wipes the stored string and the list together.
 */
package com.raltetor.hospital.fragments;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.NotifySearchActivity;
import com.raltetor.hospital.adapter.SearchHistoryAdapter;
import com.raltetor.hospital.base.BaseFragment;
import com.raltetor.hospital.utils.CustomDialog;
import com.raltetor.hospital.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 搜索历史记录显示
 */
public class SearchHistory extends BaseFragment {
    private NotifySearchActivity mUiSearch;
    private ListView mLv;
    private TextView mNoHis, mSearchHistory;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Terms shown in the list, rebuilt in place by refreshHistory and cleared by the dialog; item
     * positions index into it.
     */
    List<String> allStr = new ArrayList<>(); //搜索的历史数据
    /**
     * Preference key for the comma-joined history string, used for every read and write here.
     */
    private String SEARCH_HISTORY;  //历史搜索的key
    private InputMethodManager mImm;    //软键盘管理器


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_history, container, false);
        mLv = (ListView) view.findViewById(R.id.search_history_lv);
        mNoHis = (TextView) view.findViewById(R.id.no_history);
        mSearchHistory = (TextView) view.findViewById(R.id.search_history_tv);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mUiSearch = (NotifySearchActivity) getActivity();

        // Runs before the adapter exists; the null check inside refreshHistory skips the notify on
        // this first call.
        refreshHistory(null);
        mSearchHistoryAdapter = new SearchHistoryAdapter(getActivity(), R.layout.notify_search_item, allStr);
        mLv.setAdapter(mSearchHistoryAdapter);
        initEvent();
        lvAddFooter();
    }

    private void lvAddFooter() {
        View searchFooter = View.inflate(getActivity(), R.layout.search_footer, null);
        TextView clearSearch = (TextView) searchFooter.findViewById(R.id.clear_search_history);
        clearSearch.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The footer row is the clear-history button; its own click listener opens the dialog.
        mLv.addFooterView(searchFooter);
        searchFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
    }

    private void initEvent() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes allStr directly, in the order refreshHistory built it.
                mUiSearch.mInputEt.setText(allStr.get(position));
                /* 设置光标到文字尾部 */
                Editable text = mUiSearch.mInputEt.getText();
                // Moves the cursor to the end of the filled-in text, e.g. to offset 3 for "flu".
                Selection.setSelection(text, text.length());
                mUiSearch.hintKbTwo();
            }
        });
    }


    /**
     * 刷新界面
     */
    public void refreshHistory(String his) {
        // With his null, only the list is rebuilt from storage; otherwise his is first prepended
        // unless it is already stored. Example: stored "b,a" and his "c" gives "c,b,a", so the
        // list shows c, b, a.
        String allHis = SPUtil.getString(getActivity(), SEARCH_HISTORY);
        if (his != null) {

            //如果他的历史里面有重复的关键字则不存
            for (int i = 0; i < allHis.split(",").length; i++) {
                // An exact match ends the method at once, so neither storage nor the list changes.
                if (allHis.split(",")[i].equals(his)) {
                    return;
                }
            }

            allHis = his + "," + allHis;
            SPUtil.putString(getActivity(), SEARCH_HISTORY, allHis);
        }
        // allStr is cleared and refilled rather than replaced, and the adapter is then notified of
        // the change.
        allStr.clear();
        String[] split = allHis.split(",");
        for (int i = 0; i < split.length; i++) {
            // Empty pieces, such as a doubled comma would leave, are not shown.
            if (!split[i].isEmpty()) {
                allStr.add(split[i]);
            }
        }
        if (mSearchHistoryAdapter != null) {
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
        // The list and its heading show only when at least one term exists; otherwise the
        // empty-history message replaces them.
        if (allStr.size() == 0) {
            mLv.setVisibility(View.GONE);
            mNoHis.setVisibility(View.VISIBLE);
            mSearchHistory.setVisibility(View.GONE);
        } else {
            mLv.setVisibility(View.VISIBLE);
            mNoHis.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清空dialog
     */
    public void dialog() {
        // Asks for confirmation before clearing; only the positive button changes anything.
        CustomDialog.Builder builder = new CustomDialog.Builder(mUiSearch);
        builder.setMessage(getString(R.string.empty_history));
        builder.setTitle(getString(R.string.hint));

        builder.setPositiveButton(getString(R.string.confirm), new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // Storage and the in-memory list are cleared together, and the views switch to the
                // same empty state refreshHistory shows for zero terms.
                SPUtil.putString(getActivity(), SEARCH_HISTORY, "");
                allStr.clear();
                mLv.setVisibility(View.GONE);
                mNoHis.setVisibility(View.VISIBLE);
                mSearchHistory.setVisibility(View.GONE);
                mSearchHistoryAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // Cancel only closes the dialog; the history is kept.
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


}
