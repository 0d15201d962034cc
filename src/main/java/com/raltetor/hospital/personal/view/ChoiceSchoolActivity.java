/*
 * Shows a fixed list of five school levels and returns a comma-joined string to the caller. The
 * title, the right-hand button text and the current selection come from the launching intent. The
 * selection is passed to the adapter, and the save button joins the adapter's list and finishes
 * with result code 10000. The back image finishes without setting a result.
 */
package com.raltetor.hospital.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.personal.adapter.ChoiceSchoolAdapter;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class ChoiceSchoolActivity extends BaseActivity {

    @InjectView(R.id.iv_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_common_title)
    TextView tvTitle;
    @InjectView(R.id.tv_common_title_right)
    TextView tvRight;

    @InjectView(R.id.vr_school_choice)
    VRecyclerView mRecyclerview;

    private ArrayList<String> mList = new ArrayList<String>();
    private ChoiceSchoolAdapter mAdapter = null;
    /**
     * Read from the "name" extra in getTextTitle, which runs in onInitFindView, so the value is
     * set before onInitData passes it to the adapter.
     */
    private String selectedName = "";

    @Override
    protected int onInitLayoutID() {
        return R.layout.school_choice;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        getTextTitle();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setPullRefreshEnabled(false);
    }

    /**
     * 获取头部title的内容
     */
    private void getTextTitle() {
        Intent intent = getIntent();
        // The extra keys "tittle" and "tittle_right" must match the keys the launching screen puts
        // in the intent.
        String text = intent.getStringExtra("tittle");
        String textRight = intent.getStringExtra("tittle_right");
        selectedName = intent.getStringExtra("name");
        tvTitle.setText(text + "");
        tvRight.setText(textRight + "");

    }

    @Override
    protected void onInitData() {
        // The levels are built locally and not fetched, so onResponse and setData have nothing to
        // handle.
        mAdapter = new ChoiceSchoolAdapter(mContext);
        String mKindergarten = "幼儿园";
        String mPrimary = "小学";
        String mMiddleShool = "初中";
        String mHeghSchool = "高中";
        String mUnivercity = "大学";
        mList.add(mKindergarten);
        mList.add(mPrimary);
        mList.add(mMiddleShool);
        mList.add(mHeghSchool);
        mList.add(mUnivercity);
        mAdapter.setData(mList);
        // The incoming name is handed to the adapter after setData and before the adapter is
        // attached to the list.
        mAdapter.setParam(selectedName);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResponse(String response, int id) {

    }

    @Override
    protected void setData(Object s, int id) {

    }

    @OnClick({R.id.iv_common_title, R.id.tv_common_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_title:
                finish();
                break;
            // The right-hand title text acts as the save button.
            case R.id.tv_common_title_right:
                saveSchool();
                break;
        }
    }

    /**
     * 保存按钮点击事件
     */
    private void saveSchool() {
        String mNameStr = "";
        // 用“,”连接所选项，末尾不加“,”
        for (int i = 0; i < mAdapter.list.size(); i++) {
            if (i != mAdapter.list.size() - 1){
                mNameStr = mNameStr+ mAdapter.list.get(i)+",";
            }else{
                mNameStr =mNameStr +mAdapter.list.get(i);
            }
        }
        String name = mNameStr;
        Intent data = new Intent();
        data.putExtra("person_param", name);
        // Result code 10000 and the key "person_param" match ChoiceEducationActivity, so a caller
        // can read both screens' results the same way.
        setResult(10000, data);
        ChoiceSchoolActivity.this.finish();
    }
}
