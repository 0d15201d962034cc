/*
 * Binds ShowImage's views for inject: it finds the pager, the dot container and the title by id in
 * source, and casts them into the target's fields. It also makes the back view call
 * target.onClick() on every tap. reset sets the three fields back to null.
 */
package com.raltetor.hospital.check.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class ShowImage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.check.activity.ShowImage target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.rounds, "field 'mRoundsLl'");
    target.mRoundsLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    // The back view is not stored in a field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(com.raltetor.hospital.check.activity.ShowImage target) {
    target.mVp = null;
    target.mRoundsLl = null;
    target.mTopTitle = null;
  }
}
