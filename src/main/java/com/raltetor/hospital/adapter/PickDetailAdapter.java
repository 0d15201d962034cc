/*
 * Binds the ledger entries for one pick into rows of the pick_detail_adapter layout. The caller
 * hands over the entries with setData, and the display mode and a highlighted name with setParam;
 * onBindDataViewHolder reads all three on every bind. With ledgerType 1 a row shows the supplier
 * material name, the standard name, the actual and converted quantities, the delivery attribute,
 * the production and expiry dates and the batch number. Any other value shows only the name, a
 * whole-number actual quantity and the supplier, and hides the type, batch and date views. A row
 * whose name matches the given name is drawn in the selected tab color.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.PickDetail;
import com.raltetor.hospital.utils.PatternUtil;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.util.VStringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.common.VTextNull;

/**
 * @des 商品精细
 */

public class PickDetailAdapter extends VBaseRecylerAdapter<PickDetailAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself after setData, not a copy; the empty default keeps the item
     * count at zero until data arrives.
     */
    private ArrayList<PickDetail.DataBean.ProLedgerlistBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * A value of 1 selects the detailed material layout in onBindDataViewHolder; 0 and every other
     * value select the short one.
     */
    private int ledgerType = 0;
    /**
     * Compared with each row's name to choose the highlight color; stays null until setParam is
     * called.
     */
    private String name = null;

    public PickDetailAdapter(Context context) {
        mContext = context;

    }

    /**
     * Replaces the backing list by reference; rows are not redrawn until the caller notifies the
     * adapter of the change.
     */
    public void setData(ArrayList<PickDetail.DataBean.ProLedgerlistBean> list) {
        this.list = list;

    }

    /**
     * Sets the mode and highlighted name read on the next bind, so it is called before the rows
     * are bound or followed by a refresh.
     */
    public void setParam(int ledgerType, String name) {
        this.ledgerType = ledgerType;
        this.name = name;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pick_detail_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        // String forms of the actual and converted quantities, each passed through
        // PatternUtil.subZeroAndDot before display; only the ledgerType 1 branch uses them.
        String actualQuantity = list.get(position).getActualQuantity() + "";
        String sNum = PatternUtil.subZeroAndDot(actualQuantity);
        String OtherQuantity = list.get(position).getOtherQuantity() + "";
        String otherNum = PatternUtil.subZeroAndDot(OtherQuantity);
        if(ledgerType == 1){
            holder.tvName.setText(VTextNull.getIsEmpty(list.get(position).getSupplierMaterialName()));
            // The standard name appears as a second line only when there is a supplier material
            // name; otherwise that line is hidden.
            if(VStringUtil.isEmpty(list.get(position).getSupplierMaterialName())){
                holder.tvMasterName.setVisibility(View.GONE);
            }else{
                holder.tvMasterName.setVisibility(View.VISIBLE);
                holder.tvMasterName.setText("标准名称：" + list.get(position).getName());
            }

            String materialUnits = list.get(position).getAmountUnit();
            materialUnits = VTextNull.getIsEmpty(materialUnits);
            holder.tvCount.setText("实际数量："+sNum + materialUnits);

            String noUtits = VTextNull.getIsEmpty(list.get(position).getSupplierMaterialUnits());

            String counts = "";
            // A converted quantity of zero or less falls back to the actual quantity, so actual 5
            // with other 0 shows 换算数量：5 plus the unit, while other 10 shows 10 instead.
            if(list.get(position).getOtherQuantity() <= 0){
                counts = sNum;
            }else {
                counts = otherNum;
            }
            // With no supplier unit, the converted quantity is labelled with the material unit.
            if(noUtits.equals("")){
                noUtits = materialUnits;
            }

            holder.tvSafe.setText("换算数量："+ counts + noUtits);
            // These views are made visible again because a recycled holder may come from a row
            // bound in the short mode, where they were hidden.
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(list.get(position).getDeliveryAttrName());
            holder.tvBatch.setVisibility(View.VISIBLE);
            holder.llMake.setVisibility(View.VISIBLE);
            holder.tvMake.setText("生产日期："+ TimeUtils.longToStringTime("yyyy-MM-dd",list.get(position).getProductionDate()));
            holder.tvUse.setText("保质期至："+ TimeUtils.longToStringTime("yyyy-MM-dd",list.get(position).getExpirationDate()));
            holder.tvBatch.setText("批号："+ VTextNull.getIsEmpty(list.get(position).getBatchNo()));
        }else{
            // The short mode hides the standard-name line, the type, the batch and the date row.
            holder.tvMasterName.setVisibility(View.GONE);
            holder.tvName.setText(VTextNull.getIsEmpty(list.get(position).getName()));
            BigDecimal bigCount = list.get(position).getActualQuantity();
            // Rounds half up at zero decimals, so 2.5 shows as 3 and 2.4 shows as 2. A null
            // quantity throws here.
            BigDecimal newWeight = bigCount.setScale(0, BigDecimal.ROUND_HALF_UP);
            holder.tvCount.setText("实际数量："+newWeight + list.get(position).getAmountUnit());
            holder.tvType.setVisibility(View.GONE);
            holder.tvBatch.setVisibility(View.GONE);
            holder.llMake.setVisibility(View.GONE);
        }

        holder.tvPro.setText("供应商："+list.get(position).getSupplyName());

        // The highlight applies only when the row has a name equal to the one from setParam, and
        // name must be non-null by then or equals throws. Both branches set every text color
        // because a recycled holder keeps the colors of the row it showed before.
        if(list.get(position).getName() != null && name.equals(list.get(position).getName())){
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
            holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
            holder.tvPro.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
            holder.tvMasterName.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
            holder.tvSafe.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
            holder.tvMake.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
            holder.tvUse.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
            holder.tvBatch.setTextColor(mContext.getResources().getColor(R.color.colorTabSelected));
        }else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTitleNormal));
            holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            holder.tvPro.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            holder.tvMasterName.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            holder.tvSafe.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            holder.tvMake.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            holder.tvUse.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
            holder.tvBatch.setTextColor(mContext.getResources().getColor(R.color.color_text_normal));
        }

        // The tag is the position at bind time and is not updated if rows shift without a rebind.
        holder.itemView.setTag(position);
    }


    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private  TextView tvMasterName;
        private TextView tvCount;
        private TextView tvSafe;
        private TextView tvPro;
        private TextView tvType;
        private TextView tvBatch;
        private TextView tvMake;
        private TextView tvUse;
        private LinearLayout llMake;


        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_pick_detail_name);
            tvMasterName = (TextView) view.findViewById(R.id.tv_pick_detail_master_name);
            tvCount = (TextView) view.findViewById(R.id.tv_pick_detail_count);
            tvSafe = (TextView) view.findViewById(R.id.tv_pick_detail_safe);
            tvPro = (TextView) view.findViewById(R.id.tv_pick_detail_provider);
            tvType = (TextView) view.findViewById(R.id.tv_pick_detail_type);
            tvMake  = (TextView) view.findViewById(R.id.tv_pick_detail_make);
            tvUse = (TextView) view.findViewById(R.id.tv_pick_detail_useful);
            tvBatch = (TextView) view.findViewById(R.id.tv_pick_detail_batch);
            llMake = (LinearLayout) view.findViewById(R.id.ll_make);

        }
    }
}
