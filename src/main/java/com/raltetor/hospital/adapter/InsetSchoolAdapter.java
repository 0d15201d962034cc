/*
 * Binds a list of InsetSchoolBean.DataBean rows into a recycler and wires two tap targets per row.
 * onBindDataViewHolder writes the school name, quantity and spec, showing empty text for null
 * fields. It installs fresh click listeners that capture the row's bean. The school area starts
 * SchoolDetailActivity with the school and supplier ids. The info area starts
 * InsetInformationActivity with quantity, spec, and the waresId and supplierName read from
 * preferences. The list is held by reference and must be non-null.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.InsetInformationActivity;
import com.raltetor.hospital.activities.SchoolDetailActivity;
import com.raltetor.hospital.bean.InsetSchoolBean;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * 向下追溯的学校列表：每行一所收货学校及其收货数量、规格。
 * 点学校进入学校详情（SchoolDetailActivity），点收货信息进入品规详情（InsetInformationActivity）。
 */
public class InsetSchoolAdapter extends VBaseRecylerAdapter<InsetSchoolAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so the count is 0 before setData is called.
     */
    private ArrayList<InsetSchoolBean.DataBean> mList = new ArrayList<>();

    public InsetSchoolAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 按引用保存调用方的列表，调用方原地刷新后 notifyDataSetChanged 即可
     */
    public void setData(ArrayList<InsetSchoolBean.DataBean> list) {
        this.mList = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_inset_school_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Declared final so the listeners below can capture this row's bean.
        final InsetSchoolBean.DataBean bean = mList.get(position);
        // Null fields print as empty text; for example, a null spec shows only its label.
        holder.tvName.setText(bean.getSchoolName() == null ? "" : bean.getSchoolName());
        holder.tvAmount.setText("数量：" + (bean.getAmountUnit() == null ? "" : bean.getAmountUnit()));
        holder.tvSpce.setText("规格：" + (bean.getSpce() == null ? "" : bean.getSpce()));
        // Listeners are replaced on every bind because a recycled holder may have shown another
        // row. Keeping the old listener would open that other row's school.
        holder.llSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SchoolDetailActivity.class);
                intent.putExtra("schoolId", bean.getSchoolId());
                intent.putExtra("supplierId", bean.getSupplierId());
                mContext.startActivity(intent);
            }
        });
        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 品规和供应商是追溯入口选定的，存在偏好里
                Intent intent = new Intent(mContext, InsetInformationActivity.class);
                intent.putExtra("amountUnit", bean.getAmountUnit());
                intent.putExtra("spce", bean.getSpce());
                // Preferences are read at tap time, so the values stored at that moment are sent,
                // or "" if a key is unset.
                intent.putExtra("waresId", VPreferenceUtils.get(mContext, "waresId", "").toString());
                intent.putExtra("supplierName", VPreferenceUtils.get(mContext, "supplierName", "").toString());
                mContext.startActivity(intent);
            }
        });
        // Tags the row view with the position it was bound at.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        // The count comes straight from the shared list, so in-place changes show after
        // notifyDataSetChanged.
        return mList.size();
    }

    /**
     * Looks up the five row views once when the row is created, so binding only sets text and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;// 学校名称
        private TextView tvAmount;// 数量
        private TextView tvSpce;// 规格
        private LinearLayout llSchool;
        private LinearLayout llInfo;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_inset_school_item_name);
            tvAmount = (TextView) view.findViewById(R.id.tv_inset_school_item_amount);
            tvSpce = (TextView) view.findViewById(R.id.tv_inset_school_item_spce);
            llSchool = (LinearLayout) view.findViewById(R.id.ll_inset_school_item);
            llInfo = (LinearLayout) view.findViewById(R.id.ll_inset_school_item_info);
        }
    }
}
