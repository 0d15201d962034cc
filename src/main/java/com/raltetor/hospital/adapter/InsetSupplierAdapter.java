/*
 * Binds supplier rows for the downward-trace page. setData supplies three lists: the suppliers,
 * the dates that have ledgers, and the licenses. setDate records the calendar day. Each bind fills
 * the name, address and contact, and wires the phone button to a call popup or, when there is no
 * number, a toast. It also wires the trace button, which checks the chosen day against the ledger
 * dates before opening GroupCompanyActivity. Every visible row rebuilds its license area from the
 * whole of proList. Licenses that have a number get a tap target that opens the picture viewer.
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
import com.raltetor.hospital.activities.GroupCompanyActivity;
import com.raltetor.hospital.activities.ImageWebviewActivity;
import com.raltetor.hospital.bean.InsetSupBean;
import com.raltetor.hospital.utils.CallPhonePop;
import com.raltetor.hospital.utils.ToastCommon;
import com.xy.util.VStringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * 向下追溯的供应商页：显示所选供应商的名称、地址、联系人和证照。
 * “向下追溯”按日历所选日期进入集团企业列表（GroupCompanyActivity），该日没有台账时只提示。
 */
public class InsetSupplierAdapter extends VBaseRecylerAdapter<InsetSupplierAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCountNum returns 0 before setData; after setData it is the caller's
     * list, shared by reference.
     */
    private ArrayList<InsetSupBean.DataBean.SupplierDtoBean> mList = new ArrayList<>();
    /**
     * Checked with contains, which uses String.equals, so entries must match the yyyy-MM-dd text
     * exactly; a month written without a leading zero would never match.
     */
    private ArrayList<String> listMonth = new ArrayList<>();//有台账的日期 yyyy-MM-dd
    /**
     * Not looked up per supplier: the same license list is drawn under every non-null row.
     */
    private ArrayList<InsetSupBean.DataBean.SupplierDtoBean.ProLicenseDtoListBean> proList = new ArrayList<>();
    /**
     * Read only when the trace button is tapped, so a later setDate takes effect without rebinding
     * the rows.
     */
    private String day;//日历所选日期，未选时为 null（即今天）

    public InsetSupplierAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 三个列表都按引用保存，调用方原地刷新后 notifyDataSetChanged 即可
     */
    public void setData(ArrayList<InsetSupBean.DataBean.SupplierDtoBean> list, ArrayList<String> listMonth,
                        ArrayList<InsetSupBean.DataBean.SupplierDtoBean.ProLicenseDtoListBean> proList) {
        this.mList = list;
        this.listMonth = listMonth;
        this.proList = proList;
    }

    /**
     * 日历选中的日期，格式 yyyy-MM-dd
     */
    public void setDate(String day) {
        this.day = day;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the item RecyclerView layout params without
        // attaching it twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_inset_supplier_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        final InsetSupBean.DataBean.SupplierDtoBean bean = mList.get(position);
        // 接口没有返回供应商时列表里是一个 null 行，不显示
        if (bean == null) {
            // A null entry still occupies a position and counts in getItemCountNum; it is only
            // hidden.
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Needed because a holder hidden for a null row can later be reused for a real supplier.
        holder.itemView.setVisibility(View.VISIBLE);
        // Null fields are turned into empty strings before setText, here and for the address and
        // contact.
        holder.tvName.setText(bean.getSupplierName() == null ? "" : bean.getSupplierName());
        holder.tvAddress.setText(bean.getAddress() == null ? "" : bean.getAddress());
        holder.tvContact.setText(bean.getContacts() == null ? "" : bean.getContacts());
        // The listener captures the final bean, so a tap uses the supplier bound at that moment;
        // each rebind replaces the listener.
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = bean.getContactWay();
                // When VStringUtil.isEmpty reports no number, only the phone_contact_null toast
                // appears and no popup opens.
                if (VStringUtil.isEmpty(number)) {
                    ToastCommon.toast(mContext, mContext.getString(R.string.phone_contact_null));
                } else {
                    CallPhonePop.showPopWindow(mContext, number);
                }
            }
        });
        holder.tvInset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without setDate, today is formatted in the device's default time zone. If
                // listMonth lacks that string, the inset_no_ledger toast shows and nothing opens.
                String selectDay = day == null ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : day;
                // The check runs on every tap against the current listMonth, so refreshing that
                // list in place changes the result without rebinding.
                if (!listMonth.contains(selectDay)) {
                    ToastCommon.toast(mContext, mContext.getString(R.string.inset_no_ledger));
                    return;
                }
                Intent intent = new Intent(mContext, GroupCompanyActivity.class);
                // GroupCompanyActivity receives the supplier name and the checked day under the
                // keys supplierName and day.
                intent.putExtra("supplierName", bean.getSupplierName());
                intent.putExtra("day", selectDay);
                mContext.startActivity(intent);
            }
        });

        // 复用的行里还有上一次的证照行，先清空
        holder.llPaper.removeAllViews();
        // Each license gets its own inflated invset_ll row, appended in list order; for example,
        // three licenses give llPaper three children.
        for (int i = 0; i < proList.size(); i++) {
            final InsetSupBean.DataBean.SupplierDtoBean.ProLicenseDtoListBean lic = proList.get(i);
            // Inflated with a null root, so the layout's root params are not applied before
            // addView.
            LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.invset_ll, null);
            LinearLayout lin = (LinearLayout) ll.findViewById(R.id.ll_supplier_allow);
            TextView tvLeft = (TextView) ll.findViewById(R.id.tv_supplier_item_left);
            TextView tvRight = (TextView) ll.findViewById(R.id.tv_supplier_item_right);
            ImageView ivRight = (ImageView) ll.findViewById(R.id.iv_supplier_item_right);
            // A null name gives empty text with no colon; otherwise a colon is appended to the
            // name.
            tvLeft.setText(lic.getLicName() == null ? "" : lic.getLicName() + ":");
            // The number is passed as is, null included.
            tvRight.setText(lic.getLicNo());
            holder.llPaper.addView(ll);
            // 有证号的证照才可点开查看证照图片
            if (!VStringUtil.isEmpty(lic.getLicNo())) {
                ivRight.setVisibility(View.VISIBLE);
                lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ImageWebviewActivity.class);
                        // The picture and name go to ImageWebviewActivity under pic and picName;
                        // the picture value is passed unchecked.
                        intent.putExtra("pic", lic.getLicPic());
                        intent.putExtra("picName", lic.getLicName());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                ivRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemCountNum() {
        // Includes null entries, which are bound as GONE rows.
        return mList.size();
    }

    /**
     * Holds the six child views, looked up once for each inflated item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;// 供应商名称
        private TextView tvAddress;// 地址
        private TextView tvContact;// 联系人
        private ImageView ivPhone;// 电话
        private TextView tvInset;// 向下追溯
        private LinearLayout llPaper;// 证照

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_inset_supplier_item_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_inset_supplier_item_address);
            tvContact = (TextView) view.findViewById(R.id.tv_inset_supplier_item_contact);
            ivPhone = (ImageView) view.findViewById(R.id.iv_inset_supplier_item_phone);
            tvInset = (TextView) view.findViewById(R.id.tv_inset_supplier_item_inset);
            llPaper = (LinearLayout) view.findViewById(R.id.ll_inset_supplier_paper);
        }
    }
}
