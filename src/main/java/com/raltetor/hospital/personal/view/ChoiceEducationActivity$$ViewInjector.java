/*
 * Binds the four views of ChoiceEducationActivity to its fields by resource id, casting each to
 * the field's type. Clicks on the title image are passed to the activity's onClick. reset clears
 * the same fields.
 */
package com.raltetor.hospital.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class ChoiceEducationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.personal.view.ChoiceEducationActivity target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id; the quoted text names the field
    // and the method in that failure message.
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
    view = finder.findRequiredView(source, R.id.tv_choice_education, "field 'tvEducation'");
    target.tvEducation = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_choice_education, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
  }

  /**
   * Nulls every reference set by inject; the click listener stays on the view.
   */
  public static void reset(com.raltetor.hospital.personal.view.ChoiceEducationActivity target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvEducation = null;
    target.mRecyclerview = null;
  }
}
