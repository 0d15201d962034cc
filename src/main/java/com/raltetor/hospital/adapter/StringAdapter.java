/*
 * Shows history keywords, one string per row. setData shares the caller's list, and bind writes
 * the string and tags the row with its position. Because the list is shared, clearing it in the
 * caller and calling notifyDataSetChanged empties the view.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * 搜索历史列表：每行一条历史关键字。行点击由调用方通过 setOnItemClickListener 处理。
 */
public class StringAdapter extends VBaseRecylerAdapter<StringAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The empty default keeps getItemCountNum at 0 before setData.
     */
    private ArrayList<String> mList = new ArrayList<>();

    public StringAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 按引用保存调用方的列表，调用方清空或改动后需 notifyDataSetChanged
     */
    public void setData(ArrayList<String> list) {
        this.mList = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_string_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
        // A click handler can read this tag and use mList.get(tag) to get the keyword back.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_string_item);
        }
    }
}
