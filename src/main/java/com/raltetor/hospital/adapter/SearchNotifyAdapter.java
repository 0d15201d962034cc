/*
 * Lists notice search results in a RecyclerView using the home item layout, showing a title,
 * creator name, date and picture. setData stores the result list and getItemCountNum reports its
 * size. Each bind copies one bean's fields into the holder and has Glide load its picture.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.SearchTypeInfo;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

public class SearchNotifyAdapter extends VBaseRecylerAdapter<SearchNotifyAdapter.ViewHolder>{


    /**
     * Stays empty until setData, so the adapter shows no rows; setData keeps the caller's list
     * rather than a copy.
     */
    private List<SearchTypeInfo.DataBean.ResultsBean> mList = new ArrayList<>();
    private Context mContext;

    public SearchNotifyAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SearchTypeInfo.DataBean.ResultsBean> list) {
        mList = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        holder.tvContent.setText(mList.get(position).getTitle());
        holder.tvName.setText(mList.get(position).getCreateAdminName());
        holder.tvDate.setText(mList.get(position).getDate());
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than the screen's. A failed load shows the noneimageview image, and
        // crossFade fades the loaded picture in.
        Glide.with(mContext.getApplicationContext())
                .load(mList.get(position).getPic())
                .error(R.mipmap.noneimageview)
                .fitCenter()
                .crossFade()
                .into(holder.imageView);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    /**
     * Holds the four views looked up once per inflated item, so each bind avoids repeated
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvContent;
        private TextView tvName;
        private ImageView imageView;
        public ViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tv_home_item_content);
            tvName = (TextView) view.findViewById(R.id.tv_home_item_name);
            tvDate = (TextView) view.findViewById(R.id.tv_home_item_date);
            imageView = (ImageView) view.findViewById(R.id.iv_home_item_icon);
        }
    }
}
