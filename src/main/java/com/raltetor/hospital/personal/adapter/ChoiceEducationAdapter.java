/*
 * A RecyclerView adapter that lists the names of education committee entries through
 * VBaseRecylerAdapter's hooks. onCreateDataViewHolder inflates a row, onBindDataViewHolder writes
 * the name at that position, and getItemCountNum reports how many rows there are. setData stores
 * the caller's list itself rather than a copy.
 */
package com.raltetor.hospital.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.RetroSpectBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class ChoiceEducationAdapter extends VBaseRecylerAdapter<ChoiceEducationAdapter.MyViewHolder> {
    private final Context mContext;
    private ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> mData = new ArrayList<>();

    public ChoiceEducationAdapter(Context context) {
        super();
        mContext = context;
    }

    public void setData(ArrayList<RetroSpectBean.DataBean.EduCommitteeDtoListBean> datas) {
        mData = datas;

    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_choice_education, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(final MyViewHolder holder, int position) {
        // A null name is shown as an empty string.
        holder.textView.setText(mData.get(position).getName() == null ? "" : mData.get(position).getName());
        // The row view carries its adapter position as its tag.
        holder.itemView.setTag(position);

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_choice_education);
        }
    }

    @Override
    protected int getItemCountNum() {
        // Until setData is called, mData is an empty list, so the adapter shows zero rows.
        return mData.size();
    }
}
