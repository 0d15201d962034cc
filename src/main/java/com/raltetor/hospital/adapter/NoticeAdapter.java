/*
 * Shows notices through the base adapter's create, bind and count hooks. setData swaps in the
 * caller's list. onCreateDataViewHolder inflates adapter_notice_item. onBindDataViewHolder fills
 * the title, sender and date and toggles the unread dot. Each bound row stores its position as the
 * itemView tag, so a click handler can map the row back to mList.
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
import com.raltetor.hospital.bean.NoticeBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * 通知列表（通知页和通知搜索页）：标题、发送方、日期，未读的通知显示红点。
 * 行点击由调用方通过 setOnItemClickListener 处理。
 */
public class NoticeAdapter extends VBaseRecylerAdapter<NoticeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Empty until setData, so no rows show before data arrives.
     */
    private ArrayList<NoticeBean.DataBean.ResultsBean> mList = new ArrayList<>();

    public NoticeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 按引用保存调用方的列表，调用后需 notifyDataSetChanged
     */
    public void setData(ArrayList<NoticeBean.DataBean.ResultsBean> list) {
        this.mList = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notice_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Values go straight to setText, with no null substitution as in the supplier adapter.
        NoticeBean.DataBean.ResultsBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvName.setText(bean.getCreateName());
        holder.tvDate.setText(bean.getCreateDate());
        // 阅读状态 "0" 为未读
        holder.ivRound.setVisibility("0".equals(bean.getReadstat()) ? View.VISIBLE : View.INVISIBLE);
        // The tag is refreshed on every bind, so a recycled view never keeps an earlier row's
        // index.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;// 标题
        private TextView tvName;// 发送方
        private TextView tvDate;// 日期
        private ImageView ivRound;// 未读红点

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_notice_item_title);
            tvName = (TextView) view.findViewById(R.id.tv_notice_item_name);
            tvDate = (TextView) view.findViewById(R.id.tv_notice_item_date);
            ivRound = (ImageView) view.findViewById(R.id.iv_notice_item_round);
        }
    }
}
