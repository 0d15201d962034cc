/*
 * Hosts one DailyInvestRetroFragment in the fl_sample container under a shared title bar whose
 * icon closes the activity. All setup happens in onInitFindView. The data-loading and response
 * callbacks inherited from BaseActivity are left empty.
 */
package com.raltetor.hospital.daily.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.fragments.DailyInvestRetroFragment;

public class SampleSelectActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.fl_sample)
    FrameLayout flContainer;
    /**
     * Holds the fragment shown in fl_sample, either newly created or found again after recreation.
     */
    private DailyInvestRetroFragment investRetroFragment=null;
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_sample_select;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvCommonTitle.setText(getString(R.string.hover));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null savedInstanceState means a fresh start. In that case a new fragment is created
        // with the argument "SampleSelectActivity", and a transaction places it in fl_sample.
        if (savedInstanceState == null) {
            investRetroFragment= (DailyInvestRetroFragment) DailyInvestRetroFragment.newInstance("SampleSelectActivity");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is added during view setup. A recreated activity keeps the restored one.
            fragmentTransaction.add(R.id.fl_sample,investRetroFragment).commit();
        } else {
            // Looks up the fragment the manager put back into fl_sample. The cast expects that
            // fragment to be a DailyInvestRetroFragment.
            investRetroFragment = (DailyInvestRetroFragment) fragmentManager.findFragmentById(R.id.fl_sample);
        }
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object result, int id) {

    }


    /**
     * Closes the activity when the title icon is tapped.
     */
    @OnClick(R.id.iv_common_title)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_common_title){
            finish();
        }
    }
}
