/*
 * Shows a list of school entries, each row giving the entry's name beside a fixed primary-school
 * label; rows come from setData and are bound by position.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.TwonStudyBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class SearchShoolAdapter extends VBaseRecylerAdapter<SearchShoolAdapter.ViewHolder> {

    /**
     * Empty until setData replaces it with the caller's list.
     */
    private ArrayList<TwonStudyBean.DataBean> list = new ArrayList<>();
    private Context mContext;

    public SearchShoolAdapter(Context context) {
        this.mContext = context;

    }

    public void setData(ArrayList<TwonStudyBean.DataBean> list) {
        this.list = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_school_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).getName());
        // The label is the same constant text for every row; it is not read from the bean.
        holder.school.setText("小学");
        // Unlike SearchAdapter, the tag here is the Integer position, so readers of the tag must
        // look up the bean in the list themselves.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView school;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.item_name);
            school = (TextView) view.findViewById(R.id.tv_s);
        }
    }
}
