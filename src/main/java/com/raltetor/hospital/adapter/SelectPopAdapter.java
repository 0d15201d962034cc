/*
 * Feeds a popup list that shows either committee entries or level entries, never both. setData
 * supplies both lists. Whenever the committee list is empty, getItemCountNum and
 * onBindDataViewHolder both switch to the level list. Each row shows the chosen bean's label and
 * carries that bean as its tag.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.RetroSpectBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class SelectPopAdapter extends VBaseRecylerAdapter<SelectPopAdapter.MyViewHolder> {
    private ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> list = new ArrayList<>();
    private ArrayList<RetroSpectBean.DataBean.LevelListBean> listLevel = new ArrayList<>();
    private Context mContext;

    public SelectPopAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> list,
                        ArrayList<RetroSpectBean.DataBean.LevelListBean> listLevel) {
        this.list = list;
        this.listLevel = listLevel;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with no parent means the item root's layout parameters are not resolved
        // against the RecyclerView.
        View view = View.inflate(mContext, R.layout.layout_select_popitem_adapter, null);

        MyViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, int position) {
        // This test must match the one in getItemCountNum, or positions would index the wrong
        // list; a null list passed to setData throws a NullPointerException here.
        if (list.size() == 0) {
            holder.name.setText(listLevel.get(position).getValue());
            holder.itemView.setTag(listLevel.get(position));
        } else {
            holder.name.setText(list.get(position).getName());
            holder.itemView.setTag(list.get(position));
        }
    }

    @Override
    protected int getItemCountNum() {
        if (list.size() == 0) {
            return listLevel.size();
        } else {
            return list.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_pop_item_name);
        }
    }
}
