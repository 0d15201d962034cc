/*
 * Binds six views of GroupCompanyActivity's layout into its fields. Only the title image gets a
 * click listener, which forwards the view to the activity's onClick. reset nulls the same six
 * fields. Every lookup is required, so a layout missing any of these ids makes inject throw with
 * the quoted field description.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class GroupCompanyActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final GroupCompanyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_inset_group_title_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inset_group_enter, "field 'tvEnter'");
    target.tvEnter = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_inset_group, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_inset_group_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    // The view that goes back: the activity's onClick finishes when this id is clicked; the other
    // bound views get no listener here.
    view = finder.findRequiredView(source, R.id.iv_retro_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_retro_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(GroupCompanyActivity target) {
    target.tvName = null;
    target.tvEnter = null;
    target.mRecyclerview = null;
    target.llBack = null;
    target.ivTitle = null;
    target.tvTitle = null;
  }
}
