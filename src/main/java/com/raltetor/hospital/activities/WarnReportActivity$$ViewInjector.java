/*
 * Binds WarnReportActivity to its layout for ButterKnife. inject finds each required view by id in
 * source and stores it in the matching activity field. For most of them it also attaches a
 * listener that forwards clicks to the activity's single onClick method. The rightText view is
 * only stored and none_text only gets a listener, so eight views are looked up and seven fields
 * are set. reset nulls the same seven fields so the activity stops holding those views.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class WarnReportActivity$$ViewInjector {
    public WarnReportActivity$$ViewInjector() {
    }

    /**
     * Every lookup is required. findRequiredView fails with the quoted description when the id is
     * absent from source, and each cast fails if the layout declares a different view type, so the
     * layout and these field types must change together.
     */
    public static void inject(ButterKnife.Finder finder, final WarnReportActivity target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.textCenter, "field \'textCenter\' and method \'onClick\'");
        //noinspection ResourceType
        target.textCenter = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rightImage, "field \'rightImage\' and method \'onClick\'");
        //noinspection ResourceType
        target.rightImage = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recycler view also gets a click listener here, but onClick has no case for its id,
        // so its clicks do nothing.
        view = (View) finder.findRequiredView(source, R.id.rv_show_fragment, "field \'mRecyclerview\' and method \'onClick\'");
        //noinspection ResourceType
        target.mRecyclerview = (VRecyclerView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.imageLeft, "field \'imageLeft\' and method \'onClick\'");
        //noinspection ResourceType
        target.imageLeft = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.none_image, "field \'noneImage\' and method \'onClick\'");
        //noinspection ResourceType
        target.noneImage = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rightText, "field \'rightText\'");
        //noinspection ResourceType
        target.rightText = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.rightImage_search, "field \'rightImageSearch\' and method \'onClick\'");
        //noinspection ResourceType
        target.rightImageSearch = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        // none_text has no field, so it is kept only as an Object and cast to View just to attach
        // the listener.
        Object view1 = finder.findRequiredView(source, R.id.none_text, "method \'onClick\'");
        ((View) view1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners attached by inject stay on the views.
     */
    public static void reset(WarnReportActivity target) {
        target.textCenter = null;
        target.rightImage = null;
        target.mRecyclerview = null;
        target.imageLeft = null;
        target.noneImage = null;
        target.rightText = null;
        target.rightImageSearch = null;
    }
}
