/*
 * Lists warning reports. setData shares the caller's list, and create inflates
 * adapter_report_item. Bind writes the name and creation time, shows the red dot when readStat is
 * 0, and tags the row with its position for the caller's click handling.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.WarnReportBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * 预警报告列表：报告名称、生成时间，未读（readStat 为 0）的报告显示红点。
 * 行点击由调用方通过 setOnItemClickListener 处理。
 */
public class WarnReportAdapter extends VBaseRecylerAdapter<WarnReportAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Empty until setData, so the count is 0 before data arrives.
     */
    private ArrayList<WarnReportBean.DataBean.DataListBean> mList = new ArrayList<>();

    public WarnReportAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 按引用保存调用方的列表，调用后需 notifyDataSetChanged
     */
    public void setData(ArrayList<WarnReportBean.DataBean.DataListBean> list) {
        this.mList = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_report_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        WarnReportBean.DataBean.DataListBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // The time is an already formatted string and is shown unchanged.
        holder.tvTime.setText(bean.getCreateTimeStr());
        // readStat is an int here, unlike NoticeAdapter's string check. Any value other than 0
        // hides the dot with INVISIBLE, which keeps its space.
        holder.ivRound.setVisibility(bean.getReadStat() == 0 ? View.VISIBLE : View.INVISIBLE);
        // Refreshed on each bind so the tag matches the position this view shows.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;// 报告名称
        private TextView tvTime;// 生成时间
        private ImageView ivRound;// 未读红点

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_report_item_name);
            tvTime = (TextView) view.findViewById(R.id.tv_report_item_time);
            ivRound = (ImageView) view.findViewById(R.id.iv_report_item_round);
        }
    }
}
