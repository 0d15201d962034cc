/*
 * Lists the reminder or warning records for one delivery warning as numbered rows. On start it
 * reads sourceId from preferences, and reads the relation id and title from the intent. The title
 * becomes both the top title and the empty-state text. onInitData posts a single record request.
 * onResponse treats any reply as that list: it shows the no-data text when the list is empty, and
 * otherwise rebuilds one inflated row per record, holding a numbered timestamp and a description.
 */
package com.raltetor.hospital.warning.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.raltetor.hospital.warning.bean.DeliveryRecordInfo;
import com.raltetor.hospital.warning.utils.ReboundScrollView;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.List;

public class DeliveryWarningRecordActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.top_title)
    TextView title;
    @InjectView(R.id.ll)
    LinearLayout mAddLl;
    @InjectView(R.id.warn_ll)
    LinearLayout mWarnLl;
    @InjectView(R.id.sv)
    ReboundScrollView mScrollView;
    @InjectView(R.id.no_data)
    TextView mNoData;
    /**
     * The relation id from the intent, appended to the record URL.
     */
    private String mId;
    private String mTitleName;
    private String mSourceId;
    private static final String TAG = "DeliveryWarningRecordAc";
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_record;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        mSourceId = VPreferenceUtils.get(this,"sourceId","").toString();
        init();
    }

    private void init() {
        mId = getIntent().getStringExtra("id");
        mTitleName = getIntent().getStringExtra("titleName");
        // With the title 提醒记录 this reads 暂无提醒记录. A missing extra gives null, which Java string
        // concatenation turns into the text null.
        mNoData.setText("暂无"+mTitleName);
        initView();
    }

    private void initView() {
        title.setText(mTitleName);
    }

    @Override
    protected void onInitData() {
        // sourceId goes along with the request, so the list is fetched for the current user's
        // source.
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(this, "token","").toString()).url(MCApi.WARNRECORDLIST_URL+mId).id(MCApi.WARNRECORDLIST_ID)
                .addParams("sourceId",mSourceId).tag(this).build().execute(callBack);
    }

    @Override
    protected void setData(Object data, int id) {

    }

    @Override
    protected void onResponse(String response, int id) {
        Log.d(TAG, "onResponse: ");
        // Only one request is ever sent here, so the id is not checked.
        DeliveryRecordInfo recordList = RestServiceJson.getRecordList(response);
        // A reply that fails to parse shows the generic error toast and leaves the screen
        // unchanged.
        if (recordList==null){
            ToastCommon.toast(mContext,getResources().getString(R.string.get_data_exstion));
            return;
        }
        List<DeliveryRecordInfo.DataBean> data = recordList.getData();
        // Both null and empty lists hide the scroll view and show the 暂无… text set in init.
        if (data==null||data.size()==0){
            mScrollView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            return;
        }
        mWarnLl.setVisibility(View.VISIBLE);
        // The container is cleared first, so a repeated reply replaces the rows instead of
        // appending duplicates.
        mAddLl.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            DeliveryRecordInfo.DataBean dataBean = data.get(i);
            View inflate = View.inflate(this, R.layout.item_record, null);
            TextView data_tv = (TextView) inflate.findViewById(R.id.record_date_tv);
            TextView info_tv = (TextView) inflate.findViewById(R.id.record_info_tv);
            // Rows are numbered from 1. The first record gets the prefix 1. followed by its
            // createTime formatted as year-month-day and 24-hour time.
            data_tv.setText((i+1)+"."+ TimeUtils.longToStringTime("yyyy-MM-dd HH:mm:ss",dataBean.getCreateTime()));
            info_tv.setText(dataBean.getDescription());
            mAddLl.addView(inflate);
        }

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * The back row's click reaches this method through the view binding, which closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
