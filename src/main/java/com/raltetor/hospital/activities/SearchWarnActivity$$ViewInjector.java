/*
 * Binds SearchWarnActivity's views to its fields by resource ID and routes clicks on the search
 * icon, the cancel text and the delete icon to its single onClick(View) method, which tells them
 * apart by view ID. inject has to run once the views exist in source, before any field is read.
 * reset nulls the same twelve fields that inject sets, so the activity no longer holds the views
 * afterwards.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class SearchWarnActivity$$ViewInjector {
  /**
   * Views are looked up in source, which is the activity itself when called through
   * ButterKnife.inject(this). Each lookup is cast to the field's declared type, so a layout view
   * of another class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.activities.SearchWarnActivity target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from source; the quoted text names the field
    // and method that needed the view, for the error message.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = (ImageView) view;
    // The listener passes on the clicked view, so onClick can switch on its ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_input_keyword, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_search_result, "field 'tvResult'");
    target.tvResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_warn_clear, "field 'tvClear'");
    target.tvClear = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_warn_history, "field 'rvHistory'");
    target.rvHistory = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_search_warn, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_search_warn, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.not_find, "field 'notFind'");
    target.notFind = (TextView) view;
    view = finder.findRequiredView(source, R.id.not_find_small, "field 'notFindSmall'");
    target.notFindSmall = (TextView) view;
  }

  /**
   * After this, any use of these fields sees null until inject runs again.
   */
  public static void reset(com.raltetor.hospital.activities.SearchWarnActivity target) {
    target.ivSearch = null;
    target.etInput = null;
    target.tvCancel = null;
    target.rvSearch = null;
    target.tvResult = null;
    target.ivDelete = null;
    target.tvClear = null;
    target.rvHistory = null;
    target.mLinearLayout = null;
    target.mRelativeLayout = null;
    target.notFind = null;
    target.notFindSmall = null;
  }
}
