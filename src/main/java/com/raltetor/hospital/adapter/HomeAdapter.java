/*
 * Shows health education items in a RecyclerView, each with an image, title, author name and date.
 * Tapping a row opens NotificationTellDetail with that item's fields. setData swaps in the list,
 * and the base adapter's hooks inflate adapter_home_item, bind each row by position and report the
 * count from that same list.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.NotificationTellDetail;
import com.raltetor.hospital.bean.HomeBean;
import com.raltetor.hospital.utils.ImageloaderUtils;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class HomeAdapter extends VBaseRecylerAdapter<HomeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Empty until setData runs; the list passed in is kept by reference, not copied.
     */
    private ArrayList<HomeBean.DataBean.HealthEduInformationListBean.ResultsBean> mData = new ArrayList<>();


    public HomeAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<HomeBean.DataBean.HealthEduInformationListBean.ResultsBean> data) {
        mData = data;
    }

    @Override
    protected HomeAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_item, parent, false);
        return new HomeAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(HomeAdapter.ViewHolder holder, final int position) {
        // Loads the item picture into the icon with the noneimageview drawable as placeholder.
        ImageloaderUtils.showImgaeWithPh(mData.get(position).getPic(), holder.ivIcon,R.mipmap.noneimageview);
        // Adding an empty string turns a null title into the text "null" instead of passing null
        // to setText.
        holder.tvContent.setText(mData.get(position).getTitle() + "");
        holder.tvName.setText(mData.get(position).getCreateAdminName());
        holder.tvDate.setText(mData.get(position).getDate() + "");
        // The bean is kept as the row tag so holders of the item view can reach its data.
        holder.itemView.setTag(mData.get(position));

        // Only the inner linear layout takes clicks, and the handler reads mData at click time by
        // the captured position.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NotificationTellDetail.class);
                Bundle bundle = new Bundle();
                // Uses the same keys and types as EventReportAdapter sends, so
                // NotificationTellDetail reads a single format from both adapters.
                bundle.putString("title", mData.get(position).getTitle());
                bundle.putString("createAdminName", mData.get(position).getCreateAdminName());
                bundle.putString("date", mData.get(position).getDate());
                bundle.putString("content", mData.get(position).getContent());
                bundle.putInt("type", mData.get(position).getType());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemCountNum() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;// 内容
        private TextView tvName;// 名称
        private TextView tvDate;// 日期
        private ImageView ivIcon;// 图标
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_home_item_content);
            tvName = (TextView) itemView.findViewById(R.id.tv_home_item_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_home_item_date);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_home_item_icon);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_home_item);
        }
    }
}
