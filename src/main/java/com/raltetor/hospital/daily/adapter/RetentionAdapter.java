/*
 * Binds sample-retention groups to a RecyclerView, one card per group, and fills each card with
 * one inflated row per retention entry. setData and setDay supply the groups and a day string.
 * onBindDataViewHolder reads the stored "userType" preference, fills each row from its
 * ReserveListBean, and attaches a click handler that opens the detail or the edit screen with the
 * entry id as "packageId". The shared mData list is refilled on every bind, and entry ages are
 * measured against a timestamp taken when the adapter is built.
 */
package com.raltetor.hospital.daily.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.daily.bean.SampleRetention;
import com.raltetor.hospital.daily.view.RetentinDetailActivity;
import com.raltetor.hospital.daily.view.RetentionEditActivity;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;
import java.util.Date;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.common.VTextNull;

public class RetentionAdapter extends VBaseRecylerAdapter<RetentionAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Passed unchanged as the "day" extra to the edit screen; stays null until setDay is called.
     */
    private String day = null;

    private ArrayList<SampleRetention.ReserveSampleGroupBean> mList = new ArrayList<>();

    /**
     * Scratch list shared by all binds: cleared and refilled with the current group's entries on
     * each call, so it never holds more than one position's data.
     */
    private ArrayList<SampleRetention.ReserveSampleGroupBean.ReserveListBean> mData = new ArrayList<>();
    /**
     * Taken once when the adapter is created, so entry ages advance only when a new adapter is
     * built, not on each bind.
     */
    long currentTime = System.currentTimeMillis();

    public RetentionAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself, not a copy; nothing here notifies the RecyclerView, so the
     * caller must refresh after changing it.
     */
    public void setData(ArrayList<SampleRetention.ReserveSampleGroupBean> list) {
        this.mList = list;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_retention, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(final MyViewHolder holder, int position) {
        int sourceType = (Integer) VPreferenceUtils.get(mContext, "userType", 0);
        // The first group shows no meal-type header; every later group shows its caterTypeName, or
        // an empty string when that is null.
        if (position == 0) {
            holder.llEat.setVisibility(View.GONE);
        } else {
            holder.llEat.setVisibility(View.VISIBLE);
            holder.tvEat.setText(mList.get(position).getCaterTypeName() == null ? "" : mList
                    .get(position).getCaterTypeName());
        }

        // Holders are recycled, so the old rows must be removed first; otherwise rows from an
        // earlier position would stay and the new ones would be appended after them.
        mData.clear();
        holder.llLunch.removeAllViews();
        if (mList.get(position).getReserveList() != null && mList.get(position).getReserveList().size() > 0) {
            mData.addAll(mList.get(position).getReserveList());
            for (int i = 0; i < mData.size(); i++) {
                LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.retention_item_list, null);
                // A one-element list holding just this entry gives the click listener its own
                // reference; reading mData later would see whichever group was bound last.
                final ArrayList<SampleRetention.ReserveSampleGroupBean.ReserveListBean> mData1 = new ArrayList<>();
                mData1.add(mData.get(i));
                TextView tvType = (TextView) ll.findViewById(R.id.tv_item_type);
                TextView tvSample = (TextView) ll.findViewById(R.id.tv_item_sample);
                TextView tvName = (TextView) ll.findViewById(R.id.tv_item_var_name);
                TextView tvCompany = (TextView) ll.findViewById(R.id.tv_item_company);
                TextView tvTime = (TextView) ll.findViewById(R.id.tv_item_time);
                TextView tvNotice = (TextView) ll.findViewById(R.id.tv_item_notice);
                LinearLayout llTime = (LinearLayout) ll.findViewById(R.id.ll_item_time);
                LinearLayout llNotice = (LinearLayout) ll.findViewById(R.id.ll_item_notice);
                tvType.setText(VTextNull.getIsEmpty(mData1.get(0).getMenuGroupName()));
                // A reserved value of 0 marks the entry as not retained: red label, with the time
                // and note rows hidden. Any other value shows the green label and both rows.
                if (mData1.get(0).getReserved() == 0) {
                    tvSample.setText(mContext.getString(R.string.hover_retention_no));
                    tvSample.setTextColor(mContext.getResources().getColor(R.color.retention_red));
                    llTime.setVisibility(View.GONE);
                    llNotice.setVisibility(View.GONE);
                } else {
                    tvSample.setText(mContext.getString(R.string.hover_retention_end));
                    tvSample.setTextColor(mContext.getResources().getColor(R.color.color_text_green));
                    llTime.setVisibility(View.VISIBLE);
                    llNotice.setVisibility(View.VISIBLE);
                }
                tvName.setText(VTextNull.getIsEmpty(mData1.get(0).getStock()));
                tvCompany.setText(VTextNull.getIsEmpty(mData1.get(0).getSupplierName()));
                tvTime.setText(VTextNull.getIsEmpty(mData1.get(0).getReservedDate()));
                tvNotice.setText(VTextNull.getIsEmpty(mData1.get(0).getRemark()));

                final String packageId = mData1.get(0).getId();
                // supplyDate is epoch milliseconds, so m below is the fractional day count up to
                // currentTime; e.g. 45 hours gives 162000000 / 3600 / 1000 / 24 = 1.875.
                long supplyDate = mData1.get(0).getSupplyDate();
                final int sourceType1 = sourceType;
                // days elapsed since the supply date
                final double m = (double) (currentTime - supplyDate) / 3600 / 1000 / 24;
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With userType 1, an entry whose reserved is exactly 1 and whose age
                        // exceeds 30 days opens RetentinDetailActivity; any other entry opens the
                        // edit screen with supplier name and day. Other user types always get the
                        // detail screen.
                        if (sourceType1 == 1) {
                            if (1 == mData1.get(0).getReserved() && m > 30) {
                                Intent intent = new Intent(mContext, RetentinDetailActivity.class);
                                intent.putExtra("packageId", packageId);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, RetentionEditActivity.class);
                                intent.putExtra("packageId", packageId);
                                intent.putExtra("supplierName", VTextNull.getIsEmpty(mData1.get(0).getSupplierName()));
                                intent.putExtra("day", day);
                                mContext.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mContext, RetentinDetailActivity.class);
                            intent.putExtra("packageId", packageId);
                            mContext.startActivity(intent);
                        }

                    }
                });
                holder.llLunch.addView(ll);
            }
        }


        //将需要的参数隐藏保存在TAG中
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    /**
     * 返回两个时间相差的天数（date2 - date1）
     *
     * @param date1 较早的时间
     * @param date2 较晚的时间
     * @return 相差天数
     */

    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // The millisecond gap is divided by 86,400,000 and cast to int, so partial days are
        // dropped: 36 hours gives 1, and a date2 before date1 gives a negative count.
        int days = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
        return days;
    }

    /**
     * Holds the header row (llEat, tvEat) and the container llLunch that receives one inflated row
     * per entry.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llEat;
        private TextView tvEat;
        private LinearLayout llLunch;

        public MyViewHolder(View itemView) {
            super(itemView);
            llEat = (LinearLayout) itemView.findViewById(R.id.ll_retention_eat);
            tvEat = (TextView) itemView.findViewById(R.id.tv_retention_eat);
            llLunch = (LinearLayout) itemView.findViewById(R.id.ll_item_lunch);

        }
    }
}
