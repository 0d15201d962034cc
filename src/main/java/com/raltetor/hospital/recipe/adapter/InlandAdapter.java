/*
 * Feeds a weekly menu's dish list into RecyclerView rows that show each dish's image, name and
 * meal type. The base adapter asks for rows through onCreateDataViewHolder, onBindDataViewHolder
 * and getItemCountNum. All three read the list last passed to setData.
 */
package com.raltetor.hospital.recipe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.recipe.bean.DishesListBean;
import com.raltetor.hospital.utils.ImageloaderUtils;

import java.util.ArrayList;
import java.util.List;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

/**
 * 一周菜谱页的菜品列表：菜品图片、菜名和餐次。
 */
public class InlandAdapter extends VBaseRecylerAdapter<InlandAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so the count is 0 before any data arrives.
     */
    private List<DishesListBean> mList = new ArrayList<>();

    public InlandAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 按引用保存调用方的列表，调用后需 notifyDataSetChanged
     */
    public void setData(List<DishesListBean> list) {
        this.mList = list;
    }

    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_inland_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        DishesListBean bean = mList.get(position);
        // Rows are recycled, so the image, both texts and the tag are reset on every bind; null
        // names become empty strings so that old text is cleared.
        ImageloaderUtils.showImgaeWithPh(bean.getDishesImage(), holder.ivIcon, R.mipmap.cook_default);
        holder.tvName.setText(bean.getDishesName() == null ? "" : bean.getDishesName());
        holder.tvType.setText(bean.getCaterTypeName() == null ? "" : bean.getCaterTypeName());
        // Tags the row view with the position it was bound at, for code that reads the tag later.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getItemCountNum() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;// 菜品图片
        private TextView tvName;// 菜名
        private TextView tvType;// 餐次

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused for every row that holder is bound
            // to.
            ivIcon = (ImageView) view.findViewById(R.id.iv_inland_item_icon);
            tvName = (TextView) view.findViewById(R.id.tv_inland_item_name);
            tvType = (TextView) view.findViewById(R.id.tv_inland_item_type);
        }
    }
}
