/*
 * Lists kitchen waste pickup records, one row per DataBean, with a key line and a pickup date
 * line. The key line depends on the "userType" preference, read on each bind. The value 1 shows
 * the recycler number followed by 桶, and any other value, including the default 0, shows the
 * school name after a 项目点 label. The date comes from getRecyclerDate, formatted by TimeUtils with
 * the pattern yyyy-MM-dd, and each shown value is passed through VTextNull.getIsEmpty first.
 */
package com.raltetor.hospital.kitchen_waste.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.kitchen_waste.bean.KitchenList;
import com.raltetor.hospital.warning.utils.TimeUtils;
import com.xy.util.VPreferenceUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;
import ssit.com.commonlibrary.view.common.VTextNull;

public class KitchenListAdapter extends VBaseRecylerAdapter<KitchenListAdapter.MyViewHolder> {

    /**
     * Starts empty so the count is zero until setData is called.
     */
    private ArrayList<KitchenList.DataBean> mList = new ArrayList<>();
    private Context                         mContext;

    public KitchenListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<KitchenList.DataBean> data) {
        // Stores the caller's list itself rather than a copy.
        mList = data;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_kitchen_list,
                parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, int position) {
        // Read on every bind, so rows bound after a change of user type use the new value.
        int type = (int) VPreferenceUtils.get(mContext, "userType", 0);
        if (type == 1) {
            holder.tvKey.setText(VTextNull.getIsEmpty(mList.get(position).getRecyclerNumber()) + "桶");
        } else {
            holder.tvKey.setText("项目点： " + VTextNull.getIsEmpty(mList.get(position).getSchoolName()));
        }
        holder.tvValue.setText("回收日期："
                + VTextNull.getIsEmpty(TimeUtils.longToStringTime("yyyy-MM-dd", mList.get(position).getRecyclerDate())));

        // Stores the row position on the item view.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvKey;
        private TextView tvValue;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvKey = (TextView) itemView.findViewById(R.id.tv_list_adapter_key);
            tvValue = (TextView) itemView.findViewById(R.id.tv_list_adapter_value);
        }
    }
}
