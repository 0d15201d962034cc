/*
 * Lists group companies, one row per entry, showing name, registered address, contact, and the
 * same supplier name on every row. setData gives the entries plus a day string and that supplier
 * name. onBindDataViewHolder fills each row and attaches three taps. The inset icon opens
 * InsetSchoolActivity with both supplier ids and the day. The phone icon shows a call popup, or a
 * toast when no number is present. The supplier area opens SupplierDetailActivity with the entry's
 * supplier detail and its licence list.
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
import com.raltetor.hospital.activities.InsetSchoolActivity;
import com.raltetor.hospital.activities.SupplierDetailActivity;
import com.raltetor.hospital.bean.GroupCompanyBean;
import com.raltetor.hospital.utils.CallPhonePop;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * @desc 集团企业列表
 */
public class InsetGroupAdapter extends VBaseRecylerAdapter<InsetGroupAdapter.MyViewHolder> {

    /**
     * Entries shown; replaced by reference in setData and counted by getItemCountNum.
     */
    private ArrayList<GroupCompanyBean.DataBean> mData = new ArrayList<>();
    /**
     * Shared by every row: day goes to InsetSchoolActivity, and supplierName goes to the row text
     * and to SupplierDetailActivity.
     */
    private String day, supplierName;
    private Context mContext;

    public InsetGroupAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the list by reference without refreshing; it must not be null, since getItemCountNum
     * calls size on it.
     */
    public void setData(ArrayList<GroupCompanyBean.DataBean> data, String day, String supplierName) {
        this.mData = data;
        this.day = day;
        this.supplierName = supplierName;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_group_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, final int position) {
        holder.tvName.setText(mData.get(position).getSupplierName() == null ? "" : mData.get(position).getSupplierName());
        holder.tvAdress.setText(mData.get(position).getRegAddress() == null ? "" : mData.get(position).getRegAddress());
        holder.tvContact.setText(mData.get(position).getContacts() == null ? "" : mData.get(position).getContacts());
        // The same supplierName is shown on every row, with an empty string when it is null.
        holder.tvSupplier.setText(supplierName == null ? "" : supplierName);


        // This listener is attached on every bind with no id check, so each row opens
        // InsetSchoolActivity whatever ids its entry holds.
        holder.ivRetro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InsetSchoolActivity.class);
                // Both the entry's supplier id and its wares supplier id are sent, under the keys
                // supplierId and supplyId.
                intent.putExtra("supplierId", mData.get(position).getSupplierId());
                intent.putExtra("supplyId", mData.get(position).getWaresSupplierId());
                intent.putExtra("day", day);
                mContext.startActivity(intent);
            }
        });
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at tap time; a null or empty number shows the
                // phone_contact_null toast, and any other number is handed to CallPhonePop.
                String number = mData.get(position).getContactWay();
                if (VStringUtil.isEmpty(number)) {
                    ToastCommon.toast(mContext, mContext.getString(R.string.phone_contact_null));
                } else {
                    CallPhonePop.showPopWindow(mContext, number);
                }

            }
        });

        holder.llSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SupplierDetailActivity.class);
                // The licence list is read from this same supplier detail object, so it must be
                // non-null when the row is tapped.
                intent.putExtra("supplierDetail", mData.get(position).getWaresSupplierDto());
                intent.putExtra("supplierName", supplierName);
                intent.putExtra("listLice", mData.get(position).getWaresSupplierDto().getLicenseDtoList());
                mContext.startActivity(intent);
            }
        });
        // The tag here is the boxed position, not the entry.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        // Row count equals the entry count, so an empty list gives no data rows.
        return mData.size();
    }

    /**
     * Looks up the views of layout_group_adapter once per holder, so a bind only sets content and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvAdress, tvContact, tvSupplier;
        private ImageView ivCall, ivRetro, ivArrow;
        private LinearLayout llSupplier;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_group_item_name);
            tvAdress = itemView.findViewById(R.id.tv_group_item_address);
            tvContact = itemView.findViewById(R.id.tv_group_item_contact);
            tvSupplier = itemView.findViewById(R.id.tv_group_supplier);
            ivCall = itemView.findViewById(R.id.iv_group_item_phone);
            // ivRetro is bound to an id named like a TextView; the view with that id is an ImageView.
            ivRetro = itemView.findViewById(R.id.tv_group_item_inset);
            ivArrow = itemView.findViewById(R.id.iv_group_arrow);
            llSupplier = itemView.findViewById(R.id.ll_company_supplier);
        }
    }
}
