/*
 * Lists the licences of one unit, each row showing the licence name followed by a full-width
 * colon, then its number. Rows without a number hide their tappable area and divider. Rows with a
 * number open ImageWebviewActivity with the licence picture and name when tapped. Data arrives
 * through setData and is read by position at both bind and click time.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.activities.ImageWebviewActivity;
import com.raltetor.hospital.bean.UnitDetailBean;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class UnitDetailAdapter extends VBaseRecylerAdapter<UnitDetailAdapter.MyViewholder> {
    private ArrayList<UnitDetailBean.DataBean.ProLicenseDtoListBean> list = new ArrayList<>();
    private Context mContext;

    public UnitDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<UnitDetailBean.DataBean.ProLicenseDtoListBean> list) {
        this.list = list;
    }

    @Override
    protected MyViewholder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_unit_item, parent, false);
        MyViewholder holder = new MyViewholder(view);
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(final MyViewholder holder, final int position) {
        // The colon is the full-width form, unlike the ASCII colon used in SupplierAdapter's
        // licence rows.
        holder.name.setText(list.get(position).getLicName() + "：");
        holder.number.setText(list.get(position).getLicNo());
        // The licence bean is stored as the tag, so readers of the item view get its data.
        holder.itemView.setTag(list.get(position));
        if (VStringUtil.isEmpty(list.get(position).getLicNo())) {
            // GONE removes the area and the divider from the layout, so a listener left from an
            // earlier binding of this holder cannot be reached.
            holder.ll_unit.setVisibility(View.GONE);
            holder.view1.setVisibility(View.GONE);
        } else {
            holder.ll_unit.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each bind, so the captured position always
            // belongs to the row now shown.
            holder.ll_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImageWebviewActivity.class);
                    intent.putExtra("pic", list.get(position).getLicPic());
                    intent.putExtra("picName", list.get(position).getLicName());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView number;
        private LinearLayout ll_unit;
        private View view1;

        public MyViewholder(View view) {
            super(view);
            ll_unit = (LinearLayout) view.findViewById(R.id.ll_unit_business);
            name = (TextView) view.findViewById(R.id.tv_unit_item_name);
            number = (TextView) view.findViewById(R.id.tv_unit_item_number);
            view1 = view.findViewById(R.id.unit_item_view);
        }
    }
}
