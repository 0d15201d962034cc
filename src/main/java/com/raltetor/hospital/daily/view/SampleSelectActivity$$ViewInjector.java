/*
 * Finds SampleSelectActivity's title icon, title text and fragment container by id and stores them
 * in the activity's fields. The icon's clicks are forwarded to onViewClicked. inject must run
 * before those fields are read. reset sets all three fields back to null.
 */
package com.raltetor.hospital.daily.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class SampleSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.daily.view.SampleSelectActivity target, Object source) {
    View view;
    // The icon is stored as ivCommonTitle and also given a click listener that passes the clicked
    // view to onViewClicked, which finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivCommonTitle' and method 'onViewClicked'");
    target.ivCommonTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
    target.tvCommonTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_sample, "field 'flContainer'");
    target.flContainer = (FrameLayout) view;
  }

  /**
   * Nulls every field that inject set.
   */
  public static void reset(com.raltetor.hospital.daily.view.SampleSelectActivity target) {
    target.ivCommonTitle = null;
    target.tvCommonTitle = null;
    target.flContainer = null;
  }
}
