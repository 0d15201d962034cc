/*
 * Shows ledger entries as rows of a RecyclerView list. Each row shows the name, supplier, delivery
 * attribute, batch number, start address, haul status text and action date. The owner calls
 * setData with the entries and the supplier map list, and setParams with the menu group, cater
 * type, ledger type and date. onBindDataViewHolder reads the entry at each position and fills a
 * ViewHolder from it. Two taps lead further: the batch area opens BatchActivity when the row has a
 * batch number and a haul status other than 4, -2, -1 or 0, and the trace icon opens
 * SupplierActivity when the row has a supplier id.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.BatchActivity;
import com.raltetor.hospital.activities.SupplierActivity;
import com.raltetor.hospital.bean.InformationBean;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.xy.util.VPreferenceUtils;
import com.xy.util.VStringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * @Desc 我的信息列表
 */
public class InformationAdapter extends VBaseRecylerAdapter<InformationAdapter.ViewHolder> {

    /**
     * Entries shown, one per row; replaced by setData and counted by getItemCountNum.
     */
    private ArrayList<InformationBean.DataBean.LedgerDtoListBean> list = new ArrayList<>();
    private Context mContext;
    private String titlesupplyername;
    /**
     * Passed whole to SupplierActivity by the trace tap of any row, whichever row was tapped.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany = new ArrayList<>();
    /**
     * These four values stay null or 0 until setParams runs and are read only when a trace icon is
     * tapped, so a later setParams call also changes what already bound rows send.
     */
    private String chocieDate = null;
    private String menuGroupName = null;
    private String caterTypeName = null;
    private int ledgerType;

    public InformationAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's lists by reference, without copying them and without refreshing the
     * list; the entry list must not be null, since getItemCountNum and every bind call into it.
     */
    public void setData(ArrayList<InformationBean.DataBean.LedgerDtoListBean> list, ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany, String titlesupplyername) {
        this.list = list;
        this.titlesupplyername = titlesupplyername;
        this.listCompany = listCompany;
    }

