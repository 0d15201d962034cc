/*
 * Shows finished ledger entries as rows with name, supplier and use date, plus a trace icon that
 * opens SupplierActivity. setData supplies the entries and the supplier list. setParams supplies
 * the menu group, cater type, ledger type and date that a trace tap forwards. onBindDataViewHolder
 * fills each MyViewHolder from the entry at its position, and the trace icon is active only for
 * entries with a non-empty supplier id.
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
import com.raltetor.hospital.activities.SupplierActivity;
import com.raltetor.hospital.bean.InformationBean;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.xy.util.VStringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class InformationFinishedAdapter extends VBaseRecylerAdapter<InformationFinishedAdapter.MyViewHolder> {

    private ArrayList<InformationBean.DataBean.LedgerDtoListBean> list = new ArrayList<>();
    private Context mContext;
    private String titlesupplyername;
    /**
     * Passed whole to SupplierActivity by the trace tap of any row.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany = new ArrayList<>();
    /**
     * These stay null or 0 until setParams runs and are read at tap time, so a later setParams
     * call changes what already bound rows send.
     */
    private String chocieDate = null;
    private String menuGroupName = null;
    private String caterTypeName = null;
    private int ledgerType;

    public InformationFinishedAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's lists by reference without triggering a refresh; the entry list must not
     * be null, since getItemCountNum and every bind call into it.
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
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.information_finish_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, final int position) {
        // Null texts become empty strings, so a reused holder shows no stale text.
        holder.tvName.setText(list.get(position).getName() == null ? "" : list.get(position).getName());
        holder.tvSupplyName.setText(list.get(position).getSupplyName() == null ? "" : list.get(position).getSupplyName());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Use date is formatted without a zero check, so a value of 0 shows the epoch day in the
        // device's default time zone (1970-01-01 under UTC) rather than a blank.
        String date = sdf.format(new Date(list.get(position).getUseDate()));
        holder.tvDate.setText(date == null ? "" : date);


        // The listener does nothing, but setting it makes the name area clickable.
        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //溯源
        if (VStringUtil.isEmpty(list.get(position).getSupplyId())) {
            holder.ivRetro.setBackgroundResource(R.mipmap.trace_null);
            holder.ivRetro.setOnClickListener(null);
        } else {
            holder.ivRetro.setBackgroundResource(R.mipmap.retro_button);
            // With an empty supplier id the listener is cleared above, so a recycled holder does
            // not keep the listener from an earlier row.
            holder.ivRetro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The supplier id and name are read from the entry at the bound position when
                    // the icon is tapped.
                    String supplierId = list.get(position).getSupplyId();
                    Intent intent = new Intent(mContext, SupplierActivity.class);
                    intent.putExtra("supplierId", supplierId);
                    intent.putExtra("list", listCompany);
                    intent.putExtra("name", list.get(position).getName());
                    intent.putExtra("date", chocieDate);
                    intent.putExtra("menuGroupName", menuGroupName);
                    intent.putExtra("caterTypeName", caterTypeName);
                    intent.putExtra("ledgerType", ledgerType);
                    mContext.startActivity(intent);
                }
            });
        }
        // The whole entry is stored as the row's tag.
        holder.itemView.setTag(list.get(position));
    }

    @Override
    protected int getItemCountNum() {
        // Row count equals the entry count, so an empty list gives no data rows.
        return list.size();
    }

    /**
     * Looks up the views of information_finish_item once per holder, so a bind only sets content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvSupplyName, tvDate;
        private ImageView ivRetro;
        private LinearLayout llInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivRetro = itemView.findViewById(R.id.iv_supplier_finish_item_retro);
            tvName = itemView.findViewById(R.id.tv_finish_item_name);
            tvSupplyName = itemView.findViewById(R.id.tv_finish_item_supply_name);
            tvDate = itemView.findViewById(R.id.tv_finish_item_date);
            llInfo = itemView.findViewById(R.id.ll_finish_item_name);
        }
    }
}
