/*
 * Supplies one full-size ImageView per page for a ViewPager, loaded with Glide from each entry's
 * getUrl value. A placeholder shows while loading and a separate error image shows if the load
 * fails. Each page's ImageView is both the view added to the container and the key the pager gets
 * back, so isViewFromObject and destroyItem both work on that same view.
 */
package com.raltetor.hospital.check.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.bean.LocImageInfo;

import java.util.List;

/**
 * 查看大图页（ShowImage）的 ViewPager 适配器：每页一张图片，本地或服务器地址都交给 Glide 加载。
 */
public class ImageVPAdapter extends PagerAdapter {

    /**
     * The list is held by reference, and getCount reads its size, so the caller must call
     * notifyDataSetChanged after changing it.
     */
    private List<LocImageInfo> mUris;
    private Context mContext;

    public ImageVPAdapter(List<LocImageInfo> uris, Context context) {
        this.mUris = uris;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mUris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // FIT_CENTER scales the whole image to fit inside the page, keeping its proportions.
        Glide.with(mContext).load(mUris.get(position).getUrl())
                .placeholder(R.mipmap.check_load_err).error(R.mipmap.detail_load_error).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the page's view is removed
        // directly.
        container.removeView((View) object);
    }
}
