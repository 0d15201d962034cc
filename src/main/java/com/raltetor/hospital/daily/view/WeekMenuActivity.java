/*
 * Shows a WeekMenuFragment inside the fl container of week_activity. Apart from onInitData, the
 * BaseActivity callbacks are empty. onInitData either reuses the WeekMenuFragment already present
 * in the container or creates, adds and shows a new one, keeping it in mFragment either way.
 */
package com.raltetor.hospital.daily.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.recipe.fragment.WeekMenuFragment;

public class WeekMenuActivity extends BaseActivity {

    @Override
    protected int onInitLayoutID() {
        return R.layout.week_activity;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
    }

    /**
     * Holds the fragment currently shown in fl.
     */
    private WeekMenuFragment mFragment;

    @Override
    protected void onInitData() {
        FragmentManager manager = getSupportFragmentManager();
        // instanceof is false for null, so an empty container, or one holding a fragment of
        // another type, leads to a new WeekMenuFragment being added.
        if (manager.findFragmentById(R.id.fl) instanceof WeekMenuFragment) {
            mFragment = (WeekMenuFragment) manager.findFragmentById(R.id.fl);
            return;
        }
        mFragment = new WeekMenuFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added in onInitData rather than onInitFindView. A fragment restored from
        // saved state is reused instead of adding a new one.
        transaction.add(R.id.fl, mFragment).show(mFragment).commit();
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {

    }
}
