/*
 * Shows the material ledger for one dish. A list header is built from intent extras: name, menu
 * group, cater type, ledger type and a supplier list. The dish id is then posted to the
 * trace-wares endpoint, and the adapter is filled with the ledger rows that come back. onInitData
 * relies on mContext, mRecyclerView and llInfo being set in onInitFindView, so that method must
 * run first. parseData switches between the header body with rows and the llBack empty-state
 * layout.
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
import com.raltetor.hospital.adapter.InformationAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.InformationBean;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * 供应商配料表
 */
public class InformationActivity extends BaseActivity {
    public static final String TAG = InformationActivity.class.getSimpleName();

    @InjectView(R.id.rv_retro_information)
    VRecyclerView mRecyclerView;

    @InjectView(R.id.tv_info_title_name)
    TextView tvTitleName;

    @InjectView(R.id.ll_info_back)
    LinearLayout llBack;

    @InjectView(R.id.iv_retro_common_title)
    ImageView ivTitle;

    @InjectView(R.id.tv_retro_common_title)
    TextView tvTitle;

    @InjectView(R.id.retro_info_title_date)
    TextView tvTitleDate;

    private InformationAdapter adapter;

    /**
     * Set to the activity itself in onInitFindView; null before that.
     */
    private Context mContext;
    /**
     * Rows backing the adapter, cleared and refilled only when a 200 reply carries at least one
     * ledger row.
     */
    private ArrayList<InformationBean.DataBean.LedgerDtoListBean> list = new ArrayList<>();

    private int refreshTime = 0;
    private int times = 0;
    /**
     * Supplier entries from the "list" extra. It is null when the extra is absent, and setCompany
     * then adds no supplier rows.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany = null;
    private LinearLayout llInfo;
    /**
     * Read from preferences in onInitData and handed to the adapter with every 200 reply.
     */
    private String titlesupplyername;
    /**
     * Service date from the intent, shown in the title bar when non-empty and also passed to the
     * adapter through setParams.
     */
    private String supplyDateMenu = null;


    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_information;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        ButterKnife.inject(this);
        tvTitle.setText(getResources().getString(R.string.retro_information));
        // Must be assigned before the layout manager, the header inflation and the helper calls
        // below, which all use it.
        mContext = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        //配膳内容表头动态布局加载
        String retroName = getIntent().getStringExtra("retroName");
        String menuGroupName = getIntent().getStringExtra("menuGroupName");
        String caterTypeName = getIntent().getStringExtra("caterTypeName");
        // Defaults to 0 when the extra is missing, and setType treats that like any value other
        // than 2.
        int ledgerType = getIntent().getIntExtra("ledgerType", 0);

        listCompany = (ArrayList) getIntent().getSerializableExtra("list");

        // Inflated with no parent; it joins the list only through addHeaderView below.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.information_header, null);
        TextView tvName = (TextView) headerView.findViewById(R.id.tv_header_name);
        TextView tvInter = (TextView) headerView.findViewById(R.id.tv_info_header_inter);
        TextView tvFinish = (TextView) headerView.findViewById(R.id.tv_info_header_finish);
        TextView tvLunch = (TextView) headerView.findViewById(R.id.tv_info_header_lunch);
        LinearLayout llCompany = (LinearLayout) headerView.findViewById(R.id.info_company);
        // Kept as a field so parseData can show or hide the header body depending on the reply.
        llInfo = (LinearLayout) headerView.findViewById(R.id.ll_information_header);
        //动态添加菜单类型
        setType(menuGroupName, caterTypeName, ledgerType, tvInter, tvFinish, tvLunch);
        //动态添加公司单位
        setCompany(llCompany);

