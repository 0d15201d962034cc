/*
 * Binds the views of the supplier detail screen to the fields of UnitDetailActivity and clears
 * those fields again. inject looks up each view by its layout id in source, casts it to the
 * field's type and stores it on target. It attaches click listeners to three image views, and all
 * three call the same target.onClick. reset sets the same fields back to null.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class UnitDetailActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is missing from source. The quoted text names the field,
   * and the method if there is one, so the error message says which binding failed. Each cast must
   * match the real view class in the layout, or it fails with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.activities.UnitDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_unit_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContactName'");
    target.tvContactName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivContactCall' and method 'onClick'");
    target.ivContactCall = (ImageView) view;
    // This listener, and those on iv_unit_call and iv_common_title, all forward to one
    // target.onClick, so the activity must tell them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unit_contact, "field 'tvContact'");
    target.tvContact = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_unit_call, "field 'ivCall' and method 'onClick'");
    target.ivCall = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unit_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_registerAddress, "field 'tvRegisterAddress'");
    target.tvRegisterAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    // The view with id vr_unit must be this library's VRecyclerView, not a plain RecyclerView,
    // because the activity calls its pull-refresh and load-more switches.
    view = finder.findRequiredView(source, R.id.vr_unit, "field 'mRecyclerview'");
    target.mRecyclerview = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_common_title, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }
  /**
   * Nulls every field that inject set, in the same order, but leaves the click listeners on the
   * views.
   */
  public static void reset(com.raltetor.hospital.activities.UnitDetailActivity target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvContactName = null;
    target.ivContactCall = null;
    target.tvContact = null;
    target.ivCall = null;
    target.tvTime = null;
    target.tvRegisterAddress = null;
    target.tvAddress = null;
    target.mRecyclerview = null;
    target.ivTitle = null;
    target.tvTitle = null;
  }
}
