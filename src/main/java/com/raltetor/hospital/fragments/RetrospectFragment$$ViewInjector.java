/*
 * Binds RetrospectFragment's four annotated view fields by resource id and clears them again.
 * inject looks up each view in source and casts it to the field's type. reset nulls the same four
 * fields, so the fields are usable only between inject and reset.
 */
package com.raltetor.hospital.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class RetrospectFragment$$ViewInjector {
  /**
   * A missing id fails inside findRequiredView, which is given the quoted field name to label the
   * failure; a view of another type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final RetrospectFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_retro_name, "field 'tvRetroName'");
    target.tvRetroName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_retro_back, "field 'linearLayout'");
    target.linearLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layout_retro_company, "field 'llCompany'");
    target.llCompany = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_retro_lunch, "field 'mRecyclerView'");
    target.mRecyclerView = (VRecyclerView) view;
  }

  public static void reset(RetrospectFragment target) {
    target.tvRetroName = null;
    target.linearLayout = null;
    target.llCompany = null;
    target.mRecyclerView = null;
  }
}
