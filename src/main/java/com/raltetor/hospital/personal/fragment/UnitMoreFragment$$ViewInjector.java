/*
 * Looks up twelve views of a UnitMoreFragment by resource id, casts each to its widget type and
 * stores it in the matching fragment field; reset sets the same twelve fields back to null. The
 * fragment calls inject when its layout is bound and reset when its view is destroyed, so its code
 * can only use these fields between those two calls.
 */
package com.raltetor.hospital.personal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class UnitMoreFragment$$ViewInjector {
  /**
   * Each lookup is required, so a missing id stops binding with an error that names the field in
   * the description string. A layout whose view has a different widget type fails at the cast
   * instead.
   */
  public static void inject(ButterKnife.Finder finder, final UnitMoreFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_licence1_type, "field 'ivLicence1Type'");
    target.ivLicence1Type = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_licence1_name, "field 'tvLicence1Name'");
    target.tvLicence1Name = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_licence1_right, "field 'ivLicence1Right'");
    target.ivLicence1Right = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_licence1_photo, "field 'ivLicence1Photo'");
    target.ivLicence1Photo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_licence1_upload, "field 'tvLicence1Upload'");
    target.tvLicence1Upload = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_licence1_unit, "field 'tvLicence1Unit'");
    target.tvLicence1Unit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_licence1_num, "field 'tvLicence1Num'");
    target.tvLicence1Num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_licence1_department, "field 'tvLicence1Department'");
    target.tvLicence1Department = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_licence1_useful, "field 'tvLicence1Useful'");
    target.tvLicence1Useful = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_licence3, "field 'llLicence3'");
    target.llLicence3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_licence2, "field 'llLicence2'");
    target.llLicence2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_licence1, "field 'rlLicence1'");
    target.rlLicence1 = (RelativeLayout) view;
  }

  /**
   * Drops every reference set by inject, so the fragment no longer holds views from a destroyed
   * layout.
   */
  public static void reset(UnitMoreFragment target) {
    target.ivLicence1Type = null;
    target.tvLicence1Name = null;
    target.ivLicence1Right = null;
    target.ivLicence1Photo = null;
    target.tvLicence1Upload = null;
    target.tvLicence1Unit = null;
    target.tvLicence1Num = null;
    target.tvLicence1Department = null;
    target.tvLicence1Useful = null;
    target.llLicence3 = null;
    target.llLicence2 = null;
    target.rlLicence1 = null;
  }
}
