/*
 * Shows one supplier's trace record in a vertical VRecyclerView, under a header view built from
 * intent extras. onInitFindView binds the views, reads the menu group, cater type, ledger type,
 * name, date and a serialized supplier map list, and adds the header. onInitData then creates the
 * SupplierAdapter, passes it those params and posts a request with the supplier id. The reply
 * comes back through onResponse, where parseData turns it into a SupplierBean and hands the single
 * SupplierDto, the company list and the name to the adapter.
 */
package com.raltetor.hospital.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.SupplierAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.bean.SupplierBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class SupplierActivity extends BaseActivity {
    @InjectView(R.id.tv_supplier_title_name)
    TextView tvTitleName;
    @InjectView(R.id.ll_supplier_back)
    LinearLayout llBack;
    private Context mContext;
    @InjectView(R.id.iv_retro_common_title)
    ImageView ivTitle;
    @InjectView(R.id.tv_retro_common_title)
    TextView tvTitle;
    @InjectView(R.id.retro_supply_title_date)
    TextView tvTitleDate;
    /**
     * Holds at most one SupplierDtoBean, the one from the latest successful reply, because it is
     * cleared before each add.
     */
    private ArrayList<SupplierBean.DataBean.SupplierDtoBean> list = new ArrayList<>();
    @InjectView(R.id.rv_retro_supplier)
    VRecyclerView mRecyclerView;
    private SupplierAdapter mAdapter;
    private String menuGroupName;
    private String caterTypeName;
    private int ledgerType;
    /**
     * Shown in the header and passed to the adapter with the rows; it stays null when the intent
     * has no "name" extra.
     */
    private String name = null;
    /**
     * Cast unchecked from the "list" extra, so it is null when that extra is absent; setCompany
     * checks for null before reading it.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany = null;
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // Must run before any injected field is touched, since those fields stay null until then.
        ButterKnife.inject(this);
        mContext = this;
        tvTitle.setText(getResources().getString(R.string.retro_provider));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Pull-to-refresh is off, so the only load is the request started in onInitData.
        mRecyclerView.setPullRefreshEnabled(false);

        menuGroupName=getIntent().getStringExtra("menuGroupName");
        caterTypeName=getIntent().getStringExtra("caterTypeName");
        // Defaults to 0 when the intent carries no "ledgerType".
        ledgerType=getIntent().getIntExtra("ledgerType",0);

        name = getIntent().getStringExtra("name");
        String date = getIntent().getStringExtra("date");

        listCompany= (ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean>) getIntent().getSerializableExtra("list");

        // Inflated with no parent, so the header is attached only by addHeaderView below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.information_header, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_header_name);

        TextView tvInter = (TextView) view.findViewById(R.id.tv_info_header_inter);
        TextView tvFinish = (TextView) view.findViewById(R.id.tv_info_header_finish);
        TextView tvLunch = (TextView) view.findViewById(R.id.tv_info_header_lunch);

        View viewLine = view.findViewById(R.id.view_supplier_header);

        LinearLayout llInfo = (LinearLayout) view.findViewById(R.id.ll_information_header);
        LinearLayout llShow = (LinearLayout) view.findViewById(R.id.ll_info_show);

        // Both info rows of the shared header layout are hidden for this screen, and only the
        // divider line is shown.
        llInfo.setVisibility(View.GONE);
        llShow.setVisibility(View.GONE);
        viewLine.setVisibility(View.VISIBLE);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.info_company);

        setType(tvInter, tvFinish, tvLunch);
        // A null or empty name or date leaves the layout's default text in place.
        if (!VStringUtil.isEmpty(name)) {
            tvName.setText(name);
        }
        if (!VStringUtil.isEmpty(date)) {
            tvTitleDate.setText(date);
        }
        mRecyclerView.addHeaderView(view);
    }

    /**
     * Hides all three header status labels; the views are passed in because they belong to the
     * inflated header, not to injected fields.
     */
    private void setType(TextView tvInter, TextView tvFinish, TextView tvLunch) {
        tvInter.setVisibility(View.GONE);
        tvLunch.setVisibility(View.GONE);
        tvFinish.setVisibility(View.GONE);

    }
    /**
     * Rebuilds the given container with one retro_first row per entry in listCompany, each titled
     * with its supplier name. Tapping a row's inner layout opens UnitDetailActivity with that
     * row's id under "supplierid". A null or empty list leaves the container empty, because
     * removeAllViews runs first.
     */
    private void setCompany(LinearLayout llCompany){
        llCompany.removeAllViews();
        if (listCompany !=null&& listCompany.size()>0){
            for (int i = 0; i < listCompany.size(); i++) {
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.retro_first, null);
                TextView tvLeft =(TextView) ll.findViewById(R.id.retro_first_name);
                LinearLayout llRetro = (LinearLayout)ll.findViewById(R.id.ll_retro_first);
                String titleSupplyerName = listCompany.get(i).getSupplierName();
                // Copied to a final local so each listener keeps its own row's id.
                final String id = listCompany.get(i).getSupplierId();
                tvLeft.setText(titleSupplyerName);
                llRetro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, UnitDetailActivity.class);
                        intent.putExtra("supplierid",id);
                        startActivity(intent);
                    }
                });
                llCompany.addView(ll);
            }
        }
    }
    @Override
    protected void onInitData() {
        mAdapter = new SupplierAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // The params are the intent values read in onInitFindView, so that method must have run
        // before this one.
        mAdapter.setParams(menuGroupName,caterTypeName,ledgerType);
        // A title saved under "titleName" in preferences replaces the header title; an empty value
        // keeps the layout text.
        String titleName = VPreferenceUtils.get(mContext, "titleName", "").toString();
        VPreferenceUtils.get(mContext, "titleSupplyerName", "").toString();
        if (!VStringUtil.isEmpty(titleName)){
            tvTitleName.setText(titleName);
        }
        // Read with the key "supplierId"; requestData sends an empty string when it is absent.
        String supplierId = getIntent().getStringExtra("supplierId");
        requestData(supplierId);
    }

    /**
     * Posts supplierId as a form parameter, with the stored token in the "edutk" header. The
     * request id TRACESUPPLIER_ID is how onResponse recognises the reply, and the call is tagged
     * with this activity.
     */
    private void requestData(String supplierId) {
        String token = VPreferenceUtils.get(this, "token", "").toString();
        VOkHttpUtils.post().addHeader("edutk",token).url(MCApi.TRACESUPPLIER_URL).id(MCApi.TRACESUPPLIER_ID).tag(this)
                .addParams("supplierId", supplierId!=null?supplierId:"").build().execute(callBack);

    }

    @Override
    protected void onResponse(String response, int id) {
        // Only replies that carry TRACESUPPLIER_ID are handled; any other id is ignored here.
        if (id == MCApi.TRACESUPPLIER_ID) {
            Log.d("--he", "supplier: " + response);
            parseData(response);
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * A null bean does nothing. Status 200 with data refreshes the adapter, and any other status
     * shows the server's message as a toast.
     */
    private void parseData(String response) {
        SupplierBean supplier = RestServiceJson.getSupplier(response);
        if (supplier != null) {
            if (supplier.getStatus() == 200) {
                if (supplier.getData() != null) {
                    if (supplier.getData().getSupplierDto() != null) {
                        // Clearing first keeps the list at one entry across repeated replies.
                        list.clear();
                        list.add(supplier.getData().getSupplierDto());
                    }
                    // Runs even when the dto is null. The list then keeps what it held before,
                    // which is empty on the first reply.
                    mAdapter.setData(list,listCompany,name);
                    mAdapter.notifyDataSetChanged();
                    // With no rows to show, llBack is made visible.
                    if (list.size() == 0) {
                        llBack.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ToastCommon.toast(mContext, supplier.getMessage());
            }
        }
    }
    @OnClick({R.id.iv_retro_common_title})
    public void onClick(View view) {
        // Only the back image is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_retro_common_title:
                finish();
                break;
        }
    }
}
