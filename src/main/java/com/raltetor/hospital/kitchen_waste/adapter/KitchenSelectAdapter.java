/*
 * Shows a list of strings, one per row, each in a single TextView.
 */
package com.raltetor.hospital.kitchen_waste.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltetor.hospital.R;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class KitchenSelectAdapter extends VBaseRecylerAdapter<KitchenSelectAdapter.MyViewHolder> {

    /**
     * Empty until setData, so the count starts at zero.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private Context mContext;

    public KitchenSelectAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<String> data) {
        // Keeps the caller's list itself; the adapter sees later changes to it only when rows are
        // rebound.
        mList = data;
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_kitchen_select,
                parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, int position) {
        // The row text is the string at the same index.
        holder.tvName.setText(mList.get(position));
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_select_name);
        }
    }
}
