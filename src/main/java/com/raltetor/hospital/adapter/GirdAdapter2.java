/*
 * Shows one name per grid cell from a list of TwonStudyBean.DataBean held by reference. getView
 * inflates a cell only when no recycled view is given and caches its TextView as the view's tag.
 * On reuse it reads that tag back, so each bind costs a single setText.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.TwonStudyBean;

import java.util.ArrayList;

/**
 * 发布通知页的接收方网格：每格显示一个已选接收方（区县或学校）的名称。
 */
public class GirdAdapter2 extends BaseAdapter {

    private Context mContext;
    private ArrayList<TwonStudyBean.DataBean> mList;

    public GirdAdapter2(Context context, ArrayList<TwonStudyBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 按引用替换列表，调用方需自行 notifyDataSetChanged
     */
    public void setList(ArrayList<TwonStudyBean.DataBean> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size and get are called on it directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gird_adapter2_item, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_gird2_item_name);
            // The tag lets the else branch skip findViewById on recycled cells.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        // The name is set on every bind, because a recycled cell still shows the text of its
        // previous row.
        tvName.setText(mList.get(position).getName());
        return convertView;
    }
}
