/*
 * Finds the views of SampleRetentionActivity's layout by id and stores them in its five view
 * fields. It also makes the title icon forward clicks to the activity's onViewClicked. inject must
 * run before the activity reads those fields. Each findRequiredView call is given a text naming
 * the field it fills, for reporting a view that is missing. reset sets the same five fields back
 * to null.
 */
package com.raltetor.hospital.daily.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class SampleRetentionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.daily.view.SampleRetentionActivity target, Object source) {
    View view;
    // The title icon is both stored as ivTitle and given a click listener, so tapping it reaches
    // onViewClicked with the clicked view. That method finishes the activity when the view's id
    // matches.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sample_school_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_retention, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.rl_retention_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) view;
  }

  /**
   * Clears every field that inject assigned, so the activity no longer holds references to these
   * views.
   */
  public static void reset(com.raltetor.hospital.daily.view.SampleRetentionActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvName = null;
    target.mRecyclerview = null;
    target.rlBack = null;
  }
}
