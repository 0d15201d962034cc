/*
 * Hosts two child fragments, an InvestRetroFragment and an InvestSelectFragment, in the fl_invest
 * container and switches between them with two title tabs. initView runs from onInitFindView after
 * the views are injected. It reuses children found by tag in the child fragment manager; otherwise
 * it adds both and shows the retro one. Each tab click recolours both tabs and commits a hide/show
 * transaction. The user icon posts an event on the default EventBus, and the message icon opens
 * InformActivity.
 */
package com.raltetor.hospital.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.InformActivity;

import org.greenrobot.eventbus.EventBus;

public class InvestigateFragment extends VDataFragment {
    public static final String TAG = InvestigateFragment.class.getSimpleName();
    @InjectView(R.id.iv_invest_user)
    ImageView ivUser;
    @InjectView(R.id.tv_invest_warn)
    TextView tvWarn;
    @InjectView(R.id.tv_invest_intentional)
    TextView tvIntentional;
    @InjectView(R.id.iv_invest_message)
    ImageView ivMessage;
    private InvestRetroFragment mInvestRetroFragment;
    private InvestSelectFragment mInvestSelectFragment;
    private FragmentTransaction mFragmentTransaction;
    @InjectView(R.id.fl_invest)
    FrameLayout flInvest;

    /**
     * The given tag is placed in the arguments bundle under the key "tag".
     */
    public static Fragment newInstance(String tag) {
        InvestigateFragment investigateFragment = new InvestigateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        investigateFragment.setArguments(bundle);
        return investigateFragment;
    }


    @Override
    protected int onInitLayoutID() {
        return R.layout.fragment_investigate;
    }

    @Override
    protected void onInitFindView(View v) {
        ButterKnife.inject(this, v);
        initView();
    }

    private void initView() {
        mInvestSelectFragment = (InvestSelectFragment) getChildFragmentManager().findFragmentByTag("invest_select");
        mInvestRetroFragment = (InvestRetroFragment) getChildFragmentManager().findFragmentByTag("invest_retro");
        // Existing children are reused only when both tags are found, as happens when the fragment
        // is recreated.
        if (mInvestSelectFragment != null && mInvestRetroFragment != null) {
            return;
        }
        mInvestSelectFragment = new InvestSelectFragment();
        mInvestRetroFragment = (InvestRetroFragment) InvestRetroFragment.newInstance("食安追溯");
        mFragmentTransaction = getChildFragmentManager().beginTransaction();
        // Both children go into the same container, and the select one is hidden so that only the
        // retro one is visible at first.
        mFragmentTransaction
                .add(R.id.fl_invest, mInvestRetroFragment, "invest_retro")
                .add(R.id.fl_invest, mInvestSelectFragment, "invest_select")
                .hide(mInvestSelectFragment)
                .show(mInvestRetroFragment).commit();
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void onResponse(String response, int taskId) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.iv_invest_user, R.id.tv_invest_warn, R.id.tv_invest_intentional, R.id.iv_invest_message})
    public void onClick(View view) {
        // A FragmentTransaction can be committed only once, so a new one is begun for each click.
        mFragmentTransaction = getChildFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.iv_invest_user:
                // Posts the string "home_user" to the subscribers of the default EventBus.
                EventBus.getDefault().post("home_user");
                break;
            case R.id.tv_invest_intentional:
                // The tab colours and backgrounds are swapped so the selected tab is drawn in
                // white on the selected shape.
                tvWarn.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvWarn.setBackgroundResource(R.drawable.title_left_shape);
                tvIntentional.setTextColor(getResources().getColor(R.color.color_white));
                tvIntentional.setBackgroundResource(R.drawable.title_text_shape);
                mFragmentTransaction
                        .hide(mInvestRetroFragment)
                        .show(mInvestSelectFragment)
                        .commit();
                break;
            case R.id.tv_invest_warn:
                tvWarn.setTextColor(getResources().getColor(R.color.color_white));
                tvWarn.setBackgroundResource(R.drawable.batch_title_point);
                tvIntentional.setTextColor(getResources().getColor(R.color.colorTabSelected));
                tvIntentional.setBackgroundResource(R.drawable.title_right_shape);
                mFragmentTransaction
                        .hide(mInvestSelectFragment)
                        .show(mInvestRetroFragment)
                        .commit();
                break;
            case R.id.iv_invest_message:
                loadNext(InformActivity.class);
                break;
        }

    }
}
