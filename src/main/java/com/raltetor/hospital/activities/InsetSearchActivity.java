/*
 * Lets the user pick a supplier, or a food item of one given supplier, from a server search, and
 * returns the chosen entry to the caller. The intent's "position" extra picks the mode, which sets
 * the title, hint, endpoint and request parameters. Every edit of the search box posts a fresh
 * query. onResponse rebuilds both the bean list mList and the parallel display list names that the
 * adapter shows. Tapping row i reads name and id from mList at the same index, sets result code
 * 300 and finishes.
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
import com.raltetor.hospital.bean.InsetSupplierBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.common.VTextNull;
import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 尽调选择界面：position 1 按名称搜索供货商，position 2 搜索所选供货商(waresSupplierId)的食材；
 * 点选一项后以结果码300返回 "name" 和 "id"。
 */
public class InsetSearchActivity extends BaseActivity {
    @InjectView(R.id.tv_inset_search_title)
    TextView tvTitle;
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
     * Mode values read from the "position" extra. Every check compares only against WARES, so any
     * other value behaves as SUPPLIER.
     */
    private static final int SUPPLIER = 1;//供货商
    private static final int WARES = 2;//食材
    private int position = SUPPLIER;
    /**
     * Supplier whose items are searched in WARES mode; it is sent as an empty string when the
     * extra is absent.
     */
    private String waresSupplierId = null;
    private StringAdapter mAdapter = null;
    /**
     * mList and names stay index-aligned: names.get(i) is the label of mList.get(i). The item
     * click relies on this, because the adapter is given names, not beans.
     */
    private ArrayList<InsetSupplierBean.DataBean> mList = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();

    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_inset_search;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        // A missing extra falls back to supplier mode.
        position = getIntent().getIntExtra("position", SUPPLIER);
        waresSupplierId = getIntent().getStringExtra("waresSupplierId");
        if (position == WARES) {
            // In WARES mode the title shows the supplier name passed by the caller, run through
            // VTextNull.getIsEmpty.
            tvTitle.setText(VTextNull.getIsEmpty(getIntent().getStringExtra("supplyName")));
            etInput.setHint("请输入食材名称");
        } else {
            tvTitle.setText("选择供货商");
            etInput.setHint("请输入供货商名称");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        // Pull-refresh and load-more are both off, because each query returns the whole matching
        // list in one response.
        rvSearch.setPullRefreshEnabled(false);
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
                // The text is trimmed, so "  rice " searches for "rice", and spaces-only input
                // searches with an empty name, which lists everything.
                String name = etInput.getText().toString().trim();
                // The clear icon shows only while there is non-blank text. Clearing through the
                // icon sets the text to "" and comes back here, which hides the icon and requests
                // the full list.
                ivDelete.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
                requestData(name);
            }
        });
    }

    @Override
    protected void onInitData() {
        mAdapter = new StringAdapter(mContext);
        // The adapter gets names by reference, so refilling it in place in onResponse and calling
        // notifyDataSetChanged is enough to redraw.
        mAdapter.setData(names);
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new VBaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int dataIndex) {
                Intent intent = new Intent();
                intent.putExtra("name", mList.get(dataIndex).getName());
                intent.putExtra("id", mList.get(dataIndex).getId());
                // The caller receives result code 300 with the extras "name" and "id" of the
                // tapped row.
                setResult(300, intent);
                finish();
            }
        });
        // An empty name asks for the unfiltered list, so the screen is filled before the user
        // types.
        requestData("");
    }

    /**
     * 供货商和食材分别查询，name 为空时列出全部
     */
    private void requestData(String name) {
        // Both branches send the stored "token" preference as the edutk header and tag the request
        // with the context. WARES posts supplierId and name to the wares endpoint; supplier mode
        // posts the user's sourceId and userType with the name instead.
        if (position == WARES) {
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                    .url(MCApi.GETWARESINIT_URL)
                    .id(MCApi.GETWARESINIT_ID)
                    .addParams("supplierId", waresSupplierId == null ? "" : waresSupplierId)
                    .addParams("name", name)
                    .tag(mContext)
                    .build()
                    .execute(callBack);
        } else {
            VOkHttpUtils.post()
                    .addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                    .url(MCApi.GETSUPPLIERINIT_URL)
                    .id(MCApi.GETSUPPLIERINIT_ID)
                    .addParams("sourceId", VPreferenceUtils.get(mContext, "sourceId", "").toString())
                    .addParams("sourceType", VPreferenceUtils.get(mContext, "userType", 0) + "")
                    .addParams("name", name)
                    .tag(mContext)
                    .build()
                    .execute(callBack);
        }
    }

    @Override
    protected void onResponse(String response, int id) {
        // Both request ids share one parser, so supplier results and item results must have the
        // same shape.
        if (id == MCApi.GETSUPPLIERINIT_ID || id == MCApi.GETWARESINIT_ID) {
            InsetSupplierBean bean = RestServiceJson.getInsetSupplier(response);
            // When the response cannot be parsed, the previous list stays on screen unchanged.
            if (bean == null) {
                return;
            }
            mList.clear();
            names.clear();
            // A bean with null data counts as no matches: both lists end up empty and the
            // not-found text shows.
            if (bean.getData() != null) {
                mList.addAll(bean.getData());
            }
            for (int i = 0; i < mList.size(); i++) {
                names.add(VTextNull.getIsEmpty(mList.get(i).getName()));
            }
            notFind.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
        }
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
