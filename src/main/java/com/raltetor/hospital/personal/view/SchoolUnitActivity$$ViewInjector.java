/*
 * Binds the unit-info screen's back icon, title and tab bar into the activity's fields. inject
 * finds each view by id in source, casts it and stores it on target, and the back icon alone also
 * forwards its clicks to target.onViewClicked. reset nulls the three fields afterwards.
 */
package com.raltetor.hospital.personal.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class SchoolUnitActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.personal.view.SchoolUnitActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivCommonTitle' and method 'onViewClicked'");
    target.ivCommonTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvCommonTitle'");
    target.tvCommonTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_school_unit, "field 'mTablayout'");
    target.mTablayout = (TabLayout) view;
  }

  public static void reset(com.raltetor.hospital.personal.view.SchoolUnitActivity target) {
    target.ivCommonTitle = null;
    target.tvCommonTitle = null;
    target.mTablayout = null;
  }
}
