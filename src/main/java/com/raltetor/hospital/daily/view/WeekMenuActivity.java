package com.raltetor.hospital.daily.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.recipe.fragment.WeekMenuFragment;

/**
 * A shell screen that shows a WeekMenuFragment in the fl container. It sends no requests of its
 * own.
 */
public class WeekMenuActivity extends BaseActivity {

    @Override
    protected int onInitLayoutID() {
        return R.layout.week_activity;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
    }

    private WeekMenuFragment mFragment;

    @Override
    protected void onInitData() {
        mFragment = new WeekMenuFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added in onInitData rather than onInitFindView. Each creation adds a new
        // fragment, because saved state is not checked.
        transaction.add(R.id.fl, mFragment).show(mFragment).commit();
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {

    }
}
