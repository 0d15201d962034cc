/*
 * Supplies pages for an endlessly scrolling image banner. The page count is effectively unbounded,
 * and each position wraps onto either the URL list given to setImages or two bundled drawables.
 * Each page is inflated when the pager asks for it, filled with Glide and added to the container,
 * then removed again when the pager discards it.
 */
package com.raltetor.hospital.wheelview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltetor.hospital.R;

import java.util.ArrayList;
import java.util.List;

public class MenuBannerVPAdapter extends PagerAdapter {
    /**
     * These bundled images are the content when no URLs are set, and the Glide error image when
     * URLs are set.
     */
    private List<Integer> mList = new ArrayList<>();
    private List<String> mImagesList;

    public MenuBannerVPAdapter() {
        mList.add(R.mipmap.banner_pager1);
        mList.add(R.mipmap.banner_pager2);

        mImagesList = new ArrayList<>();
    }

    /**
     * The list is copied into the adapter's own list, and the pager is told to rebuild its pages.
     */
    public void setImages(List<String> list){
        mImagesList.clear();
        mImagesList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages let the pager keep scrolling without reaching an end;
        // instantiateItem reduces each position by modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mImagesList.size() > 0) {
            // Each list is indexed by the same position modulo its own size. For example, position
            // 5000001 with three URLs loads URL 0 (5000001 % 3), and if that fails it shows
            // bundled image 1 (5000001 % 2).
            int newPosition = position % mImagesList.size();
            int errorPosition = position % mList.size();

            View vpItem = View.inflate(container.getContext(), R.layout.banner_item_menuactivity, null);
            ImageView vpItemiV = (ImageView) vpItem.findViewById(R.id.iv);
            Glide.with(container.getContext()).load(mImagesList.get(newPosition)).error(mList.get(errorPosition)).into(vpItemiV);
            container.addView(vpItem);
            return vpItem;

        } else {

            // With no URLs, the two bundled images alternate: even positions show the first image
            // and odd positions the second.
            int newPosition = position % mList.size();
            View vpItem = View.inflate(container.getContext(), R.layout.banner_item_menuactivity, null);
            ImageView vpItemiV = (ImageView) vpItem.findViewById(R.id.iv);
            Glide.with(container.getContext()).load(mList.get(newPosition)).into(vpItemiV);
            container.addView(vpItem);
            return vpItem;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, so identity is enough to match the two.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
