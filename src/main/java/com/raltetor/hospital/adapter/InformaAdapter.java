/*
 * Shows message categories in a RecyclerView. Each row has a count, a name, and an icon picked by
 * row position from a fixed array of three icons. setData installs the list that binding and
 * counting read from.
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
import com.raltetor.hospital.bean.InformaNumBean;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class InformaAdapter extends VBaseRecylerAdapter<InformaAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<InformaNumBean.DataBean> list = new ArrayList<>();
    /**
     * Icons by row index: row 0 shows ed_notice, row 1 shows wa_message and row 2 shows wa_report.
     */
    int[] mImage = new int[]{R.mipmap.ed_notice, R.mipmap.wa_message, R.mipmap.wa_report};

    public InformaAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<InformaNumBean.DataBean> data) {
        list = data;
    }

    @Override
    protected InformaAdapter.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.informa_adapter_item, parent,false);
        return new InformaAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(InformaAdapter.ViewHolder holder, final int position) {
        // The count gets the 条 suffix, so a count of 5 shows as 5条.
        holder.tvNumber.setText(list.get(position).getMessageCount() + "条");
        holder.tvName.setText(list.get(position).getMessageName());

        for (int i = 0; i < mImage.length; i++) {
            // The icon comes from the row position, so row 1 shows wa_message.
            holder.ivRound.setImageResource(mImage[position]);
        }

        // The tag holds the Integer position rather than the bean.
        holder.itemView.setTag(position);

    }

    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivRound;
        private TextView tvNumber, tvName;

        public ViewHolder(View itemView) {
            super(itemView);

            tvNumber = (TextView) itemView.findViewById(R.id.toast_number_Tv);
            tvName = (TextView) itemView.findViewById(R.id.name_Tv);
            ivRound = (ImageView) itemView.findViewById(R.id.icon_Iv);
        }
    }
}
