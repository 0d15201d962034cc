/*
 * Connects InsetSchoolActivity's fields to the views of its inflated layout and later releases
 * them. inject looks up each id through the Butter Knife finder, casts the result to the field's
 * type and stores it on the target. The title image also gets a click listener. reset sets all six
 * of those fields back to null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class InsetSchoolActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InsetSchoolActivity target, Object source) {
    View view;
    // findRequiredView takes a description naming the field. Butter Knife puts that description
    // into the error it raises when the id is absent from source.
    view = finder.findRequiredView(source, R.id.tv_inset_school_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_school_group_enter, "field 'tvEnter'");
    target.tvEnter = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_inset_school, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_inset_school_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_retro_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    // Clicks on the title image are forwarded to target.onClick, so the activity's switch on the
    // view id decides what happens.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        )
        {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_retro_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(InsetSchoolActivity target) {
    target.tvTitleName = null;
    target.tvEnter = null;
    target.mRecyclerview = null;
    target.llBack = null;
    target.ivTitle = null;
    target.tvTitle = null;
  }
}
