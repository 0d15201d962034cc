/*
 * Binds the views of KitchenSelectActivity from a source by resource id and clears them again:
 * inject looks up each required view, casts it into the matching target field and routes clicks on
 * the title image to onViewClicked, while reset nulls the same three fields.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class KitchenSelectActivity$$ViewInjector {

    public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.kitchen_waste.view.KitchenSelectActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivCommonTitle' and method 'onViewClicked'");
        target.ivCommonTitle = (ImageView) view;
        // The listener captures target, so clicks on the title image reach onViewClicked(View) for
        // as long as the view holds this listener.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
        target.tvCommonTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.vr_kitchen_select, "field 'mRecyclerView'");
        target.mRecyclerView = (VRecyclerView) view;
    }

    public static void reset(com.raltetor.hospital.kitchen_waste.view.KitchenSelectActivity target) {
        target.ivCommonTitle = null;
        target.tvCommonTitle = null;
        target.mRecyclerView = null;
    }

}
