/*
 * Assigns and clears the nine view fields of InspectionFragment for Butter Knife. inject looks up
 * each view by resource id and casts it to the field's type, and reset sets the same nine fields
 * back to null, so both methods must match the fields annotated in InspectionFragment.
 */
package com.raltetor.hospital.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

// Generated code from Butter Knife. Do not modify!
public class InspectionFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and its error names the quoted field.
   * A view of the wrong type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.fragments.InspectionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_inspection, "field 'llInspection'");
    target.llInspection = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_quarantine, "field 'llQuarantine'");
    target.llQuarantine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_inspection1, "field 'llInspection1'");
    target.llInspection1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_inspection2, "field 'llInspection2'");
    target.llInspection2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_inspection3, "field 'llInspection3'");
    target.llInspection3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_quarantine1, "field 'llQuarantine1'");
    target.llQuarantine1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_quarantine2, "field 'llQuarantine2'");
    target.llQuarantine2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_quarantine3, "field 'llQuarantine3'");
    target.llQuarantine3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_inspection_batch_no, "field 'tvNo'");
    target.tvNo = (TextView) view;
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView, so the fragment stops
   * holding views that no longer exist.
   */
  public static void reset(com.raltetor.hospital.fragments.InspectionFragment target) {
    target.llInspection = null;
    target.llQuarantine = null;
    target.llInspection1 = null;
    target.llInspection2 = null;
    target.llInspection3 = null;
    target.llQuarantine1 = null;
    target.llQuarantine2 = null;
    target.llQuarantine3 = null;
    target.tvNo = null;
  }
}
