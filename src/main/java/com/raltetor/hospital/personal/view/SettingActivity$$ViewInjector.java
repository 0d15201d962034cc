/*
 * Binds the settings screen's cache-size text, the cache and push rows, the back icon and the
 * title into the activity's fields. inject finds each view by id in source, casts it and stores it
 * on target; the two rows and the back icon also forward their clicks to target.onClick, where the
 * view id decides between clearing cache, opening push settings and closing. reset nulls all five
 * fields.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.personal.view.SettingActivity target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_set_count, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_push, "field 'llPush' and method 'onClick'");
    target.llPush = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  /**
   * Listeners set by inject stay on the views after the fields are cleared.
   */
  public static void reset(com.raltetor.hospital.personal.view.SettingActivity target) {
    target.tvCount = null;
    target.llSet = null;
    target.llPush = null;
    target.ivTitle = null;
    target.tvTitle = null;
  }
}
