/*
 * Shows the daily menu of four cards and opens a screen for whichever card is tapped. When the
 * view is created, Butter Knife binds the fields and the stored "userType" preference sets the
 * layout. Value 1 shows the week and batch cards plus one sample icon and label; any other value
 * hides those cards and uses another icon and label. onViewClicked reuses that same sourceType to
 * choose between the two sample screens and the two kitchen screens, so the preference is read
 * once per view creation.
 */
package com.raltetor.hospital.daily.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.MainActivity;
import com.raltetor.hospital.daily.view.DistributionActivity;
import com.raltetor.hospital.daily.view.SampleRetentionActivity;
import com.raltetor.hospital.daily.view.SampleSelectActivity;
import com.raltetor.hospital.daily.view.WeekMenuActivity;
import com.raltetor.hospital.fragments.VDataFragment;
import com.raltetor.hospital.kitchen_waste.view.KitchenListActivity;
import com.raltetor.hospital.kitchen_waste.view.KitchenSelectActivity;
import com.xy.util.VPreferenceUtils;

public class DailyFragment extends VDataFragment {
    public static final String TAG = DailyFragment.class.getSimpleName();
    @InjectView(R.id.card_week)
    CardView cardWeek;
    @InjectView(R.id.card_batch)
    CardView cardBatch;
    @InjectView(R.id.card_sample)
    CardView cardSample;
    @InjectView(R.id.card_kitchen)
    CardView cardKitchen;

    private MainActivity mMainActivity;

    private int sourceType = 0; // stored "userType" preference
    @InjectView(R.id.tv_sample)
    TextView tvSample;
    @InjectView(R.id.iv_daily_sample)
    ImageView ivSample;

    public static Fragment newInstance(String text) {
        DailyFragment demoFragment = new DailyFragment();
        Bundle saveBundle = new Bundle();
        demoFragment.setArguments(saveBundle);
        return demoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to a MainActivity; any other host throws
        // ClassCastException here. mMainActivity is then the Context used for the preference read.
        this.mMainActivity = (MainActivity) context;

    }

    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_daily;
    }

    @Override
    protected void onInitFindView(View view) {
        // Binding must come first because the branch below sets visibility and resources on the
        // injected fields.
        ButterKnife.inject(this, view);

        // The stored value is cast to Integer with a default of 0, so a missing preference takes
        // the non-1 branch.
        sourceType = (Integer) VPreferenceUtils.get(mMainActivity, "userType", 0);
        if (sourceType == 1) {
            cardWeek.setVisibility(View.VISIBLE);
            cardBatch.setVisibility(View.VISIBLE);
            ivSample.setBackgroundResource(R.mipmap.daily_sample);
            tvSample.setText(R.string.hover_register);
        } else {
            cardWeek.setVisibility(View.GONE);
            cardBatch.setVisibility(View.GONE);
            ivSample.setBackgroundResource(R.mipmap.daily_sample_select);
            tvSample.setText(R.string.hover);
        }
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void onResponse(String json, int method) {

    }

    @OnClick({R.id.card_week, R.id.card_batch, R.id.card_sample, R.id.card_kitchen})
    public void onViewClicked(View view) {
        Intent intent = null;
        Intent intentBatch;
        Intent intentSelect;
        // The week and batch cards each lead to one screen whatever sourceType is; on layouts
        // where they are hidden they receive no taps.
        switch (view.getId()) {
            case R.id.card_week:
                intent = new Intent(getActivity(), WeekMenuActivity.class);
                startActivity(intent);
                break;
            case R.id.card_batch:
                intentBatch = new Intent(getActivity(), DistributionActivity.class);
                startActivity(intentBatch);
                break;
            case R.id.card_sample:
                if (sourceType == 1) {
                    intentBatch = new Intent(getActivity(), SampleRetentionActivity.class);
                    startActivity(intentBatch);
                } else {
                    intentSelect = new Intent(getActivity(), SampleSelectActivity.class);
                    startActivity(intentSelect);
                }

                break;
            case R.id.card_kitchen:
                // Only the userType 1 path passes a "name" extra, taken from the kitchen_waste
                // string.
                if (sourceType == 1) {
                    intent = new Intent(getActivity(), KitchenListActivity.class);
                    intent.putExtra("name", getString(R.string.kitchen_waste));
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), KitchenSelectActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields so that no reference to the destroyed views remains.
        ButterKnife.reset(this);
    }

}
