/*
 * Shows search results filtered by category, hosting three child fragments in one container and
 * switching between them with a RadioGroup. On first creation the all-results fragment is added
 * visible and the notify and healthy fragments are added hidden; after the view is recreated, the
 * existing children are found again by tag instead. Each check change restyles the three buttons,
 * resets the chosen fragment's data, starts its first request and then shows only that fragment.
 * hasData lets callers swap the filter bar for a no-data panel.
 */
package com.raltetor.hospital.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.raltetor.hospital.R;

/**
 * 条件过滤 搜索结果
 */
public class SearchResult extends Fragment implements RadioGroup.OnCheckedChangeListener {
    private View mView;
    /**
     * A new transaction is begun for each change, since a transaction can be committed only once.
     */
    private FragmentTransaction mTransaction;
    public SearchAllFragment mSearchAllFragment;
    private SearchNotifyFragment mSearchNotifyFragment;
    private SearchHealthyFragment mSearchHealthyFragment;

    /**
     * rb1, rb2 and rb3 select the all, notify and healthy fragments in onCheckedChanged.
     */
    public RadioButton mRb1, mRb2, mRb3;  //单选的三个按钮
    public RadioGroup mRadioGroup;
    private LinearLayout mSelectTitle;
    private RelativeLayout mNoData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search_result, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // initView must run first, because initEvent uses the mRadioGroup that initView finds.
        initView();
        initEvent();
        // After a restore, the child manager already holds the fragments under these tags, so they
        // are looked up before any are created.
        mSearchAllFragment = (SearchAllFragment) getChildFragmentManager().findFragmentByTag("all");
        mSearchNotifyFragment = (SearchNotifyFragment) getChildFragmentManager().findFragmentByTag("notify");
        mSearchHealthyFragment = (SearchHealthyFragment) getChildFragmentManager().findFragmentByTag("healthy");
        // Only the "all" tag is checked; when it is found, the other two come from the lookups
        // above and nothing is added, which avoids stacking a second set in the container.
        if (mSearchAllFragment != null) {
            return;
        }
        mSearchAllFragment = new SearchAllFragment();
        mSearchNotifyFragment = new SearchNotifyFragment();
        mSearchHealthyFragment = new SearchHealthyFragment();
        mTransaction = getChildFragmentManager().beginTransaction();

        // All three share serch_result_fl; hiding two leaves the all-results fragment visible
        // first.
        mTransaction.add(R.id.serch_result_fl, mSearchAllFragment, "all")
                .add(R.id.serch_result_fl, mSearchNotifyFragment, "notify")
                .add(R.id.serch_result_fl, mSearchHealthyFragment, "healthy")
                .hide(mSearchNotifyFragment)
                .hide(mSearchHealthyFragment)
                .commit();

    }

    private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void initView() {
        mSelectTitle = (LinearLayout) mView.findViewById(R.id.select_title);
        mNoData = (RelativeLayout) mView.findViewById(R.id.search_no_data);
        mRadioGroup = (RadioGroup) mView.findViewById(R.id.rg);
        mRb1 = (RadioButton) mView.findViewById(R.id.rb1);
        mRb2 = (RadioButton) mView.findViewById(R.id.rb2);
        mRb3 = (RadioButton) mView.findViewById(R.id.rb3);
    }

    /**
     * true shows the filter bar and hides the no-data panel; false does the reverse.
     */
    public void hasData(boolean isData) {
        if (isData) {
            mSelectTitle.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
        } else {
            mSelectTitle.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every button is reset to the normal color first, so only the checked one ends up
        // highlighted.
        mRb1.setTextColor(getResources().getColor(R.color.radiobutton_n));
        mRb2.setTextColor(getResources().getColor(R.color.radiobutton_n));
        mRb3.setTextColor(getResources().getColor(R.color.radiobutton_n));
        mTransaction = getChildFragmentManager().beginTransaction();
        // An id outside the three leaves every button uncolored and commits a transaction with no
        // operations.
        switch (checkedId) {
            case R.id.rb1:
                // The all fragment's list is emptied and redrawn before initData, so earlier rows
                // disappear before the new request runs.
                if (mSearchAllFragment.allBean != null) {
                    mSearchAllFragment.allBean.clear();
                    mSearchAllFragment.mAdapter.notifyDataSetChanged();
                }
                mSearchAllFragment.initData();

                mRb1.setTextColor(getResources().getColor(R.color.Bt_while));
                mTransaction.hide(mSearchNotifyFragment)
                        .hide(mSearchHealthyFragment)
                        .show(mSearchAllFragment)
                        .commit();

                break;
            case R.id.rb2:
                // Back to page 1 with an empty list: e.g. after two pages, currPage 3 and 20 rows
                // become currPage 1 and 0 rows before page 1 is requested.
                mSearchNotifyFragment.currPage = 1;
                if (mSearchNotifyFragment.mLoadMore != null) {
                    mSearchNotifyFragment.mLoadMore.clear();
                    mSearchNotifyFragment.mSearchNotifyAdapter.notifyDataSetChanged();
                }
                // The request is asynchronous; its reply fills the list after the transaction
                // below has shown the fragment.
                mSearchNotifyFragment.initData();

                mRb2.setTextColor(getResources().getColor(R.color.Bt_while));
                mTransaction.hide(mSearchAllFragment)
                        .hide(mSearchHealthyFragment)
                        .show(mSearchNotifyFragment)
                        .commit();
                break;
            case R.id.rb3:
                // The same reset for the healthy fragment, which then requests page 1 of type-3
                // results.
                mSearchHealthyFragment.currPage = 1;
                if (mSearchHealthyFragment.mLoadMore != null) {
                    mSearchHealthyFragment.mLoadMore.clear();
                    mSearchHealthyFragment.mSearchNotifyAdapter.notifyDataSetChanged();
                }
                mSearchHealthyFragment.initData();
                mRb3.setTextColor(getResources().getColor(R.color.Bt_while));
                mTransaction.hide(mSearchAllFragment)
                        .hide(mSearchNotifyFragment)
                        .show(mSearchHealthyFragment)
                        .commit();
                break;
        }
    }
}
