/*
 * Binds NoticeActivity's views once its layout is set. inject looks up each required view by id,
 * stores it in the matching field of the target, and sends its clicks to target.onClick(View).
 * reset clears those fields again. The lookups run one after another through one shared local, so
 * each listener goes on the view fetched just before it. none_image and none_text get only a click
 * listener and no field, so reset has nothing of theirs to clear.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class NoticeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.activities.NoticeActivity target, Object source) {
        View view;
        // When the id is missing from source, findRequiredView throws with this description in its
        // message, so every id looked up here must exist in the layout.
        view = finder.findRequiredView(source, R.id.finish_Left, "field 'finishLeft' and method 'onClick'");
        target.finishLeft = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter' and method 'onClick'");
        target.textCenter = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rightImage_search, "field 'rightImageSearch' and method 'onClick'");
        target.rightImageSearch = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage' and method 'onClick'");
        target.rightImage = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The list is cast to VRecyclerView and, like the header views, sends its clicks to the
        // activity's single onClick, which tells views apart by id.
        view = finder.findRequiredView(source, R.id.rv_show_fragment, "field 'mRecyclerview' and method 'onClick'");
        target.mRecyclerview = (VRecyclerView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // Only a listener is attached here; the activity keeps no field for this view.
        view = finder.findRequiredView(source, R.id.none_image, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.none_text, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls only the five fields that inject set; the click listeners stay attached to their
     * views.
     */
    public static void reset(com.raltetor.hospital.activities.NoticeActivity target) {
        target.finishLeft = null;
        target.textCenter = null;
        target.rightImageSearch = null;
        target.rightImage = null;
        target.mRecyclerview = null;
    }
}
