/*
 * Binds twelve views of GroupDetailActivity's layout into its fields. Only the title image
 * iv_common_title gets a click listener here, and it forwards the view to the activity's onClick.
 * reset nulls the same twelve fields, in the same order. Every lookup is required, so inject
 * throws with the quoted description if the layout lacks any of these ids.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class GroupDetailActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final GroupDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_unit_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_contact, "field 'tvContact'");
    target.tvContact = (TextView) view;
    // No listener is set on ivCall here, and none on ivContactCall below;
    // GroupDetailActivity.setValue attaches their click handlers once the detail reply arrives, so
    // until then tapping them does nothing.
    view = finder.findRequiredView(source, R.id.iv_unit_call, "field 'ivCall'");
    target.ivCall = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_registerAddress, "field 'tvRegisterAddress'");
    target.tvRegisterAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.vr_unit, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
    // Clicking it runs the activity's onClick, which finishes the screen for this id.
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContactName'");
    target.tvContactName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivContactCall'");
    target.ivContactCall = (ImageView) view;
  }

  /**
   * Afterwards the activity holds no reference to any of the views that inject looked up.
   */
  public static void reset(GroupDetailActivity target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvContact = null;
    target.ivCall = null;
    target.tvTime = null;
    target.tvRegisterAddress = null;
    target.tvAddress = null;
    target.mRecyclerview = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvContactName = null;
    target.ivContactCall = null;
  }
}
