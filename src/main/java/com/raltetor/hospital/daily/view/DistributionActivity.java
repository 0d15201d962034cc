package com.raltetor.hospital.daily.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.check.fragment.CheckFragment;

public class DistributionActivity extends BaseActivity {

    private CheckFragment mFragment;

    @Override
    protected int onInitLayoutID() {
        return R.layout.week_activity;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fl) instanceof CheckFragment) {
            mFragment = (CheckFragment) fragmentManager.findFragmentById(R.id.fl);
            return;
        }
        mFragment = new CheckFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When no CheckFragment is restored, onInitData adds a new one into the R.id.fl container
        // and commits at once. The show call keeps it visible even if it was hidden before.
        transaction.add(R.id.fl, mFragment).show(mFragment).commit();
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object object, int id) {

    }


}
