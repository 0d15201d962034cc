/*
 * Binds the views of DeliveryWarningSecondActivity's layout to its fields, routes their clicks to
 * the activity's onClick, and can clear those fields again. inject runs one fixed sequence. For
 * each id it looks the view up through the finder, casts it to the field's declared type and
 * stores it on the target. For the twelve clickable ids it also attaches a listener that hands the
 * clicked view to target.onClick. reset undoes only the field assignments, setting all twenty-five
 * fields to null; the listeners stay attached to the views. The activity calls
 * ButterKnife.inject(this) before any of its own code reads these fields.
 */
package com.raltetor.hospital.warning.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ssit.com.commonlibrary.view.vrecylerview.VRecyclerView;

/**
 * Holds only static methods and keeps no state, so the same code serves every instance of the
 * activity.
 */
public class DeliveryWarningSecondActivity$$ViewInjector {
  /**
   * The target is declared final because each anonymous listener below captures it. source is the
   * object the finder searches for ids; for an activity it is the activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.warning.activity.DeliveryWarningSecondActivity target, Object source) {
    // One local is reused for every lookup, so each listener is attached before the next
    // findRequiredView overwrites view.
    View view;
    // The description string is used only in the failure message. findRequiredView throws if the
    // id is missing from the inflated layout, so a layout change that drops an id fails here
    // rather than leaving a null field.
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.ll_back, "field 'mLeftBack' and method 'onClick'");
    target.mLeftBack = (LinearLayout) view;
    // Every listener is a separate anonymous object that only forwards the view. The activity's
    // single onClick then tells the sources apart by v.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Display-only fields such as this one get no listener, so clicks on them never reach onClick.
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.tv_left, "field 'mLeftTv'");
    target.mLeftTv = (TextView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.ll_left, "field 'mLeftLl' and method 'onClick'");
    target.mLeftLl = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view is bound and clickable here, but the activity shows or hides it only through
    // isSelectAll and initSelectView.
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.ll_cancel_select, "field 'mCancelSelect' and method 'onClick'");
    target.mCancelSelect = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.rl_right_search, "field 'mRightSearch' and method 'onClick'");
    target.mRightSearch = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.warning_right_tv, "field 'mRightTv'");
    target.mRightTv = (TextView) view;
    // The cast must match the class the layout actually declares for this id; a mismatch throws
    // ClassCastException during inject.
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.warning_right_comp_ll, "field 'mRightCompRl' and method 'onClick'");
    target.mRightCompRl = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.warning_right_ll, "field 'mRightLl' and method 'onClick'");
    target.mRightLl = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_first_tv, "field 'mSelectFirstTv'");
    target.mSelectFirstTv = (TextView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_first, "field 'mFirstView' and method 'onClick'");
    target.mFirstView = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_second_tv, "field 'mSelectSecondTv'");
    target.mSelectSecondTv = (TextView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_second, "field 'mSecondView' and method 'onClick'");
    target.mSecondView = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_thirdly_tv, "field 'mSelectThirdlyTv'");
    target.mSelectThirdlyTv = (TextView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_thirdly, "field 'mThirdlyView' and method 'onClick'");
    target.mThirdlyView = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_fifth_tv, "field 'mSelectFifthTv'");
    target.mSelectFifthTv = (TextView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_fifth, "field 'mSelectFifth' and method 'onClick'");
    target.mSelectFifth = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_four_tv, "field 'mSelectFourTv'");
    target.mSelectFourTv = (TextView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.select_four, "field 'mFourView' and method 'onClick'");
    target.mFourView = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The activity uses this container as the anchor for every filter popup, so it must be bound
    // before showPopwindow runs.
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.include_top_select, "field 'mIncloudView'");
    target.mIncloudView = (LinearLayout) view;
    // The fl_content id is cast to the library VRecyclerView, which the activity then configures
    // with a layout manager, loading listener and adapter.
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.fl_content, "field 'mVRecyclerView'");
    target.mVRecyclerView = (VRecyclerView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.no_data_rl, "field 'mNoDataRl'");
    target.mNoDataRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.bottom_iv, "field 'mBottomIv'");
    target.mBottomIv = (ImageView) view;
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.bottom_tv, "field 'mBottomTv'");
    target.mBottomTv = (TextView) view;
    // This is the last view bound. Its listener always forwards the click, but the activity
    // toggles setClickable on this view to control whether a tap gets through.
    view = finder.findRequiredView(source, com.raltetor.hospital.R.id.bottom_rl, "field 'mBottomRl' and method 'onClick'");
    target.mBottomRl = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field set by inject, in the same order. It does not remove the click listeners set
   * on the views.
   */
  public static void reset(com.raltetor.hospital.warning.activity.DeliveryWarningSecondActivity target) {
    target.mLeftBack = null;
    target.mLeftTv = null;
    target.mLeftLl = null;
    target.mCancelSelect = null;
    target.mTopTitle = null;
    target.mRightSearch = null;
    target.mRightTv = null;
    target.mRightCompRl = null;
    target.mRightLl = null;
    target.mSelectFirstTv = null;
    target.mFirstView = null;
    target.mSelectSecondTv = null;
    target.mSecondView = null;
    target.mSelectThirdlyTv = null;
    target.mThirdlyView = null;
    target.mSelectFifthTv = null;
    target.mSelectFifth = null;
    target.mSelectFourTv = null;
    target.mFourView = null;
    target.mIncloudView = null;
    target.mVRecyclerView = null;
    target.mNoDataRl = null;
    target.mBottomIv = null;
    target.mBottomTv = null;
    target.mBottomRl = null;
  }
}
