/*
 * Shows a vertical list of units to pick for kitchen waste and opens KitchenListActivity for the
 * tapped row. onInitFindView binds the views, reads the stored user type and attaches the adapter.
 * onInitData posts the init request through callBack, and onResponse passes the reply with the
 * matching id to parseData. parseData fills lists whose indices line up with the displayed names.
 * The user type decides both which part of the reply becomes rows and which extras a click sends.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.raltetor.hospital.bean.RetroSpectBean;
import com.raltetor.hospital.bean.RetroSpectBean.DataBean.LevelListBean;
import com.raltetor.hospital.kitchen_waste.adapter.KitchenSelectAdapter;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class KitchenSelectActivity extends BaseActivity {
    @InjectView(R.id.iv_common_title)
    ImageView ivCommonTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @InjectView(R.id.vr_kitchen_select)
    VRecyclerView mRecyclerView;
    private KitchenSelectAdapter mAdapter = null;
    private ArrayList<String> mData = new ArrayList<>();
    private ArrayList<String> districtIdList = new ArrayList<>();
    private ArrayList<String> idList = new ArrayList<>();
    private ArrayList<String> levelList = new ArrayList<>();
    private ArrayList<LevelListBean> nameLevel = new ArrayList<>();
    /**
     * Compared only against COUNTY_TYPE and LIMIT_TYPE, so any other value, such as SCHOOL_TYPE,
     * leaves the list empty.
     */
    private  int sourceType=0;//区0的用户

    private int SCHOOL_TYPE=1;//1 is school
    private int COUNTY_TYPE=0;//0 is county 区
    private int LIMIT_TYPE=2;//2 is LIMIT 市
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_kitchen;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvCommonTitle.setText(getString(R.string.kitchen_waste));
        // Must be set before onInitData, which sends this value as the sourceType parameter; a
        // missing key falls back to 0 and so takes the county path.
        sourceType= (int) VPreferenceUtils.get(mContext,"userType",0);
        initRecy();
    }

    private void initRecy() {
        mAdapter = new KitchenSelectAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(false);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        String date="?sourceType="+sourceType;
        // The stored token goes in the edutk header, and the request carries MCApi.SELECTINIT_ID,
        // which onResponse checks before parsing.
        VOkHttpUtils
                .post().addHeader("edutk",VPreferenceUtils.get(mContext,"token","").toString())
                .url(MCApi.SELECTINIT_URL).id(MCApi.SELECTINIT_ID).addParams("sourceType",sourceType+"")
                .tag(this)
                .build()
                .execute(callBack);

    }

    @Override
    protected void setData(Object result, int id) {

    }

    @Override
    protected void onResponse(String json, int id) {
        // Only the init request is handled here; replies with any other id are ignored.
        if (id == MCApi.SELECTINIT_ID) {
            Log.d("--he", "retrofragment: " + json);
            parseData(json);
        }
    }

    /**
     * Does nothing when the reply can't be turned into a bean, toasts the server message when the
     * status isn't 200, and keeps the current rows when data is null.
     */
    private void parseData(String json) {
        RetroSpectBean retrobean = RestServiceJson.getTRetro(json);
        if (retrobean != null) {
            if (retrobean.getStatus() == 200) {
                if (retrobean.getData() != null) {
                    // All five lists are emptied together so that position i in mData keeps
                    // matching position i in the id or level lists when a second response arrives.
                    mData.clear();
                    nameLevel.clear();
                    idList.clear();
                    levelList.clear();
                    districtIdList.clear();
                    // districtIdList is cleared with the others, so on a second response its
                    // positions still match mData.
                    if(sourceType==COUNTY_TYPE&&retrobean.getData().getEduCommitteeDtoList()!=null&&
                            retrobean.getData().getEduCommitteeDtoList().size()>0){
                        // For a county user, row i shows committee i's name, and districtIdList
                        // and idList hold that committee's district id and id at the same index;
                        // for example, two committees give rows 0 and 1 with their ids at 0 and 1.
                        for (int i = 0; i < retrobean.getData().getEduCommitteeDtoList().size(); i++) {
                            mData.add(retrobean.getData().getEduCommitteeDtoList().get(i).getName());
                            districtIdList.add(retrobean.getData().getEduCommitteeDtoList().get(i).getDistrictId());
                            idList.add(retrobean.getData().getEduCommitteeDtoList().get(i).getId());
                        }

                        // nameLevel always starts with this key -1 entry ahead of the server's
                        // levels; it is not shown here but handed whole to the next screen.
                        LevelListBean levelListBean=new LevelListBean();
                        levelListBean.setKey(-1);
                        levelListBean.setValue("全部");
                        nameLevel.add(levelListBean);
                        if(retrobean.getData().getLevelList()!=null&&retrobean.getData().getLevelList().size()>0) {
                            nameLevel.addAll(retrobean.getData().getLevelList());
                        }
                    }
                    // For a city user the levels themselves become the rows, and each key is
                    // stored as a string in levelList at its row's index.
                    if(sourceType==LIMIT_TYPE&&retrobean.getData().getLevelList()!=null&&retrobean.getData().getLevelList().size()>0) {
                        for (int i = 0; i < retrobean.getData().getLevelList().size(); i++) {
                            mData.add(retrobean.getData().getLevelList().get(i).getValue());
                            levelList.add(retrobean.getData().getLevelList().get(i).getKey()+"");
                        }
                    }

                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                    // The listener is set again after every successful parse and reads the lists
                    // at click time, so it uses the latest rows.
                    mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent=new Intent(mContext,KitchenListActivity.class);
                            // County rows send the row's district id, its id, an empty level and
                            // the full level list; every other type sends the stored sourceId, the
                            // row's level key and an empty district id.
                            if(sourceType==COUNTY_TYPE) {
                                intent.putExtra("levelList",nameLevel);
                                intent.putExtra("districtId",districtIdList.get(position));
                                intent.putExtra("id",idList.get(position));
                                intent.putExtra("level", "");

                            }else{
                                intent.putExtra("id",  VPreferenceUtils.get(mContext,"sourceId","").toString());
                                intent.putExtra("level", levelList.get(position));//点击单位
                                intent.putExtra("districtId","");
                            }
                            intent.putExtra("name",mData.get(position));
                            startActivity(intent);
                        }
                    });
                }
            } else {
                ToastCommon.toast(mContext, retrobean.getMessage());
            }
        }

    }

    @OnClick(R.id.iv_common_title)
    public void onViewClicked(View view) {
        // Only the title image is bound to this method, and a click on it closes the screen.
        if(view.getId()==R.id.iv_common_title){
            finish();
        }
    }
}
