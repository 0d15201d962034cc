/*
 * Switches one container between adapter-supplied fragments, keyed by position. showFragment
 * builds a single transaction that adds the target under its adapter tag the first time, or shows
 * it if the manager already holds that tag, and hides every other tagged fragment. The current
 * position is the only state kept. It survives recreation through onSaveInstanceState and
 * onCreate, and setDefaultPosition fills it only while it is still -1.
 */
package com.xy.fragmentnavigator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment导航：在同一个容器里按位置显示适配器给出的 Fragment，
 * 第一次显示时创建并按 tag 加入，之后只做显示/隐藏，不重建。
 */
public class VFragmentNavigator {
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    private FragmentManager mFragmentManager;
    private VFragmentNavigatorAdapter mAdapter;
    private int mContainerViewId;
    private int mCurrentPosition = -1;
    private int mDefaultPosition;

    public VFragmentNavigator(FragmentManager fragmentManager, VFragmentNavigatorAdapter adapter, int containerViewId) {
        this.mFragmentManager = fragmentManager;
        this.mAdapter = adapter;
        this.mContainerViewId = containerViewId;
    }

    /**
     * 恢复重建前显示的位置
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // If the bundle lacks the key, the fallback is the default set so far, which is 0
            // before setDefaultPosition runs. A restored value other than -1 is kept by a later
            // setDefaultPosition.
            mCurrentPosition = savedInstanceState.getInt(EXTRA_CURRENT_POSITION, mDefaultPosition);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION, mCurrentPosition);
    }

    /**
     * 默认位置，尚未显示过任何位置时作为当前位置
     */
    public void setDefaultPosition(int defaultPosition) {
        this.mDefaultPosition = defaultPosition;
        if (mCurrentPosition == -1) {
            mCurrentPosition = defaultPosition;
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 显示指定位置的 Fragment，隐藏其余位置已加入的 Fragment
     */
    public void showFragment(int position) {
        mCurrentPosition = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Example: with 3 positions and position 1, fragment 1 is added or shown, while 0 and 2
        // are hidden if they exist. A position outside 0..count-1 hides everything and shows
        // nothing.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (i == position) {
                Fragment fragment = mFragmentManager.findFragmentByTag(mAdapter.getTag(i));
                if (fragment == null) {
                    // 先创建再取 tag，适配器的 tag 可能取决于创建时的状态
                    fragment = mAdapter.onCreateFragment(i);
                    transaction.add(mContainerViewId, fragment, mAdapter.getTag(i));
                } else {
                    transaction.show(fragment);
                }
            } else {
                Fragment fragment = mFragmentManager.findFragmentByTag(mAdapter.getTag(i));
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        // commit() runs the transaction later on the main thread, so findFragmentByTag cannot see
        // a fragment added here right away.
        transaction.commit();
    }

    /**
     * 当前位置已加入的 Fragment；刚加入、事务尚未执行时为 null
     */
    public Fragment getCurrentFragment() {
        return mFragmentManager.findFragmentByTag(mAdapter.getTag(mCurrentPosition));
    }
}
