/*
 * Binds the detail screen's views and click handlers by hand: inject looks up each required view
 * by id in source, stores three of them in the target activity's package-visible fields and routes
 * clicks to target.onClick; reset clears those fields.
 */
package com.raltetor.hospital.check.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class DishesDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.check.activity.DishesDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    // The save button is both stored in a field and wired to onClick, so
    // DishesDetailActivity.onClick must handle R.id.save_bt.
    view = finder.findRequiredView(source, R.id.save_bt, "field 'mSaveBt' and method 'onClick'");
    target.mSaveBt = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back area is not stored in any field; only its click listener is attached, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  public static void reset(com.raltetor.hospital.check.activity.DishesDetailActivity target) {
    target.mLl = null;
    target.mTopTitle = null;
    target.mSaveBt = null;
  }
}
