/*
 * Shows the user's unit information in two tabbed fragments, a base view and a more view, sharing
 * one container. onInitFindView reuses the fragments the fragment manager restored after
 * recreation, or adds new ones by tag, then shows the base one and switches between the two on tab
 * selection. onInitData requests the unit info for the stored user id, and the reply reaches
 * parseData through onResponse, which gives the same SchoolUnit to both fragments. parseData
 * relies on onInitFindView having set both fragment fields before a reply arrives.
 */
package com.raltetor.hospital.personal.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.BaseBean;
import com.raltetor.hospital.bean.SchoolUnit;
import com.raltetor.hospital.personal.fragment.UnitBaseFragment;
import com.raltetor.hospital.personal.fragment.UnitMoreFragment;
import com.raltetor.hospital.personal.utils.TabUtils;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

/**
 * 单位信息
 */
public class SchoolUnitActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.tab_school_unit)
    TabLayout mTablayout;
    /**
     * Reassigned on every tab change, since a committed transaction cannot be reused.
     */
    private FragmentTransaction mFragmentTransaction;
    private UnitBaseFragment baseFragment;
    private UnitMoreFragment moreFragment;


    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_scholl_unit;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvCommonTitle.setText(getString(R.string.unit_info));

        //初始化各个碎片
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already re-added both fragments; looking
            // them up by tag keeps the fields pointing at them instead of adding duplicates.
            baseFragment = (UnitBaseFragment) getSupportFragmentManager().findFragmentByTag("unit_base");
            moreFragment = (UnitMoreFragment) getSupportFragmentManager().findFragmentByTag("unit_more");
        }

        //获取碎片管理员
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only missing fragments are added, both to fl_school_unit under the tags used for the
        // lookup above.
        if (baseFragment == null) {
            baseFragment = new UnitBaseFragment();
            mFragmentTransaction.add(R.id.fl_school_unit, baseFragment, "unit_base");
        }
        if (moreFragment == null) {
            moreFragment = new UnitMoreFragment();
            mFragmentTransaction.add(R.id.fl_school_unit, moreFragment, "unit_more");
        }
        // Both stay attached and are only hidden or shown, so switching tabs keeps each fragment's
        // state and data.
        mFragmentTransaction.hide(moreFragment).show(baseFragment).commit();

        //添加数据
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.unit_base_info)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.unit_more_info)));

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取碎片管理员
                mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The tab is matched by its text against the unit_base_info string; any other tab,
                // here the second one, shows the more fragment.
                if (tab.getText().equals(getString(R.string.unit_base_info))) {
                    mFragmentTransaction.show(baseFragment).hide(moreFragment).commit();        // 显示 A 隐藏 B
                } else {
                    mFragmentTransaction.show(moreFragment).hide(baseFragment).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // post queues the indicator change to run on the UI thread after this method returns, once
        // the tabs added above are in the view hierarchy.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(mTablayout, 50, 50);
            }
        });
    }

    @Override
    protected void onInitData() {
        //获取单位信息
        String id = VPreferenceUtils.get(mContext, "id", "").toString();
        // The id is appended straight to SCHOOL_GET_INFO_URL with no separator, and an empty id
        // gives the bare URL.
        VOkHttpUtils.get()
                .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.SCHOOL_GET_INFO_URL + id)
                .id(MCApi.SCHOOL_GET_INFO_ID)
                .tag(this)
                .build()
                .execute(callBack);
    }

    @Override
    protected void setData(Object result, int id) {

    }

    @OnClick(R.id.iv_common_title)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_common_title) {  //返回
            this.finish();
        }
    }

    @Override
    protected void onResponse(String response, int id) {
        // Only the unit-info reply is handled; other ids are ignored.
        if (id == MCApi.SCHOOL_GET_INFO_ID) {
            Log.d("--he", "get_userInfo: " + response);
            parseData(response);
        }
    }

    private void parseData(String response) {
        BaseBean<SchoolUnit> schoolUnitInfo = RestServiceJson.getSchoolUnit(response);
        // A reply that cannot be parsed, or has no data, leaves both fragments as they are.
        if (schoolUnitInfo == null || schoolUnitInfo.getData() == null) {
            return;
        }
        if (200 == schoolUnitInfo.getStatus()) {
            baseFragment.setData(schoolUnitInfo.getData());
            moreFragment.setData(schoolUnitInfo.getData());
        }
    }
}
