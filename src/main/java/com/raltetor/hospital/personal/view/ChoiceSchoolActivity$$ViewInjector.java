/*
 * Binds the four views of ChoiceSchoolActivity to its fields by resource id, casting each to the
 * field's type. Clicks on the title image and on the right-hand title text both go to the
 * activity's single onClick, which tells them apart by view id. reset clears the fields.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class ChoiceSchoolActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.personal.view.ChoiceSchoolActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    // Same lookup as the title image: a missing id fails with a message naming tvRight and
    // onClick; a click is forwarded with the clicked view.
    view = finder.findRequiredView(source, R.id.tv_common_title_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vr_school_choice, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
  }

  /**
   * Nulls every field set by inject; the click listeners stay on their views.
   */
  public static void reset(com.raltetor.hospital.personal.view.ChoiceSchoolActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mRecyclerview = null;
  }
}
