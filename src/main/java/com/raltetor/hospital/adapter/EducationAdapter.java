package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.NoticeBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * Binds notice results to rows; the unread dot is driven only by task type 0 items with a non-null
 * read state.
 */
public class EducationAdapter extends VBaseRecylerAdapter<EducationAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<NoticeBean.DataBean.ResultsBean> list = new ArrayList<>();

    public EducationAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up here; a null list makes
     * the item count throw.
     */
    public void setData(ArrayList<NoticeBean.DataBean.ResultsBean> data) {
        list = data;
    }

    @Override
    protected EducationAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_education_item, parent, false);
        return new EducationAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(EducationAdapter.ViewHolder holder, final int position) {
        holder.tvContent.setText(list.get(position).getTitle());
        holder.tvName.setText(list.get(position).getCreateName());
        holder.tvDate.setText(list.get(position).getCreateDate());

        // Rows of other task types, or with a null read state, never touch the dot, so a recycled
        // row keeps whatever visibility its last bind left.
        if (list.get(position).getTaskType() == 0) {
            if (list.get(position).getReadstat() != null) {
                // Read state "0" shows the dot; any other non-null value hides it but keeps its
                // space.
                if (list.get(position).getReadstat().equals("0")) {
                    holder.ivRound.setVisibility(View.VISIBLE);
                } else {
                    holder.ivRound.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The tag holds the adapter position, not the bean.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;// 内容
        private TextView tvName;// 名称
        private TextView tvDate;// 日期
        private TextView tvHour; //小时
        private ImageView ivRound;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_home_item_content);
            tvName = (TextView) itemView.findViewById(R.id.tv_home_item_name);
            tvDate = (TextView) itemView.findViewById(R.id.tv_home_item_date);
            ivRound = (ImageView) itemView.findViewById(R.id.round);
            tvHour = (TextView) itemView.findViewById(R.id.tv_home_item_hour);
        }
    }

}