    public void setParams(String menuGroupName, String caterTypeName, int ledgerType, String date) {
        this.menuGroupName = menuGroupName;
        this.caterTypeName = caterTypeName;
        this.ledgerType = ledgerType;
        this.chocieDate = date;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.information_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final ViewHolder holder, final int position) {
        // Each text falls back to an empty string on null, so a recycled row never keeps an
        // earlier row's text.
        holder.tvName.setText(list.get(position).getName() == null ? "" : list.get(position).getName());
        holder.tvSupplierName.setText(list.get(position).getSupplyName() == null ? "" : list.get(position).getSupplyName());
        int mode = (int) VPreferenceUtils.get(mContext, "canteenMode", 0);
        holder.tvType.setText(list.get(position).getDeliveryAttrName() == null ? "" : list.get(position).getDeliveryAttrName());
        holder.tvBatch.setText(list.get(position).getWareBatchNo() == null ? "" : list.get(position).getWareBatchNo());

        // Delivery attributes 1 and 3 show no start address.
        if (list.get(position).getDeliveryAttr() == 1 || list.get(position).getDeliveryAttr() == 3) {
            holder.tvStart.setText("");
        } else {
            // The conditional covers only the address: a null address gives an empty string,
            // otherwise the adapter_store text is appended, so address "A" shows as "A" followed
            // by that text.
            holder.tvStart.setText(list.get(position).getStartAddress() == null ? "" : list.get(position).getStartAddress() + mContext.getResources().getString(R.string.adapter_store));
        }

        // Haul status picks the status text: -2, -1 and 0 share shape2, 1 gives shape3, 2 gives
        // shape1, 3 gives shape4, 4 gives shape0, and any other value leaves it empty.
        if (list.get(position).getHaulStatus() == -2 || list.get(position).getHaulStatus() == -1 || list.get(position).getHaulStatus() == 0) {
            holder.tvShape.setText(mContext.getString(R.string.retro_second_batch_shape2));
        } else if (list.get(position).getHaulStatus() == 1) {
            holder.tvShape.setText(mContext.getString(R.string.retro_second_batch_shape3));
        } else if (list.get(position).getHaulStatus() == 2) {
            holder.tvShape.setText(mContext.getString(R.string.retro_second_batch_shape1));
        } else if (list.get(position).getHaulStatus() == 3) {
            holder.tvShape.setText(mContext.getString(R.string.retro_second_batch_shape4));
        } else if (list.get(position).getHaulStatus() == 4) {
            holder.tvShape.setText(mContext.getString(R.string.retro_second_batch_shape0));
        } else {
            holder.tvShape.setText("");
        }
        holder.llBatch.setOnClickListener(null);
        // The batch arrow shows only when the status is none of 4, -2, -1 and 0 and the batch
        // number is non-empty; status 2 with batch "B7" shows it, while status 2 with an empty
        // batch hides it.
        if (list.get(position).getHaulStatus() == 4) {
            holder.ivBatchNo.setVisibility(View.GONE);
        } else if (list.get(position).getHaulStatus() == -2 || list.get(position).getHaulStatus() == -1 || list.get(position).getHaulStatus() == 0) {
            holder.ivBatchNo.setVisibility(View.GONE);
        } else if (VStringUtil.isEmpty(list.get(position).getWareBatchNo())) {
            holder.ivBatchNo.setVisibility(View.GONE);
        } else {
            holder.ivBatchNo.setVisibility(View.VISIBLE);
            // Any llBatch listener from an earlier row is cleared before this branch is reached.
            // The ivRetro listener below is cleared the same way when no supplier id is present.
            holder.llBatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BatchActivity.class);
                    // The click reads the entry at the bound position when it is tapped, not when
                    // it is bound.
                    intent.putExtra("id", list.get(position).getMasterId());
                    intent.putExtra("wareBatchNo", list.get(position).getWareBatchNo());
                    // ledgerType and position are sent as 1 and 2 here, whatever ledgerType was
                    // given to setParams.
                    intent.putExtra("ledgerType", 1);
                    intent.putExtra("position", 2);
                    intent.putExtra("deliveryAttr", list.get(position).getDeliveryAttr());
                    intent.putExtra("name", list.get(position).getName());
                    mContext.startActivity(intent);
                }
            });
        }


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // An action date of 0 leaves the date blank; any other value is read as epoch milliseconds
        // and formatted as year-month-day in the device's default time zone.
        if (list.get(position).getActionDate() == 0) {
            holder.tvDate.setText("");
        } else {
            String date = sdf.format(new Date(list.get(position).getActionDate()));
            holder.tvDate.setText(date == null ? "" : date);
        }
        // The whole entry is stored as the row's tag.
        holder.itemView.setTag(list.get(position));


        //溯源
        if (VStringUtil.isEmpty(list.get(position).getSupplyId())) {
            holder.ivRetro.setBackgroundResource(R.mipmap.trace_null);
            holder.ivRetro.setOnClickListener(null);
        } else {
            holder.ivRetro.setBackgroundResource(R.mipmap.retro_button);
            holder.ivRetro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String supplierId = list.get(position).getSupplyId();
                    Intent intent = new Intent(mContext, SupplierActivity.class);
                    intent.putExtra("supplierId", supplierId);
                    // The supplier list is sent as a Serializable extra, so its elements must be
                    // serializable when the intent is sent.
                    intent.putExtra("list", listCompany);
                    intent.putExtra("date", chocieDate);
                    intent.putExtra("menuGroupName", menuGroupName);
                    intent.putExtra("caterTypeName", caterTypeName);
                    intent.putExtra("ledgerType", ledgerType);
                    intent.putExtra("name", list.get(position).getName());
                    mContext.startActivity(intent);
                }
            });
        }

        // The listener does nothing, but setting it makes the name area clickable.
        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    @Override
    protected int getItemCountNum() {
        // Row count equals the entry count, so an empty list gives no data rows.
        return list.size();
    }

    /**
     * Looks up each view of information_item once, so a bind only sets content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvSupplierName, tvStart, tvBatch, tvDate, tvShape, tvType;
        private ImageView ivRetro, ivBatchNo;
        private LinearLayout llInfo, llBatch;


        public ViewHolder(View view) {
            super(view);
            llInfo = view.findViewById(R.id.ll_info_name);
            llBatch = view.findViewById(R.id.ll_info_batch);
            tvName = view.findViewById(R.id.tv_info_name);
            tvSupplierName = view.findViewById(R.id.tv_info_supplier_name);
            tvStart = view.findViewById(R.id.tv_info_start);
            tvBatch = view.findViewById(R.id.tv_info_batch);
            tvDate = view.findViewById(R.id.tv_info_batch_date);
            tvShape = view.findViewById(R.id.tv_info_batch_shape);
            tvType = view.findViewById(R.id.tv_info_batch_type);
            ivRetro = view.findViewById(R.id.iv_info_finish_item_retro);
            ivBatchNo = view.findViewById(R.id.iv_info_batchNo);

        }
    }

}
