/*
 * Feeds a grid through BaseAdapter. Count, item and id come straight from the list given at
 * construction, and getView shows each user's name. The list is held by reference, so callers
 * change the selection on that list and then notify the adapter.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.UsersBean;

import java.util.ArrayList;

/**
 * 组织架构页底部的已选人员网格：每格显示一个已选用户的名字。
 */
public class OrigSelectAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must not be null: getCount calls size on it directly.
     */
    private ArrayList<UsersBean> mList;

    public OrigSelectAdapter(Context context, ArrayList<UsersBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when an earlier user is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        // A new view stores its TextView as the tag and a recycled view reads it back; any other
        // use of this view's tag would break the cast.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.orig_select_item, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.tv_orig_select_name);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mList.get(position).getName());
        return convertView;
    }
}
