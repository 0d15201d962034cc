/*
 * Shows a grid or list of photo URLs, loading each into an ImageView with Glide. setData stores
 * the URL strings for display and builds a parallel list of LocImageInfo entries, each with true
 * as its second argument. Tapping any photo starts ShowImage with the whole LocImageInfo list, the
 * constant 1 as "position", image type true and a fixed title.
 */
package com.raltetor.hospital.kitchen_waste.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.LocImageInfo;
import com.raltetor.hospital.check.activity.ShowImage;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class KitchenDetailAdapter extends VBaseRecylerAdapter<KitchenDetailAdapter.MyViewHolder> {

    /**
     * mList drives binding and the item count; mData is only sent to ShowImage.
     */
    private ArrayList<String>         mList = new ArrayList<>();
    private ArrayList<LocImageInfo> mData = new ArrayList<LocImageInfo>();
    private Context                   mContext;

    public KitchenDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<String> data) {
        // Keeps the caller's list object, so later changes to that list reach the adapter.
        mList = data;
        for (int i = 0; i < data.size(); i++) {
            mData.add(new LocImageInfo(data.get(i), true));
        }
    }

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_kitchen_detail, parent,
                false);
        return new MyViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, final int position) {
        // If a URL fails to load, the unit_error image is shown in its place.
        Glide.with(mContext)
                .load(mList.get(position))
                .error(R.mipmap.unit_error)
                .into(holder.ivPhoto);
        holder.itemView.setTag(position);

        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowImage.class);
                intent.putExtra("position", 1);
                // The full list is sent, not only the tapped item.
                intent.putExtra("imageList", mData);
                intent.putExtra("imageType", true);
                intent.putExtra("titleName", "单据照片");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemCountNum() {
        // Zero before setData, since mList starts as an empty list.
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_detail_kitchen);
        }
    }
}
