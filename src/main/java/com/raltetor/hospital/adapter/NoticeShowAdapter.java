/*
 * Lists notice announcements and health-education items. setData replaces the list by reference,
 * and create inflates adapter_notice_show_item. Bind writes the title, publisher and date into the
 * three text views and tags the row with its position for the caller's click handling.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.ToastBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * 通知公告、健康教育列表：标题、发布人、日期。行点击由调用方通过 setOnItemClickListener 处理。
 */
public class NoticeShowAdapter extends VBaseRecylerAdapter<NoticeShowAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Empty until setData, so the count is 0 before data arrives.
     */
    private ArrayList<ToastBean.DataBean.ResultsBean> mList = new ArrayList<>();

    public NoticeShowAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 按引用保存调用方的列表，调用后需 notifyDataSetChanged
     */
    public void setData(ArrayList<ToastBean.DataBean.ResultsBean> list) {
        this.mList = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notice_show_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        ToastBean.DataBean.ResultsBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The publisher comes from createAdminName and the date from an already formatted string;
        // neither is changed here.
        holder.tvName.setText(bean.getCreateAdminName());
        holder.tvDate.setText(bean.getDate());
        // Set on each bind so the tag always matches the position this view currently shows.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;// 标题
        private TextView tvName;// 发布人
        private TextView tvDate;// 日期

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_notice_show_title);
            tvName = (TextView) view.findViewById(R.id.tv_notice_show_name);
            tvDate = (TextView) view.findViewById(R.id.tv_notice_show_date);
        }
    }
}
