/*
 * Lists licenses as rows of the school_detail_item layout, each row showing a license name and
 * number. setData swaps in the caller's list by reference, and each bind reads the entry at its
 * position. A tap on a row's container opens ImageWebviewActivity with the license picture as
 * "pic" and its name as "picName".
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
import com.raltetor.hospital.bean.SchoolDetailBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class SchoolDeatilAdapter extends VBaseRecylerAdapter<SchoolDeatilAdapter.MyViewHolder> {

    private ArrayList<SchoolDetailBean.LicenseDtoListBean> mData = new ArrayList<>();
    private final Context mContext;

    public SchoolDeatilAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the list itself; rows are not redrawn until the caller notifies the adapter.
     */
    public void setData(ArrayList<SchoolDetailBean.LicenseDtoListBean> licenseDtoListBeen) {
        mData = licenseDtoListBeen;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.school_detail_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, final int position) {
        // Each bind sets both texts, with null turned into an empty string, so a recycled row
        // never shows the previous license's values.
        holder.tvName.setText(mData.get(position).getLicName()==null?"":mData.get(position).getLicName());
        holder.tvNo.setText(mData.get(position).getLicNo()!=null?mData.get(position).getLicNo():"");
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the raw values, so a null name reaches the activity as null
                // rather than the empty text shown in the row.
                Intent intent = new Intent(mContext, ImageWebviewActivity.class);
                intent.putExtra("pic", mData.get(position).getLicPic());
                intent.putExtra("picName", mData.get(position).getLicName());
                mContext.startActivity(intent);
            }
        });

        // The tag is the position at bind time.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mData.size();
    }

    /**
     * Holds the container and the two text views, found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private LinearLayout mLinearLayout;
        private TextView tvNo;
        public MyViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_school_detail);
            tvName = (TextView) itemView.findViewById(R.id.tv_school_name);
            tvNo = (TextView) itemView.findViewById(R.id.tv_school_no);
        }
    }
}
