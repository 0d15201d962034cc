/*
 * Binds every view that CertificateWarningSecondActivity declares with @InjectView to its layout
 * id, and routes clicks on eleven of them to that activity's single onViewClicked handler. inject
 * looks each id up in source, so the activity's content view must already be set when
 * ButterKnife.inject runs. reset sets the same twenty-three fields back to null.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

public class CertificateWarningSecondActivity$$ViewInjector {
  /**
   * The finder searches source, here the activity passed to ButterKnife.inject. findRequiredView
   * fails with the quoted description when an id is missing, so every id below must exist in the
   * inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final CertificateWarningSecondActivity target, Object source) {
    // One local is reused for each lookup, and each listener is attached to the view just found
    // before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLeftBack' and method 'onViewClicked'");
    // Each cast must match the widget type the layout declares for that id. A mismatch throws
    // ClassCastException during inject, not when the field is first used.
    target.mLeftBack = (LinearLayout) view;
    // All eleven clickable views share one handler, which tells them apart by view id. The
    // listener therefore passes the clicked view through unchanged.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mLeftTv'");
    target.mLeftTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLeftLl' and method 'onViewClicked'");
    target.mLeftLl = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_cancel_select, "field 'mCancelSelect' and method 'onViewClicked'");
    target.mCancelSelect = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.warning_right_tv, "field 'mRightTv'");
    target.mRightTv = (TextView) view;
    // The view is cast to RelativeLayout because that is the field's declared type. The cast
    // follows the field, whatever the id's wording suggests.
    view = finder.findRequiredView(source, R.id.warning_right_comp_ll, "field 'mRightCompRl' and method 'onViewClicked'");
    target.mRightCompRl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warning_right_ll, "field 'mRightLl' and method 'onViewClicked'");
    target.mRightLl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_first_tv, "field 'mSelectFirstTv'");
    target.mSelectFirstTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_first, "field 'mFirstView' and method 'onViewClicked'");
    target.mFirstView = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_second_tv, "field 'mSelectSecondTv'");
    target.mSelectSecondTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_second, "field 'mSecondView' and method 'onViewClicked'");
    target.mSecondView = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_thirdly_tv, "field 'mSelectThirdlyTv'");
    target.mSelectThirdlyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_thirdly, "field 'mThirdlyView' and method 'onViewClicked'");
    target.mThirdlyView = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_four_tv, "field 'mSelectFourTv'");
    target.mSelectFourTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_four, "field 'mFourView' and method 'onViewClicked'");
    target.mFourView = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // This is the filter bar that the activity hides in selection mode and uses as the anchor for
    // its picker popups.
    view = finder.findRequiredView(source, R.id.include_top_select, "field 'mIncloudView'");
    target.mIncloudView = (LinearLayout) view;
    // The id fl_content must name a VRecyclerView in the layout, or this cast fails.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mVRecyclerView'");
    target.mVRecyclerView = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.no_data_rl, "field 'mNoDataRl'");
    target.mNoDataRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_iv, "field 'mBottomIv'");
    target.mBottomIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bottom_tv, "field 'mBottomTv'");
    target.mBottomTv = (TextView) view;
    // Clicks here reach the handler only while the view is clickable, and the activity switches
    // that on and off through setBottomClick.
    view = finder.findRequiredView(source, R.id.bottom_rl, "field 'mBottomRl' and method 'onViewClicked'");
    target.mBottomRl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_right_search, "field 'mRightSearch' and method 'onViewClicked'");
    target.mRightSearch = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views. Any code
   * that reads these fields after reset gets null.
   */
  public static void reset(CertificateWarningSecondActivity target) {
    target.mLeftBack = null;
    target.mLeftTv = null;
    target.mLeftLl = null;
    target.mCancelSelect = null;
    target.title = null;
    target.mRightTv = null;
    target.mRightCompRl = null;
    target.mRightLl = null;
    target.mSelectFirstTv = null;
    target.mFirstView = null;
    target.mSelectSecondTv = null;
    target.mSecondView = null;
    target.mSelectThirdlyTv = null;
    target.mThirdlyView = null;
    target.mSelectFourTv = null;
    target.mFourView = null;
    target.mIncloudView = null;
    target.mVRecyclerView = null;
    target.mNoDataRl = null;
    target.mBottomIv = null;
    target.mBottomTv = null;
    target.mBottomRl = null;
    target.mRightSearch = null;
  }
}
