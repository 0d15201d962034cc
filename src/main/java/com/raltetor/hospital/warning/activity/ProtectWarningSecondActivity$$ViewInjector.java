/*
 * Binds the views of a ProtectWarningSecondActivity layout to that activity's fields and routes
 * their clicks to its one onClick method. inject looks up each id through the ButterKnife Finder
 * in source, casts the view to the field's declared type and stores it on target. For nine of the
 * views it also installs a listener that forwards the clicked View to target.onClick, which tells
 * them apart by id. reset nulls the same 24 fields that inject assigns, so after it the activity
 * no longer holds any of those views.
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

public class ProtectWarningSecondActivity$$ViewInjector {

  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids makes injection fail
   * instead of leaving a null field. The quoted text only names the field, and the click method
   * where there is one, for that failure message. Each cast throws ClassCastException if the
   * layout declares a different widget type under the id.
   */
  public static void inject(final ButterKnife.Finder finder, final ProtectWarningSecondActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.warning_right_tv, "field 'mWarningRightTv'");
    target.mWarningRightTv = (TextView) view;
    // The local view is reused for every lookup, so each listener must be attached right after its
    // own assignment and before the next findRequiredView overwrites view.
    view = finder.findRequiredView(source, R.id.warning_right_comp_ll, "field 'mWarningRightCompLl' and method 'onClick'");
    target.mWarningRightCompLl = (RelativeLayout) view;
    // The anonymous listener captures the final target, so a click arriving after reset still
    // calls onClick on the same activity instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warning_right_iv, "field 'mWarningRightIv'");
    target.mWarningRightIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.warning_right_ll, "field 'mWarningRightLl' and method 'onClick'");
    target.mWarningRightLl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_first_tv, "field 'mSelectFirstTv'");
    target.mSelectFirstTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_first, "field 'mSelectFirst'");
    target.mSelectFirst = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.select_second_tv, "field 'mSelectSecondTv'");
    target.mSelectSecondTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_second, "field 'mSelectSecond' and method 'onClick'");
    target.mSelectSecond = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_thirdly_tv, "field 'mSelectThirdlyTv'");
    target.mSelectThirdlyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_thirdly, "field 'mSelectThirdly'");
    target.mSelectThirdly = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.select_four_tv, "field 'mSelectFourTv'");
    target.mSelectFourTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_four, "field 'mSelectFour' and method 'onClick'");
    target.mSelectFour = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field mVRecyclerView is bound to the id fl_content, not to an id matching its name, so
    // this line must follow the layout id if either one is renamed.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mVRecyclerView'");
    target.mVRecyclerView = (VRecyclerView) view;
    view = finder.findRequiredView(source, R.id.no_data_rl, "field 'mNoDataRl'");
    target.mNoDataRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bottom_iv, "field 'mBottomIv'");
    target.mBottomIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bottom_tv, "field 'mBottomTv'");
    target.mBottomTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_rl, "field 'mBottomRl' and method 'onClick'");
    target.mBottomRl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // mIncludeTopSelect is the container of the four filter cells; the activity hides it in
    // selection mode and anchors its picker popup below it.
    view = finder.findRequiredView(source, R.id.include_top_select, "field 'mIncludeTopSelect'");
    target.mIncludeTopSelect = (LinearLayout) view;
    // ll_left, ll_cancel_select, ll_back and rl_right_search all forward to the same onClick,
    // which branches on the view id. A new clickable view therefore needs both a listener here and
    // a case there.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onClick'");
    target.mLlLeft = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_cancel_select, "field 'mLlCancelSelect' and method 'onClick'");
    target.mLlCancelSelect = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_right_search, "field 'mRlRightSearch' and method 'onClick'");
    target.mRlRightSearch = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Call this only once the views are no longer needed; any later access to these fields from the
   * activity would hit null.
   */
  public static void reset(ProtectWarningSecondActivity target) {
    target.mTvLeft = null;
    target.mTopTitle = null;
    target.mWarningRightTv = null;
    target.mWarningRightCompLl = null;
    target.mWarningRightIv = null;
    target.mWarningRightLl = null;
    target.mSelectFirstTv = null;
    target.mSelectFirst = null;
    target.mSelectSecondTv = null;
    target.mSelectSecond = null;
    target.mSelectThirdlyTv = null;
    target.mSelectThirdly = null;
    target.mSelectFourTv = null;
    target.mSelectFour = null;
    target.mVRecyclerView = null;
    target.mNoDataRl = null;
    target.mBottomIv = null;
    target.mBottomTv = null;
    target.mBottomRl = null;
    target.mIncludeTopSelect = null;
    target.mLlLeft = null;
    target.mLlCancelSelect = null;
    target.mLlBack = null;
    target.mRlRightSearch = null;
  }
}
