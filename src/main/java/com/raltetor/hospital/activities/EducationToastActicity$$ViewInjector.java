/*
 * Binds the notice screen's title-bar, list and empty-state views to the activity's fields and
 * sends all their clicks to the activity's single onClick. inject looks up each view by id through
 * the Finder, casts it into the matching field and attaches a listener that forwards the clicked
 * view to target.onClick. reset nulls the same fields again. inject has to run before the activity
 * reads any of these fields.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class EducationToastActicity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EducationToastActicity target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source layout, and the quoted text names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter' and method 'onClick'");
    target.textCenter = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightImage_search, "field 'rightImageSearch' and method 'onClick'");
    target.rightImageSearch = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage' and method 'onClick'");
    target.rightImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_show_fragment, "field 'mRecyclerview' and method 'onClick'");
    // The list view gets a click listener too, but onClick has no branch for this id, so its
    // clicks do nothing.
    target.mRecyclerview = (VRecyclerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.none_image, "field 'noneImage' and method 'onClick'");
    target.noneImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // none_text is wired for clicks only and has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.none_text, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the six fields that inject filled; listeners attached by inject are left on the views.
   */
  public static void reset(EducationToastActicity target) {
    target.textCenter = null;
    target.rightImageSearch = null;
    target.rightImage = null;
    target.mRecyclerview = null;
    target.imageLeft = null;
    target.noneImage = null;
  }
}
