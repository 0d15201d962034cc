/*
 * Binds PersonalActivity's title and profile views to its fields and clears them in reset. inject
 * finds each required view by id through the ButterKnife finder and casts it. The title icon and
 * the phone row also receive click listeners that pass the clicked view to target.onClick, which
 * tells them apart by id. reset nulls the same six fields.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class PersonalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PersonalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_personal_name, "field 'tvPersonalName'");
    target.tvPersonalName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_personal_user, "field 'tvPersonalUser'");
    target.tvPersonalUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'");
    target.tvPersonalPhone = (TextView) view;
    // The phone row is cast to LinearLayout, so ll_personal_phone must have that type in the
    // layout or the cast throws ClassCastException.
    view = finder.findRequiredView(source, R.id.ll_personal_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = (LinearLayout) view;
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

  public static void reset(PersonalActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPersonalName = null;
    target.tvPersonalUser = null;
    target.tvPersonalPhone = null;
    target.llPhone = null;
  }
}
