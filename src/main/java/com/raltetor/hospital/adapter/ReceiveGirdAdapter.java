/*
 * Shows a list of strings as grid cells inflated from gird_adapter, one text per cell. setList
 * swaps in the caller's list by reference, and each bind reads the entry at its own position. A
 * null entry hides the cell's container instead of showing text, so the list can keep empty slots
 * without shifting the other cells.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class ReceiveGirdAdapter extends VBaseRecylerAdapter<ReceiveGirdAdapter.ViewHolder> {
    private ArrayList<String> list = new ArrayList<>();
    private Context mContext;

    public ReceiveGirdAdapter(Context context) {

        mContext = context;

    }

    /**
     * Stores the list itself; the grid is not refreshed until the caller notifies the adapter.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gird_adapter,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // A null entry hides the container. This check is the only place that changes its
        // visibility.
        if(list.get(position) == null){
            holder.relat.setVisibility(View.GONE);
        }else{
            holder.relat.setVisibility(View.VISIBLE);
            holder.tvName.setText(list.get(position));
        }

        // A hidden cell keeps whatever text it had from an earlier row, because only the container
        // is hidden.
        holder.itemView.setTag(position);

    }


    @Override
    protected int getItemCountNum() {
        return list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{



        public TextView tvName;
        public RelativeLayout relat;


        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_adapter_item_name);
            relat = (RelativeLayout) view.findViewById(R.id.re);
        }
    }
}
