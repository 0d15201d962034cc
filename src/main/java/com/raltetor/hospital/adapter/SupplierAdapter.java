/*
 * Builds supplier cards showing the name, address and contact, a phone button, a tracing button
 * and one row per production licence. setData must come before binding because rows read its list,
 * while setParams values are read only when the tracing button is tapped. The phone button shows a
 * call popup, or a toast when no number is stored. The tracing button opens BreedActivity with the
 * stored name, the setParams values and the company list. Licence rows that have a number open
 * ImageWebviewActivity with the licence picture.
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
import com.raltetor.hospital.activities.BreedActivity;
import com.raltetor.hospital.activities.ImageWebviewActivity;
import com.raltetor.hospital.bean.RetroFoodBean;
import com.raltetor.hospital.bean.SupplierBean;
import com.raltetor.hospital.utils.CallPhonePop;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class SupplierAdapter extends VBaseRecylerAdapter<SupplierAdapter.ViewHolder> {

    /**
     * Suppliers shown as rows; getItemCountNum uses its size.
     */
    private ArrayList<SupplierBean.DataBean.SupplierDtoBean> list = new ArrayList<>();
    /**
     * Passed whole to BreedActivity under the "list" extra and not used when drawing rows.
     */
    private ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany = new ArrayList<>();
    private Context mContext;
    private String name;
    private String menuGroupName = null;   // 菜点名称
    private String caterTypeName = null;   // 名字
    /**
     * Stays 0 until setParams is called, and is sent as the "ledgerType" extra.
     */
    private int ledgerType; //台账类型

    public SupplierAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<SupplierBean.DataBean.SupplierDtoBean> list,
                        ArrayList<RetroFoodBean.DataBean.TraceMenuDtoBean.SupplierMaplistBean> listCompany,
                        String name) {
        this.list = list;
        this.name = name;
        this.listCompany = listCompany;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_supplier_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setParams(String menuGroupName,String caterTypeName,int ledgerType) {
        this.menuGroupName = menuGroupName;
        this.caterTypeName = caterTypeName;
        this.ledgerType = ledgerType;
    }
    @Override
    protected void onBindDataViewHolder(final ViewHolder holder, final int position) {
        // Backgrounds are set again on every bind, since a recycled holder may serve any row.
        holder.ivIcon.setBackgroundResource(R.mipmap.mc_supplier);
        holder.ivRetro.setBackgroundResource(R.mipmap.retro_button);
        holder.tvName.setText(list.get(position).getSupplierName());
        holder.tvAddress.setText(list.get(position).getAddress());
        holder.tvContact.setText(list.get(position).getContacts());
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {   //电话
            @Override
            public void onClick(View v) {
                String number = list.get(position).getContactWay();
                if (VStringUtil.isEmpty(number)) {
                    ToastCommon.toast(mContext, mContext.getString(R.string.phone_contact_null));
                } else {
                    CallPhonePop.showPopWindow(mContext, number);
                }
            }
        });
        // The extras are read from the fields at tap time, so setParams or setData calls made
        // after binding still reach BreedActivity.
        holder.ivRetro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BreedActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("menuGroupName", menuGroupName);
                intent.putExtra("caterTypeName", caterTypeName);
                intent.putExtra("ledgerType", ledgerType);
                intent.putExtra("list", listCompany);
                mContext.startActivity(intent);
            }
        });
        // Licence rows are added by hand, so rows left from the holder's previous binding must be
        // cleared first, or a recycled card would show them as well.
        holder.llPaper.removeAllViews();

        // getProLicenseDtoList is read on every pass and must not be null; an empty list leaves
        // the card with no licence rows.
        for (int i = 0; i < list.get(position).getProLicenseDtoList().size(); i++) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.invset_ll, null);
            LinearLayout lin = (LinearLayout) ll.findViewById(R.id.ll_supplier_allow);
            final TextView tvLeft = (TextView) ll.findViewById(R.id.tv_supplier_item_left);
            final TextView tvRight = (TextView) ll.findViewById(R.id.tv_supplier_item_right);
            ImageView imageViewRight = (ImageView) ll.findViewById(R.id.iv_supplier_item_right);
            // The ternary binds before the concatenation, so a null name gives an empty label, and
            // a name such as "Food licence" gives "Food licence:".
            tvLeft.setText(list.get(position).getProLicenseDtoList().get(i).getLicName() == null ? "" : list.get(position).getProLicenseDtoList().get(i).getLicName() + ":");
            tvRight.setText(list.get(position).getProLicenseDtoList().get(i).getLicNo());
            // A final copy of i is needed because the anonymous listener cannot capture the
            // changing loop variable.
            final int finalI = i;
            holder.llPaper.addView(ll);
            // Only rows with a licence number get the arrow and a click handler; the others hide
            // the arrow with GONE and get no handler, and each row is freshly inflated so no old
            // handler remains.
            if (!VStringUtil.isEmpty(list.get(position).getProLicenseDtoList().get(i).getLicNo())) {
                imageViewRight.setVisibility(View.VISIBLE);
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ImageWebviewActivity.class);
                        intent.putExtra("pic", list.get(position).getProLicenseDtoList().get(finalI).getLicPic());
                        intent.putExtra("picName", list.get(position).getProLicenseDtoList().get(finalI).getLicName());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                imageViewRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private ImageView ivPhone;
        private ImageView ivRetro;
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvContact;
        private LinearLayout llPaper;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_supplier_item_icon);
            ivPhone = (ImageView) view.findViewById(R.id.iv_supplier_item_phone);
            ivRetro = (ImageView) view.findViewById(R.id.iv_supplier_item_retro);
            tvName = (TextView) view.findViewById(R.id.tv_supplier_item_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_supplier_item_address);
            tvContact = (TextView) view.findViewById(R.id.tv_supplier_item_contact);
            llPaper = (LinearLayout) view.findViewById(R.id.ll_supplier_paper);
        }
    }
}
