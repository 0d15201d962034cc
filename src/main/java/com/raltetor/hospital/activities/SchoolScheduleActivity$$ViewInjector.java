/*
 * Binds the schedule screen's views to its fields. inject looks up three required views by ID and
 * stores them on the target. It also routes a click on the left header image to the target's
 * onClick, and reset sets all three fields back to null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

/**
 * Injector for com.raltetor.hospital.activities.SchoolScheduleActivity
 */
public class SchoolScheduleActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.raltetor.hospital.activities.SchoolScheduleActivity target, Object source) {
    View view;
    // The description string names the field and the method, so a missing view can be reported
    // against them.
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (TextView) view;
    view = finder.findRequiredView(source, R.id.school_type, "field 'schoolType'");
    target.schoolType = (TextView) view;
  }

  /**
   * Clears only the fields that inject set; the click listener stays on the view itself.
   */
  public static void reset(com.raltetor.hospital.activities.SchoolScheduleActivity target) {
    target.imageLeft = null;
    target.textCenter = null;
    target.schoolType = null;
  }
}
