/*
 * Notice screen that holds two fragments in one frame, a notice list and a health list, with the
 * notice list shown first. Its title bar's left icon closes the screen and its right icon opens
 * NotifySearchActivity. onInitFindView runs the view lookup first, then the click wiring, then the
 * tab setup, because the last two use views the first one finds. Tabs are built from tabList,
 * whose entries supply the tab names and the id kept in tabLayoutId. Selecting a tab only shows a
 * toast with its position.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApplication;
import com.raltetor.hospital.bean.EduMenuGroupDtoListBean;
import com.raltetor.hospital.fragments.HealthyFragment;
import com.raltetor.hospital.fragments.ShowFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeNewActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    private HealthyFragment mHealthyFragment;
    private ShowFragment mShowFragment;

    private FragmentTransaction mFragmentTransaction;
    private TextView tvTitle;
    private ImageView ivTitleRight;
    private ImageView ivTitleLeft;
    private TabLayout tabLayout = null;

    private TextView mRb0;
    private TextView mRb1;
    private View viewLeft;
    private View viewRight;
    private String tabLayoutId = null;

    /**
     * Application context, used for the toast and the search intent.
     */
    private Context mContext = MCApplication.getInstance();

    /**
     * Source of the tab entries; onInitFindView passes this same list to initTablyout as its
     * argument.
     */
    List<EduMenuGroupDtoListBean> tabList = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_notice_new;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        initView();
        initEvent();
        initTablyout(tabList);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResponse(String result, int requestCode) {
    }

    @Override
    protected void setData(Object response, int requestCode) {
    }

    ArrayList<String> mList = new ArrayList<>();

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_common_title);
        ivTitleRight = (ImageView) findViewById(R.id.iv_common_right);
        ivTitleLeft = (ImageView) findViewById(R.id.iv_common_title);
        tabLayout = (TabLayout) findViewById(R.id.tab_title);

        tvTitle.setText(getString(R.string.notify));
        ivTitleRight.setImageResource(R.mipmap.search_yellow);

        // Fragments kept by tag across a recreation are found here, so the checks below add only
        // the ones that are missing.
        mShowFragment = (ShowFragment) getSupportFragmentManager().findFragmentByTag("show");
        mHealthyFragment = (HealthyFragment) getSupportFragmentManager().findFragmentByTag("healthy");
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are added at once (or reused when restored) and the health one is hidden,
        // so switching between them is a show/hide and neither is rebuilt.
        if (mShowFragment == null) {
            mShowFragment = new ShowFragment();
            mFragmentTransaction.add(R.id.frame, mShowFragment, "show");
        }
        if (mHealthyFragment == null) {
            mHealthyFragment = new HealthyFragment();
            mFragmentTransaction.add(R.id.frame, mHealthyFragment, "healthy");
        }
        mFragmentTransaction.hide(mHealthyFragment).show(mShowFragment).commit();
    }

    private void initEvent() {
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeNewActivity.this.finish();
            }
        });
        /**
         * 通知公告搜索功能
         */
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NotifySearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * When called with tabList itself, as onInitFindView does, clear also empties the argument, so
     * nothing is added back. The result is no tabs, fixed mode and tabLayoutId null.
     */
    private void initTablyout(List<EduMenuGroupDtoListBean> eduMenuGroupDtoList) {
        // These labels go only into mList; the tab titles come from getMenuGroupName.
        mList.add("通知公告");
        mList.add("健康宣传");
        // Existing tabs are removed first, so a repeated call rebuilds the bar instead of adding
        // to it.
        tabLayout.removeAllTabs();
        tabList.clear();
        if (eduMenuGroupDtoList != null) {
            tabList.addAll(eduMenuGroupDtoList);
        } else {
            tabList.addAll(tabList);
        }
        // Four or more entries make the tabs scroll; up to three share the width, so 3 entries
        // give fixed mode.
        if (tabList.size() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // A single tab makes the bar unclickable; any other count, zero included, leaves it
        // clickable.
        if (tabList.size() == 1) {
            tabLayout.setClickable(false);
        } else {
            tabLayout.setClickable(true);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i).getMenuGroupName()));
        }
        tabLayout.addOnTabSelectedListener(this);

        // The first entry's id is the starting selection; an empty list leaves tabLayoutId null.
        if (tabList.size() > 0) {
            tabLayoutId = tabList.get(0).getId();
        } else {
            tabLayoutId = null;
        }
    }

    @Override
    public void onClick(View v) {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Shows the zero-based position, so the first tab shows "0"; no fragment is switched.
        Toast.makeText(mContext, String.valueOf(tab.getPosition()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
