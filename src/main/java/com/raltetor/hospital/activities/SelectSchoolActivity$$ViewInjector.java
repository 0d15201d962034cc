/*
 * Binds four views of the school-selection screen by resource id onto the target activity's
 * fields, and routes clicks on the left image and right text to the activity's single onClick
 * handler. inject must run before the activity touches any of these fields; reset sets all four
 * back to null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class SelectSchoolActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.activities.SelectSchoolActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null if the id is missing, so each cast below
    // acts on a real view.
    view = finder.findRequiredView(source, R.id.lv_select_friend, "field 'lvSelectFriend'");
    target.lvSelectFriend = (ListView) view;
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = (ImageView) view;
    // Both clickable views share target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter'");
    target.textCenter = (TextView) view;
  }

  public static void reset(com.raltetor.hospital.activities.SelectSchoolActivity target) {
    target.lvSelectFriend = null;
    target.imageLeft = null;
    target.rightText = null;
    target.textCenter = null;
  }
}
