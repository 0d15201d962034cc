/*
 * Supplies one page per list entry to a ViewPager, each page a centred ImageView. instantiateItem
 * creates the page, starts an asynchronous Glide load from the entry's url, and adds it to the
 * container. destroyItem removes that same view. The view doubles as the page key.
 */
package com.raltetor.hospital.daily.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;
import com.raltetor.hospital.kitchen_waste.bean.WasteLocImageInfo;

import java.util.List;

/**
 * 餐厨垃圾查看大图页（WasteShowImageActivity）的 ViewPager 适配器：每页一张图片，交给 Glide 加载。
 */
public class WasteImageVPAdapter extends PagerAdapter {

    /**
     * The same list object the caller passed in, not a copy. getCount reads its size, so the pager
     * needs notifyDataSetChanged to see later changes.
     */
    private List<WasteLocImageInfo> mUris;
    private Context mContext;

    public WasteImageVPAdapter(List<WasteLocImageInfo> uris, Context context) {
        this.mUris = uris;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mUris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so a page matches its key by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // One drawable serves as both the loading placeholder and the failure image.
        Glide.with(mContext).load(mUris.get(position).getUrl())
                .placeholder(R.mipmap.detail_load_error).error(R.mipmap.detail_load_error).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem for this position.
        container.removeView((View) object);
    }
}
