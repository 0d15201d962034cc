/*
 * Shows warning messages in a RecyclerView with a title, message text, creation time and a round
 * dot. setData stores the list and getItemCountNum reports its size. Each bind fills one row and
 * sets the dot from the message's read state.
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
import com.raltetor.hospital.bean.WarnMessageBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class WarnMessageAdapter extends VBaseRecylerAdapter<WarnMessageAdapter.ViewHolder> {
    /**
     * Empty until setData; setData keeps the caller's list object.
     */
    private ArrayList<WarnMessageBean.DataBean.DataListBean> list = new ArrayList<>();
    private Context mContext;

    public WarnMessageAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<WarnMessageBean.DataBean.DataListBean> list) {
        this.list = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        holder.tvContent.setText(list.get(position).getMessage());
        holder.tvHour.setText(list.get(position).getCreateTimeStr());
        holder.tvName.setText(list.get(position).getTitle());
        // A read state of 0 shows the dot; any other value hides it with INVISIBLE, which keeps
        // its space so the row layout does not shift.
        if(list.get(position).getReadStat()==0){
            holder.ivRound.setVisibility(View.VISIBLE);
        }else{
            holder.ivRound.setVisibility(View.INVISIBLE);
        }
        // The tag is the Integer position, not the bean.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    /**
     * Caches the row's views, so each bind reuses them instead of searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvHour;
        private TextView tvContent;
        private TextView tvName;
        private ImageView ivRound;


        public ViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tv_home_item_content);
            tvName = (TextView) view.findViewById(R.id.tv_home_item_name);
            ivRound = (ImageView) view.findViewById(R.id.round);
            tvHour = (TextView) view.findViewById(R.id.tv_home_item_hour);

        }
    }
}
