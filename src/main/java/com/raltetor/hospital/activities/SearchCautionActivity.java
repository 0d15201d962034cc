/*
 * Searches by name for the schools that appear in one kind of warning list, then opens that list
 * filtered to the tapped school. The caller's extras bundle holds the warning type and the list's
 * current filters. On every edit, requestData forwards those filters to the matching search
 * endpoint. onResponse rebuilds the bean list mList and the parallel label list names. openList
 * maps the same bundle onto the extras each warning screen reads. A tap starts a new screen
 * without finishing this one.
 */
package com.raltetor.hospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.StringAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.WarnSearchBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.warning.activity.CertificateWarningSecondActivity;
import com.raltetor.hospital.warning.activity.DeliveryWarningSecondActivity;
import com.raltetor.hospital.warning.activity.ProtectWarningSecondActivity;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.network.okhttp.builder.PostFormBuilder;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.common.VTextNull;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 告警搜索界面：按名称搜索有某类告警的学校（type 1 留样，2 物流，3 证照），
 * 点选学校后以搜索模式(isSearch)重新打开该类告警列表，只看这所学校。
 */
public class SearchCautionActivity extends BaseActivity {
    @InjectView(R.id.et_input_keyword)
    EditText etInput;
    @InjectView(R.id.iv_search_delete)
    ImageView ivDelete;
    @InjectView(R.id.tv_search_cancel)
    TextView tvCancel;
    @InjectView(R.id.rv_search)
    VRecyclerView rvSearch;
    @InjectView(R.id.not_find)
    TextView notFind;

    /**
     * Values of the "type" extra. Anything other than PROTECT or DELIVERY is handled as
     * CERTIFICATE in both switches.
     */
    private static final int PROTECT = 1;//留样告警
    private static final int DELIVERY = 2;//物流告警
    private static final int CERTIFICATE = 3;//证照告警
    /**
     * The bundle is kept whole because requestData and openList go on reading filters from it
     * after setup.
     */
    private Bundle mBundle;
    private int type;
    private StringAdapter mAdapter = null;
    private ArrayList<WarnSearchBean.DataBean> mList = new ArrayList<>();
    /**
     * names.get(i) is always the label of mList.get(i). The adapter shows names, while a click
     * looks up mList at the same index.
     */
    private ArrayList<String> names = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        mBundle = getIntent().getExtras();
        // The intent must carry extras, since getExtras is dereferenced directly. A missing "type"
        // reads as 0 and falls to the certificate branch.
        type = mBundle.getInt("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setPullRefreshEnabled(false);
        // The whole match list comes in one response, so paging is off.
        rvSearch.setLoadingMoreEnabled(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etInput.getText().toString().trim();
                // The clear icon is visible only while there is non-blank text. Its click empties
                // the box and lands back here, which reloads the full list.
                ivDelete.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
                requestData(name);
            }
        });
    }

    @Override
    protected void onInitData() {
        mAdapter = new StringAdapter(mContext);
        mAdapter.setData(names);
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int dataIndex) {
                openList(mList.get(dataIndex));
            }
        });
        // An empty name fills the screen with every matching school before the user types.
        requestData("");
    }

    /**
     * 带上告警列表当前的筛选条件查询学校，未设置的条件不发送
     */
    private void requestData(String name) {
        PostFormBuilder post = VOkHttpUtils.post();
        post.addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString());
        // The type chooses both the URL and the request id; the rest of the form is the same for
        // all three.
        switch (type) {
            case PROTECT:
                post.url(MCApi.PROTECT_SEARCH_URL).id(MCApi.PROTECT_SEARCH_ID);
                break;
            case DELIVERY:
                post.url(MCApi.LOGIS_SEARCH_URL).id(MCApi.LOGIS_SEARCH_ID);
                break;
            default:
                post.url(MCApi.CERTI_SEARCH_URL).id(MCApi.CERTI_SEARCH_ID);
                break;
        }
        post.addParams("sourceId", VPreferenceUtils.get(mContext, "sourceId", "").toString());
        post.addParams("sourceType", VPreferenceUtils.get(mContext, "userType", 0) + "");
        post.addParams("schoolName", name);
        // Bundle keys and form keys differ here: the bundle's districtId is sent as paramId, and
        // its aeroCode is sent as districtId.
        addParam(post, "paramId", mBundle.getString("districtId"));
        addParam(post, "schoolLevel", mBundle.getString("schoolLevel"));
        addParam(post, "districtId", mBundle.getString("aeroCode"));
        addParam(post, "warningStat", mBundle.getString("warningStat"));
        post.tag(mContext).build().execute(callBack);
    }

    /**
     * Only null values are skipped; an empty string is still sent.
     */
    private void addParam(PostFormBuilder post, String key, String value) {
        if (value != null) {
            post.addParams(key, value);
        }
    }

    @Override
    protected void onResponse(String response, int id) {
        // Every response is parsed as a warning search result, regardless of id.
        WarnSearchBean bean = RestServiceJson.getWarnSearch(response);
        // When the response cannot be parsed, the previous list stays on screen.
        if (bean == null) {
            return;
        }
        mList.clear();
        names.clear();
        // Null data counts as no matches: both lists end up empty and the not-found text shows.
        if (bean.getData() != null) {
            mList.addAll(bean.getData());
        }
        for (int i = 0; i < mList.size(); i++) {
            names.add(VTextNull.getIsEmpty(mList.get(i).getName()));
        }
        notFind.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 以各列表自己读取的参数打开搜索模式的告警列表，标题为学校名称
     */
    private void openList(WarnSearchBean.DataBean school) {
        Intent intent;
        // Each warning screen reads its filters under its own keys. For example, the bundle's
        // warningStat becomes "warnType" for delivery and "type" for certificate, and its
        // districtId becomes "messageId" or "id".
        switch (type) {
            case PROTECT:
                intent = new Intent(mContext, ProtectWarningSecondActivity.class);
                intent.putExtra("paramId", school.getId());
                intent.putExtra("schoolLevel", mBundle.getString("schoolLevel"));
                break;
            case DELIVERY:
                intent = new Intent(mContext, DeliveryWarningSecondActivity.class);
                intent.putExtra("warnType", mBundle.getString("warningStat"));
                intent.putExtra("isTopToClick", mBundle.getBoolean("isTopToClick"));
                intent.putExtra("messageId", mBundle.getString("districtId"));
                intent.putExtra("schoolId", school.getId());
                break;
            default:
                intent = new Intent(mContext, CertificateWarningSecondActivity.class);
                intent.putExtra("type", mBundle.getString("warningStat"));
                intent.putExtra("isTopToClick", mBundle.getBoolean("isTopClick"));
                intent.putExtra("id", mBundle.getString("districtId"));
                intent.putExtra("schoolId", school.getId());
                break;
        }
        // All three targets also receive the school name and the isSearch flag set to true.
        intent.putExtra("name", school.getName());
        intent.putExtra("isSearch", true);
        startActivity(intent);
    }

    @Override
    protected void setData(Object result, int id) {
    }

    @OnClick({R.id.tv_search_cancel, R.id.iv_search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.iv_search_delete:
                // Setting empty text fires the watcher, which hides this icon and reloads the full
                // list.
                etInput.setText("");
                break;
        }
    }
}
