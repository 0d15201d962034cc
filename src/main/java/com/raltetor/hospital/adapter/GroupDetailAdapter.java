/*
 * Lists licence entries in a RecyclerView, each row showing a licence's name and number. Tapping a
 * row that has a number opens ImageWebviewActivity with the licence picture. setData installs the
 * list, and the base adapter's overridden hooks create, bind and count rows from it. Rows whose
 * number is empty are hidden.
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
import com.raltetor.hospital.activities.ImageWebviewActivity;
import com.raltetor.hospital.bean.GroupDetail;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class GroupDetailAdapter extends VBaseRecylerAdapter<GroupDetailAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty so counting works before setData runs; setData replaces the reference.
     */
    private ArrayList<GroupDetail.DataBean.ProLicenseDtoListBean> mData = new ArrayList<>();


    public GroupDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<GroupDetail.DataBean.ProLicenseDtoListBean> data) {
        mData = data;
    }

    @Override
    protected GroupDetailAdapter.MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_unit_item, parent, false);
        return new GroupDetailAdapter.MyViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(GroupDetailAdapter.MyViewHolder holder, final int position) {
        holder.name.setText(mData.get(position).getLicName());
        holder.number.setText(mData.get(position).getLicNo());
        // The bean is stored as the row tag, so code holding the item view can reach the row's
        // data.
        holder.itemView.setTag(mData.get(position));

        // When VStringUtil.isEmpty reports the licence number empty, both the clickable row and
        // its divider view are hidden and no click handler is added.
        if (VStringUtil.isEmpty(mData.get(position).getLicNo())) {
            holder.ll_unit.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
        } else {
            holder.ll_unit.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.ll_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the picture under the key pic and the licence name under picName to
                    // the viewer screen.
                    Intent intent = new Intent(mContext, ImageWebviewActivity.class);
                    intent.putExtra("pic", mData.get(position).getLicPic());
                    intent.putExtra("picName", mData.get(position).getLicName());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getItemCountNum() {
        // The row count comes straight from mData, so an empty list shows no data rows.
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_unit;
        private TextView name;// 名称
        private TextView number;
        private View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_unit = (LinearLayout) itemView.findViewById(R.id.ll_unit_business);
            name = (TextView) itemView.findViewById(R.id.tv_unit_item_name);
            number = (TextView) itemView.findViewById(R.id.tv_unit_item_number);
            view=itemView.findViewById(R.id.unit_item_view);
        }
    }
}