        tvName.setText(retroName);
        // As a list header, this block scrolls together with the ledger rows.
        mRecyclerView.addHeaderView(headerView);
    }

    /**
     * The menu-group cell shows only when VStringUtil.isEmpty reports the name non-empty.
     * ledgerType 2 selects the second-finish label and shows the cater type when present. Any
     * other type uses the material label and hides the lunch cell. Example: ledgerType 2 with an
     * empty caterTypeName hides tvLunch, and ledgerType 1 hides it whatever caterTypeName holds.
     */
    private void setType(String menuGroupName, String caterTypeName, int ledgerType, TextView tvInter, TextView tvFinish, TextView tvLunch) {
        if (VStringUtil.isEmpty(menuGroupName)) {
            tvInter.setVisibility(View.GONE);
        } else {
            tvInter.setText(menuGroupName);
            tvInter.setVisibility(View.VISIBLE);
        }
        if (ledgerType == 2) {
            tvFinish.setText(mContext.getString(R.string.retro_second_finish_food));
            if (VStringUtil.isEmpty(caterTypeName)) {
                tvLunch.setVisibility(View.GONE);
            } else {
                tvLunch.setText(caterTypeName);
                tvLunch.setVisibility(View.VISIBLE);
            }
        } else {
            tvFinish.setText(mContext.getString(R.string.variety_deal_material));
            tvLunch.setVisibility(View.GONE);
        }
    }

    private void setCompany(LinearLayout llCompany) {
        // Clearing first means a second call cannot stack duplicate supplier rows.
        llCompany.removeAllViews();

        if (listCompany != null && listCompany.size() > 0) {
            for (int i = 0; i < listCompany.size(); i++) {
                // Each supplier gets one row inflated from retro_first, appended in list order.
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.retro_first, null);
                TextView tvLeft = (TextView) ll.findViewById(R.id.retro_first_name);
                LinearLayout llRetro = (LinearLayout) ll.findViewById(R.id.ll_retro_first);
                String titleSupplyerName = listCompany.get(i).getSupplierName();
                // Captured per iteration so each row's listener opens the detail screen for its
                // own supplier.
                final String id = listCompany.get(i).getSupplierId();
                tvLeft.setText(titleSupplyerName);

                llRetro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转商家页面
                        Intent intent = new Intent(mContext, UnitDetailActivity.class);
                        // The supplier id goes under the lowercase key supplierid.
                        intent.putExtra("supplierid", id);
                        startActivity(intent);
                    }
                });
                llCompany.addView(ll);
            }
        }

    }


    @Override
    protected void onInitData() {
        // A missing preference yields an empty string, which leaves the layout's default title in
        // place.
        String titleName = VPreferenceUtils.get(mContext, "titleName", "").toString();
        titlesupplyername = VPreferenceUtils.get(mContext, "titleSupplyerName", "").toString();

        if (!VStringUtil.isEmpty(titleName)) {
            tvTitleName.setText(titleName);
        }

        supplyDateMenu = getIntent().getStringExtra("supplyDateMenu");
        String dishesIdMenu = getIntent().getStringExtra("dishesIdMenu");
        if (!VStringUtil.isEmpty(supplyDateMenu)) {
            tvTitleDate.setText(supplyDateMenu);
        }
        String menuGroupName = getIntent().getStringExtra("menuGroupName");
        String caterTypeName = getIntent().getStringExtra("caterTypeName");
        int ledgerType = getIntent().getIntExtra("ledgerType", 0);

        adapter = new InformationAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // These are the same extras the header reads, so the rows are set up with the same menu
        // group, cater type, ledger type and date.
        adapter.setParams(menuGroupName, caterTypeName, ledgerType, supplyDateMenu);
        //网络请求成品菜
        requestData(dishesIdMenu, supplyDateMenu);
    }

    /**
     * A null dish id is sent as an empty packageDishesId instead of being left out.
     */
    private void requestData(String dishesIdMenu, String supplyDateMenu) {
        VOkHttpUtils.post().addHeader("edutk", VPreferenceUtils.get(mContext, "token", "").toString())
                .url(MCApi.TRACEWARES_URL).id(MCApi.TRACEWARES_ID).tag(this)
                .addParams("packageDishesId", dishesIdMenu == null ? "" : dishesIdMenu)
                .build().execute(callBack);
    }

    /**
     * 网络请求回调接口
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(String response, int id) {
        // Only TRACEWARES_ID is handled; replies with any other id are ignored.
        switch (id) {
            case MCApi.TRACEWARES_ID:
                Log.d("--he", "information: " + response);
                parseData(response);
                break;
        }
    }

    @Override
    protected void setData(Object data, int id) {

    }

    /**
     * A null bean changes nothing. Any status other than 200 shows the server message as a toast
     * and leaves the screen unchanged. Example: a 200 reply with three ledger rows hides llBack,
     * shows llInfo and gives the adapter those three rows. On a first load, a 200 reply with no
     * rows shows llBack and hides llInfo.
     */
    private void parseData(String response) {
        InformationBean infor = RestServiceJson.getInformation(response);
        if (infor != null) {
            if (infor.getStatus() == 200) {

                if (infor.getData() != null && infor.getData().getLedgerDtoList().size() > 0) {
                    llBack.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(infor.getData().getLedgerDtoList());
                    llInfo.setVisibility(View.VISIBLE);
                } else {
                    llInfo.setVisibility(View.GONE);
                    llBack.setVisibility(View.VISIBLE);
                }

                // Runs for every 200 reply, even an empty one, and passes the rows with the
                // supplier list and the stored supplier name.
                adapter.setData(list, listCompany, titlesupplyername);
                adapter.notifyDataSetChanged();

                if (list.size() == 0) {
                    llBack.setVisibility(View.VISIBLE);
                    llInfo.setVisibility(View.GONE);
                }

            } else {
                ToastCommon.toast(mContext, infor.getMessage());
            }
        }
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick({R.id.iv_retro_common_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_retro_common_title://finish
                finish();
                break;
        }
    }
}
