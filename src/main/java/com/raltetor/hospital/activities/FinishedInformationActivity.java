/*
 * Shows the traceability details for one dish package: a header built from intent extras (name,
 * supplier rows, menu group, catering type and ledger kind) sits above a list that is filled from
 * a network reply. onInitFindView finds the views and builds the header. onInitData then reads the
 * remaining extras and preferences, passes the filter values to the adapter and posts the dish id.
 * The reply comes back in onResponse, which parses it into the ledger list for the adapter and the
 * batch list that setFinishDetail turns into expandable rows. The fields list, listMaster and
 * listCompany are shared between these steps, and onInitData relies on mContext and the header
 * views being set during onInitFindView.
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

import com.raltetor.hospital.R;
import com.raltetor.hospital.adapter.InformationFinishedAdapter;
import com.raltetor.hospital.base.BaseActivity;
import com.raltetor.hospital.base.MCApi;
import com.raltetor.hospital.bean.InformationBean;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.utils.RestServiceJson;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.network.okhttp.VOkHttpUtils;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class FinishedInformationActivity extends BaseActivity {

    private TextView tvTitle,tvTitleDate,tvTitleName;
    private ImageView ivTitle;
    private LinearLayout llBack, llFinishDetail;
    private VRecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Expansion flag that every batch row's click handler reads and flips; it starts true, so the
     * first tap on any row opens its detail.
     */
    public boolean isShow = true;
    private InformationFinishedAdapter adapter = null;
    /**
     * Supplier entries from the "list" extra; this is null when the extra is missing, and
     * setCompany treats that as no suppliers.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany = null;
    /**
     * Ledger rows from the latest reply, handed to the adapter; the list is replaced only when a
     * reply carries at least one row.
     */
    private ArrayList<InformationBean.DataBean.LedgerDtoListBean> list = new ArrayList<>();
    /**
     * Batch records from the latest non-empty reply; each becomes one expandable row in
     * llFinishDetail.
     */
    private ArrayList<InformationBean.DataBean.LedgerMasterListBean> listMaster = new ArrayList<>();
    private LinearLayout llInfo;
    /**
     * titlesupplyername is read from preferences in onInitData and passed to the adapter with
     * every successful reply.
     */
    private String titlesupplyername,supplyDateMenu=null;
    @Override
    protected int onInitLayoutID() {
        return R.layout.activity_info_finish;
    }

    @Override
    protected void onInitFindView(Bundle savedInstanceState) {
        // initView must run first because the next line writes to tvTitle, which initView looks
        // up.
        initView();
        tvTitle.setText(getResources().getString(R.string.retro_information));
        // mContext is assigned here, before setCompany and setType, which both inflate layouts or
        // read strings through it.
        mContext = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so the list changes only when the request sent by requestData
        // returns.
        mRecyclerView.setPullRefreshEnabled(false);
        String retroName = getIntent().getStringExtra("retroName");
        listCompany = (ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean>) getIntent().getSerializableExtra("list");
        // The header is inflated without a parent and attached with addHeaderView, so it scrolls
        // with the list; llInfo and llFinishDetail are kept as fields because parseData fills or
        // hides them once the reply arrives.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_info_finished, null);
        TextView tvName = (TextView)view.findViewById(R.id.tv_header_name_finished);
        LinearLayout llCompany = (LinearLayout) view.findViewById(R.id.info_finish_company);
        llInfo = (LinearLayout) view.findViewById(R.id.ll_finish_info);
        llFinishDetail = (LinearLayout) view.findViewById(R.id.ll_info_finished);

        TextView tvInter = (TextView) view.findViewById(R.id.tv_info_inter);
        TextView tvFinish = (TextView) view.findViewById(R.id.tv_info_finish);
        TextView tvLunch = (TextView) view.findViewById(R.id.tv_info_lunch);
        //set company
        setCompany(llCompany);
        setType(tvInter,tvFinish,tvLunch);
        tvName.setText(retroName);
        mRecyclerView.addHeaderView(view);

    }

    /**
     * Hides the menu-group and catering-type labels when their extras are null or empty.
     * ledgerType defaults to 0 when the extra is missing; only the value 2 selects
     * retro_second_finish_food, and any other value, such as 0 or 1, selects
     * variety_deal_material.
     */
    private void setType(TextView tvInter, TextView tvFinish, TextView tvLunch) {
        String menuGroupName = getIntent().getStringExtra("menuGroupName");
        String caterTypeName = getIntent().getStringExtra("caterTypeName");
        int ledgerType = getIntent().getIntExtra("ledgerType", 0);
        if(VStringUtil.isEmpty(menuGroupName)){
            tvInter.setVisibility(View.GONE);
        }else{
            tvInter.setText(menuGroupName);
            tvInter.setVisibility(View.VISIBLE);
        }
        if(VStringUtil.isEmpty(caterTypeName)){
            tvLunch.setVisibility(View.GONE);
        }else {
            tvLunch.setText(caterTypeName);
            tvLunch.setVisibility(View.VISIBLE);
        }
        if(ledgerType == 2){
            tvFinish.setText(mContext.getString(R.string.retro_second_finish_food));
        }else {
            tvFinish.setText(mContext.getString(R.string.variety_deal_material));
        }
    }

    /**
     * Looks up the activity-level views; the title image, not llBack, is what closes the screen.
     */
    private void initView() {
        mRecyclerView = (VRecyclerView) findViewById(R.id.vr_finish_info);
        tvTitleName = (TextView) findViewById(R.id.tv_info_finish_title_name);
        tvTitle = (TextView) findViewById(R.id.tv_retro_common_title);
        llBack = (LinearLayout) findViewById(R.id.ll_info_back);
        ivTitle = (ImageView) findViewById(R.id.iv_retro_common_title);
        tvTitleDate = (TextView) findViewById(R.id.retro_finish_info_title_date);
        //back
        ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishedInformationActivity.this.finish();
            }
        });
    }

    /** 为每个批次生成一行可展开的详情 */
    private void setFinishDetail(ArrayList<InformationBean.DataBean.LedgerMasterListBean> listMaster) {
        // caterTypeName is read again from the intent so each row's batch link can forward it to
        // BatchActivity.
        String caterTypeName = getIntent().getStringExtra("caterTypeName");
        // Clearing first stops repeated replies from stacking rows; a list of three batches yields
        // exactly three rows.
        llFinishDetail.removeAllViews();
        for(int i=0; i<listMaster.size(); i++) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_finish_detail, null);
            LinearLayout llDetail = (LinearLayout) ll.findViewById(R.id.ll_info_finish_detail);
            LinearLayout llBatchNo = (LinearLayout) ll.findViewById(R.id.ll_finish_batchNo);
            ImageView ivBatchNo = (ImageView) ll.findViewById(R.id.iv_finish_batchNo);
            ImageView ivRep = (ImageView) ll.findViewById(R.id.iv_info_finish_detail);
            TextView tvBatchNo = (TextView) ll.findViewById(R.id.tv_finish_batchNo);//批次号
            TextView tvStartAddress = (TextView) ll.findViewById(R.id.tv_finish_start_address);//产地
            TextView tvDate = (TextView) ll.findViewById(R.id.tv_finish_batch_date);
            TextView tvShape = (TextView) ll.findViewById(R.id.tv_finish_batch_shape);

            LinearLayout llFinish = (LinearLayout) ll.findViewById(R.id.ll_info_finish);
            final ImageView imageView = (ImageView) ll.findViewById(R.id.iv_info_up);
            // Only an isReplenishment value of 1 shows the replenishment marker; every other value
            // hides it.
            if (listMaster.get(i).getIsReplenishment() == 1) {
                ivRep.setVisibility(View.VISIBLE);
            } else {
                ivRep.setVisibility(View.GONE);
            }
            // actionDate is read as epoch milliseconds and printed in the device's time zone; for
            // example, 0 prints 1970-01-01 when that zone is UTC.
            SimpleDateFormat myfmt = new SimpleDateFormat("yyyy-MM-dd");
            String date = myfmt.format(new Date(listMaster.get(i).getActionDate()));
            tvBatchNo.setText(listMaster.get(i).getWareBatchNo() == null ? "" : listMaster.get(i).getWareBatchNo());
            tvDate.setText(date == null ? "" : date);
            // The adapter_store suffix is added only when an address exists; a null address leaves
            // the text empty.
            tvStartAddress.setText(listMaster.get(i).getStartAddress() == null ? "" : listMaster.get(i).getStartAddress() + getResources().getString(R.string.adapter_store));
            // Maps haulStatus to a label: -2, -1 and 0 share shape2, 1 gives shape3, 2 gives
            // shape1, 3 gives shape4, 4 gives shape0, and any other value clears the text.
            if (listMaster.get(i).getHaulStatus() == -2 || listMaster.get(i).getHaulStatus() == -1 || listMaster.get(i).getHaulStatus() == 0) {
                tvShape.setText(mContext.getString(R.string.retro_second_batch_shape2));
            } else if (listMaster.get(i).getHaulStatus() == 1) {
                tvShape.setText(mContext.getString(R.string.retro_second_batch_shape3));
            } else if (listMaster.get(i).getHaulStatus() == 2) {
                tvShape.setText(mContext.getString(R.string.retro_second_batch_shape1));
            } else if (listMaster.get(i).getHaulStatus() == 3) {
                tvShape.setText(mContext.getString(R.string.retro_second_batch_shape4));
            } else if (listMaster.get(i).getHaulStatus() == 4) {
                tvShape.setText(mContext.getString(R.string.retro_second_batch_shape0));
            } else {
                tvShape.setText("");
            }
            // Copied into final locals so the click listener below captures this row's values
            // rather than reading listMaster later.
            final String id = listMaster.get(i).getId();
            final String wareBatchNo = listMaster.get(i).getWareBatchNo();
            // The batch link is active only when haulStatus is not 4, -2, -1 or 0 and the batch
            // number is non-empty; for example, status 2 with a batch number shows the arrow and
            // opens BatchActivity, while status 4 hides it. When hidden, no listener is attached,
            // and because the row was just inflated there is no leftover one.
            if (listMaster.get(i).getHaulStatus() == 4 || listMaster.get(i).getHaulStatus() == -2 || listMaster.get(i).getHaulStatus() == -1 || listMaster.get(i).getHaulStatus() == 0 || VStringUtil.isEmpty(wareBatchNo)) {
                ivBatchNo.setVisibility(View.GONE);
            } else {
                ivBatchNo.setVisibility(View.VISIBLE);
                llBatchNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BatchActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("wareBatchNo", wareBatchNo);
                        // position and ledgerType are always sent as 2 here, whatever ledgerType
                        // this screen received.
                        intent.putExtra("position", 2);
                        intent.putExtra("ledgerType", 2);
                        intent.putExtra("caterTypeName", caterTypeName);
                        mContext.startActivity(intent);
                    }
                });
            }
            final LinearLayout llFinish1 = llFinish;
            final ImageView imageView1 = imageView;

            // Toggles this row's detail panel: the arrow turns to 270 and the panel shows, or the
            // arrow returns to 90 and the panel hides, and the activity's isShow flag is flipped
            // each time.
            llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        imageView1.setRotation(270);
                        llFinish1.setVisibility(View.VISIBLE);
                        isShow = false;
                    } else {
                        imageView1.setRotation(90);
                        llFinish1.setVisibility(View.GONE);
                        isShow = true;
                    }
                }
            });
            llFinishDetail.addView(ll);
        }

    }

    /**
     * Builds one tappable row per supplier; a tap opens UnitDetailActivity with that supplier's id
     * under the key supplierid. A null or empty listCompany leaves the container empty once the
     * old views are removed.
     */
    private void setCompany(LinearLayout llCompany) {
        llCompany.removeAllViews();
        if (listCompany != null && listCompany.size() > 0) {
            for (int i = 0; i < listCompany.size(); i++) {
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.retro_first, null);
                TextView tvLeft = (TextView) ll.findViewById(R.id.retro_first_name);
                LinearLayout llRetro = (LinearLayout) ll.findViewById(R.id.ll_retro_first);
                // Captured on each pass of the loop so each row's listener opens its own supplier.
                final String titleSupplyerName = listCompany.get(i).getSupplierName();
                final String id = listCompany.get(i).getSupplierId();
                tvLeft.setText(titleSupplyerName);
                llRetro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, UnitDetailActivity.class);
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
        String menuGroupName = getIntent().getStringExtra("menuGroupName");
        String caterTypeName = getIntent().getStringExtra("caterTypeName");
        int ledgerType = getIntent().getIntExtra("ledgerType", 0);
        supplyDateMenu = getIntent().getStringExtra("supplyDateMenu");
        // The adapter is created and attached before the request is sent, so parseData can fill it
        // when the reply arrives.
        adapter = new InformationFinishedAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // The title name and supplier name come from preferences with an empty default; an empty
        // title keeps the layout's own text.
        String titleName = VPreferenceUtils.get(mContext, "titleName", "").toString();
        titlesupplyername = VPreferenceUtils.get(mContext, "titleSupplyerName", "").toString();
        if(!VStringUtil.isEmpty(titleName)){
            tvTitleName.setText(titleName);
        }
        String supplyDateMenu = getIntent().getStringExtra("supplyDateMenu");
        String dishesIdMenu = getIntent().getStringExtra("dishesIdMenu");
        if(!VStringUtil.isEmpty(supplyDateMenu)){
            tvTitleDate.setText(supplyDateMenu);
        }
        // The adapter receives the menu group, catering type, ledger type and supply date; if the
        // extras are missing these are null, null, 0 and null.
        adapter.setParams(menuGroupName,caterTypeName,ledgerType,supplyDateMenu);
        requestData(dishesIdMenu);

    }

    private void requestData(String dishesIdMenu) {
        // The stored token is sent as the edutk header; if none is stored, an empty string is
        // sent.
        final String token = VPreferenceUtils.get(mContext, "token", "").toString();
        // Posts the dish package id, sending an empty value when the extra is missing; the reply
        // comes back through callBack tagged with TRACEWARES_ID.
        VOkHttpUtils.post()
                .addHeader("edutk", token)
                .url(MCApi.TRACEWARES_URL)
                .id(MCApi.TRACEWARES_ID)
                .tag(this)
                .addParams("packageDishesId", dishesIdMenu == null ? "" : dishesIdMenu)
                .build()
                .execute(callBack);
    }

    @Override
    protected void onResponse(String response, int id) {
        // Only replies tagged with TRACEWARES_ID are parsed, so other requests sharing callBack
        // are ignored here.
        if(id == MCApi.TRACEWARES_ID){
            Log.d("--he", "information: " + response);
            parseData(response);
        }
    }

    @Override
    protected void setData(Object result, int id) {

    }

    /**
     * A null parse result shows llBack, and a non-200 status shows llBack and also toasts the
     * server's message. On a 200 reply, an empty ledger list keeps the previous list contents but
     * hides llInfo, and an empty batch list skips setFinishDetail, so earlier rows stay on screen.
     */
    private void parseData(String response) {
        InformationBean information = RestServiceJson.getInformation(response);
        if(information != null) {
            if (information.getStatus() == 200) {
                // A response with data but no ledger list hides the ledger area.
                if(information.getData() != null && information.getData().getLedgerDtoList() != null && information.getData().getLedgerDtoList().size()>0){
                    list.clear();
                    list.addAll(information.getData().getLedgerDtoList());
                    llInfo.setVisibility(View.VISIBLE);
                }else {
                    llInfo.setVisibility(View.GONE);
                }
                if(information.getData() != null && information.getData().getLedgerMasterList() != null && information.getData().getLedgerMasterList().size()>0){
                    listMaster.clear();
                    listMaster.addAll(information.getData().getLedgerMasterList());
                    setFinishDetail(listMaster);
                }
                // llBack is hidden only when both lists are non-empty; for example, 4 ledger rows
                // with 0 batches still shows it.
                if((information.getData() != null && information.getData().getLedgerDtoList() != null && information.getData().getLedgerDtoList().size()>0) && (information.getData() != null && information.getData().getLedgerMasterList() != null && information.getData().getLedgerMasterList().size()>0)){
                    llBack.setVisibility(View.GONE);
                }else {
                    llBack.setVisibility(View.VISIBLE);
                }
                // The adapter is refreshed on every 200 reply, even when neither list changed.
                adapter.setData(list,listCompany,titlesupplyername);
                adapter.notifyDataSetChanged();
            } else {
                llBack.setVisibility(View.VISIBLE);
                ToastCommon.toast(mContext, information.getMessage());
            }
        }else {
            llBack.setVisibility(View.VISIBLE);
        }
    }
}
