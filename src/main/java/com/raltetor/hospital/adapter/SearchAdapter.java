/*
 * Shows school search results in a RecyclerView, one row per result bean, with the school name and
 * a round marker. The caller stores the query with setParam and the rows with setData.
 * onBindDataViewHolder reads both at bind time: it colours the first match of the query inside
 * each name, and it shows the marker only when the result has a package id.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.SearchSchoolBean;
import com.xy.util.VStringUtil;

import java.util.ArrayList;

import ssit.com.commonlibrary.base.VBaseRecylerAdapter;

//搜索界面结果的adapter
public class SearchAdapter extends VBaseRecylerAdapter<SearchAdapter.ViewHolder>{


    /**
     * Starts empty, so getItemCountNum returns 0 before setData is called; setData swaps in the
     * caller's own list object.
     */
    private ArrayList<SearchSchoolBean.DataBean.ResultsBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Query to highlight; while VStringUtil.isEmpty reports it empty, names are shown plain.
     */
    private String nameSearch;
    public SearchAdapter(Context context) {
        this.mContext = context;
    }

    public void setParam(String nameSearch){
        this.nameSearch = nameSearch;
    }
    public void setData(ArrayList<SearchSchoolBean.DataBean.ResultsBean> list){
        this.list = list;
    }
    @Override
    protected ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, final int position) {
        // A null school name becomes an empty string, so SpannableString and contains always get a
        // non-null value.
        String name1 = list.get(position).getSchoolName() == null ? "" : list.get(position).getSchoolName();
        if(VStringUtil.isEmpty(nameSearch)){
            holder.name.setText(name1);
        }else {
            Spannable span = new SpannableString(name1);
            // contains is case-sensitive and indexOf finds only the first match; for the name
            // "North Primary" and the query "Prim", the coloured span covers indices 6 to 10.
            if(name1.contains(nameSearch)){
                // 高亮搜索关键字
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.holo__yellow_light)), name1.indexOf(nameSearch), name1.indexOf(nameSearch) + nameSearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.name.setText(span);
        }
        // The row's bean is stored as the view tag, so code reading the item view can reach its
        // data.
        holder.itemView.setTag(list.get(position));
        if(VStringUtil.isEmpty(list.get(position).getPackageId())){
            // INVISIBLE rather than GONE keeps the marker's space, so names line up whether or not
            // the marker shows.
            holder.ivRound.setVisibility(View.INVISIBLE);
        }else{
            holder.ivRound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemCountNum() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView ivRound;
        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_search_item_name);
            ivRound = (ImageView) view.findViewById(R.id.round);
        }
    }
}
