/*
 * Binds the views of WarnMessageActivity's layout to its fields and sends their clicks to the
 * activity's single onClick method. inject looks up each view by id in source through the finder
 * and casts it to the field's type. It then attaches a listener that forwards the clicked view to
 * target.onClick, which tells the cases apart by view id. reset drops the six field references
 * again; the none_text view has no field, so it only gets a listener.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class WarnMessageActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so each id must exist in the inflated layout. The
   * quoted description names the binding in the error that ButterKnife raises when a view is
   * missing.
   */
  public static void inject(ButterKnife.Finder finder, final WarnMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter' and method 'onClick'");
    // The cast must match the layout's widget type, or it throws ClassCastException here during
    // inject.
    target.textCenter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightImage_search, "field 'rightImageSearch' and method 'onClick'");
    target.rightImageSearch = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage' and method 'onClick'");
    target.rightImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The recycler view also gets a forwarding listener, although the activity's onClick only acts
    // on imageLeft and rightImage.
    view = finder.findRequiredView(source, R.id.rv_show_fragment, "field 'mRecyclerview' and method 'onClick'");
    target.mRecyclerview = (VRecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage' and method 'onClick'");
    target.noneImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view is bound only for clicks, so it has no field to assign and nothing to clear in
    // reset.
    view = finder.findRequiredView(source, R.id.none_text, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views.
   */
  public static void reset(WarnMessageActivity target) {
    target.textCenter = null;
    target.rightImageSearch = null;
    target.rightImage = null;
    target.mRecyclerview = null;
    target.imageLeft = null;
    target.noneImage = null;
  }
}
