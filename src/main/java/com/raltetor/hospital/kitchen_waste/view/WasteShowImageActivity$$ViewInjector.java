/*
 * Binds three views from the source to fields of the target activity and hooks the back row's
 * click to the activity's onClick; reset clears those fields afterwards. Each view is looked up by
 * its R.id with findRequiredView, and the string argument names the field or method that needed
 * it.
 */
package com.raltetor.hospital.kitchen_waste.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class WasteShowImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.kitchen_waste.view.WasteShowImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.rounds, "field 'mRoundsLl'");
    target.mRoundsLl = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (android.widget.TextView) view;
    // The back view is not stored in any field; it is only used here to attach the listener below.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view p0 is ignored and the target's no-argument onClick is called instead,
          // which finishes the activity.
          target.onClick();
        }
      });
  }

  /**
   * Only the three field references are nulled; the listener set on the back view stays attached
   * to that view.
   */
  public static void reset(com.raltetor.hospital.kitchen_waste.view.WasteShowImageActivity target) {
    target.mVp = null;
    target.mRoundsLl = null;
    target.mTopTitle = null;
  }
}
