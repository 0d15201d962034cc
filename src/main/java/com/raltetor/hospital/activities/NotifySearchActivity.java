/*
 * Hosts a search screen where one text field switches between two fragments stacked in the same
 * frame: a history list while the trimmed input is blank, and a result view otherwise. initView
 * reuses fragments already registered under the "SearchHistory" and "SearchResult" tags, or adds
 * new ones with the result fragment hidden. initEvent then wires the text watcher, the keyboard
 * search action and the cancel text. Submitting a non-blank query through the keyboard, or calling
 * saveToHistory, hands the trimmed text to the history fragment.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.fragments.SearchHistory;
import com.raltetor.hospital.fragments.SearchResult;

public class NotifySearchActivity extends BaseActivity {
    /**
     * Public, so code outside this activity can reach the query field.
     */
    public EditText mInputEt;
    private SearchHistory mSearchHistory;
    public SearchResult mSearchResult;
    private static final String TAG = "NotifySearchActivity";
    /**
     * Trimmed copy of the input, set after each edit and read by saveToHistory.
     */
    private String mTrim;
    private ImageView mCancelSearch;
    private TextView mCancelTv;
    /**
     * Replaced with a new transaction for each show/hide switch, because a committed
     * FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction mFragmentTransaction;
    private FrameLayout mSearchFragmentlayout;

    /**
     * @init_layout_view
     */
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_notify_search;
    }

    /**
     * @init_finviewbyid
     */
    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        // Views and fragments must exist before initEvent registers listeners that use them.
        initView();
        initEvent();

    }

    private void initEvent() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Whitespace-only input such as "   " trims to empty, so it counts as blank and
                // brings the history list back.
                if (s.toString().trim().isEmpty()) {
                    mFragmentTransaction.hide(mSearchResult).show(mSearchHistory).commit();
                } else {
                    mFragmentTransaction.hide(mSearchHistory).show(mSearchResult).commit();
                    // setChecked on a button that is already checked reports no change, so when
                    // the first tab is already selected its fragment is reloaded directly;
                    // otherwise the first tab is selected.
                    if (mSearchResult.mRb1.isChecked()) {
                        mSearchResult.mSearchAllFragment.initData();
                    } else {
                        mSearchResult.mRb1.setChecked(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the trimmed text so saveToHistory can record it without reading the field
                // again.
                mTrim = mInputEt.getText().toString().trim();
            }
        });

        mInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); any other action returns
                // false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKbTwo();
                    String trim = mInputEt.getText().toString().trim();
                    if (!trim.isEmpty()) {
                        // Blank queries are never written to history.
                        mSearchHistory.refreshHistory(trim);
                    }
                    return true;
                }
                return false;
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                finish();
            }
        });
    }


    private void initView() {
        mInputEt = (EditText) findViewById(R.id.notify_input_et);
        mCancelSearch = (ImageView) findViewById(R.id.notify_cancel);
        mCancelTv = (TextView) findViewById(R.id.notify_cancel_search);
        mSearchFragmentlayout = (FrameLayout) findViewById(R.id.notify_search_framelayout);
        mInputEt.setHintTextColor(getResources().getColor(R.color.mc_batch_state));
        // After a configuration change the fragment manager may still hold these fragments under
        // their tags, and reusing them keeps duplicates out of the frame.
        mSearchHistory = (SearchHistory) getSupportFragmentManager().findFragmentByTag("SearchHistory");
        mSearchResult = (SearchResult) getSupportFragmentManager().findFragmentByTag("SearchResult");
        // If either fragment is missing, both are created and added in one transaction, with the
        // result fragment hidden so history shows first.
        if (mSearchHistory == null || mSearchResult == null) {
            mSearchHistory = new SearchHistory();
            mSearchResult = new SearchResult();
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.add(R.id.notify_search_framelayout, mSearchHistory, "SearchHistory").add(R.id.notify_search_framelayout, mSearchResult, "SearchResult").hide(mSearchResult).commit();
        }
    }


    /**
     * 隐藏键盘
     */
    public void hintKbTwo() {
        // Hiding needs the focused view's window token, so nothing happens when the input method
        // is inactive, nothing has focus or the token is null.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * @init_data_no_intent
     */
    @Override
    protected void onInitData() {

    }

    /**
     * @init_callback
     */
    @Override
    protected void onResponse(String result, int requestID) {

    }

    @Override
    protected void setData(Object result, int requestID) {

    }

    /**
     * 将当前输入保存到搜索历史
     */
    public void saveToHistory() {
        // Input that trimmed to empty is skipped, matching the keyboard search path.
        if (!mTrim.isEmpty()) {
            mSearchHistory.refreshHistory(mTrim);
        }
    }
}
