/*
 * Caches one inflated row for a list adapter. When convertView is null, get inflates the layout
 * and stores the new holder as the root's tag; otherwise it recovers the holder from that tag.
 * getView finds each child by id once and keeps it in a SparseArray. getConvertView returns the
 * root for the adapter to hand back.
 */
package com.raltetor.hospital.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的行缓存：布局只在第一次时加载，子控件按 id 查找一次后缓存起来。
 */
public class ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get relies on this tag; setting another tag on this root would make the cast there fail.
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 里的 ViewHolder，没有时新建一个
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // The layoutId argument is not checked here, so a recycled view keeps whatever layout it
        // was first inflated with.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * 按 id 取子控件，取过的会缓存
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id yields null, which reads back as absent, so that lookup repeats on each
            // call.
            mViews.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
