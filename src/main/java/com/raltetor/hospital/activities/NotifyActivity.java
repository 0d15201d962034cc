/*
 * Switches between a notice fragment and a health fragment in one frame using two text tabs, rb0
 * and rb1, each with an underline view. onInitFindView finds every view before calling initView
 * and initEvent, because both use those views. Both fragments are added once and afterwards only
 * hidden or shown, with the notice fragment visible at the start. The title bar's left icon closes
 * the screen and its right icon opens NotifySearchActivity.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.fragments.HealthyFragment;
import com.raltetor.hospital.fragments.ShowFragment;

public class NotifyActivity extends BaseActivity implements View.OnClickListener {
    private HealthyFragment mHealthyFragment;
    private ShowFragment mShowFragment;

    private FragmentTransaction mFragmentTransaction;
    private TextView tvTitle;
    private ImageView ivTitleRight;
    private ImageView ivTitleLeft;

    /**
     * Tab labels and their underline views, which onClick recolours and shows or hides.
     */
    private TextView mRb0;
    private TextView mRb1;
    private View viewLeft;
    private View viewRight;

    @Override
    protected int onInitLayoutID() {
        return R.layout.demo_rd;
    }

    @Override
    protected void onResponse(String result, int requestCode) {

    }

    @Override
    protected void setData(Object response, int requestCode) {

    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        mRb0 = (TextView) findViewById(R.id.rb0);
        mRb1 = (TextView) findViewById(R.id.rb1);

        tvTitle = (TextView) findViewById(R.id.tv_common_title);
        viewLeft = findViewById(R.id.view1_demo);
        viewRight = findViewById(R.id.view2_demo);
        ivTitleLeft = (ImageView) findViewById(R.id.iv_common_title);
        ivTitleRight = (ImageView) findViewById(R.id.iv_common_right);

        initView();
        initEvent();
    }

    @Override
    protected void onInitData() {

    }

    private void initView() {
        tvTitle.setText(getString(R.string.notify));
        ivTitleRight.setImageResource(R.mipmap.search_yellow);

        // Fragments kept by tag across a recreation are reused, so only the missing ones are added
        // to the frame.
        mShowFragment = (ShowFragment) getSupportFragmentManager().findFragmentByTag("show");
        mHealthyFragment = (HealthyFragment) getSupportFragmentManager().findFragmentByTag("healthy");
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are added up front (or reused when restored) with the health one hidden,
        // so a tab tap is only a show/hide.
        if (mShowFragment == null) {
            mShowFragment = new ShowFragment();
            mFragmentTransaction.add(R.id.frame, mShowFragment, "show");
        }
        if (mHealthyFragment == null) {
            mHealthyFragment = new HealthyFragment();
            mFragmentTransaction.add(R.id.frame, mHealthyFragment, "healthy");
        }
        mFragmentTransaction.hide(mHealthyFragment).show(mShowFragment)
                .commit();
    }

    private void initEvent() {
        // Both tabs share this activity's onClick, which tells them apart by id.
        mRb0.setOnClickListener(this);
        mRb1.setOnClickListener(this);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotifyActivity.this.finish();
            }
        });
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotifyActivity.this, NotifySearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tap needs a new transaction, because a committed FragmentTransaction cannot be
        // committed again.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The colours are first reset to the notice-selected state, then the rb1 case overrides
        // rb0. For example, tapping rb1 ends with rb0 not_selected, rb1 btn_selected, the right
        // underline shown and the health fragment visible.
        mRb0.setTextColor(getResources().getColor(R.color.btn_selected));
        mRb1.setTextColor(getResources().getColor(R.color.not_selected));
        switch (v.getId()) {
            case R.id.rb0:
                viewLeft.setBackgroundResource(R.color.btn_selected);
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(View.VISIBLE);
                mRb0.setTextColor(getResources().getColor(R.color.btn_selected));
                // Tapping rb0 keeps the reset colours, shows the left underline and brings the
                // notice fragment back over the health one.
                mFragmentTransaction.show(mShowFragment).hide(mHealthyFragment).commit();
                break;
            case R.id.rb1:
                viewRight.setVisibility(View.VISIBLE);
                viewLeft.setVisibility(View.GONE);
                viewRight.setBackgroundResource(R.color.btn_selected);
                mRb1.setTextColor(getResources().getColor(R.color.btn_selected));
                mRb0.setTextColor(getResources().getColor(R.color.not_selected));
                mFragmentTransaction.show(mHealthyFragment).hide(mShowFragment).commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
