/*
 * Binds the fragment's view fields to a view hierarchy and clears them again. inject looks up each
 * view in source by id, casts it to the field's declared type, stores it on target, and gives
 * seven of the views a click listener that forwards to target.onViewClicked. reset sets the same
 * fields back to null. inject must run before any of these fields is read, and reset belongs after
 * the views are no longer used.
 */
package com.raltetor.hospital.warning.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class RetroWarnFragment$$ViewInjector {
  /**
   * Does the lookups in a fixed sequence, reusing one local View variable. Each id is read from
   * source through the finder, so the same code serves whatever source object the finder
   * understands. The seven clickable views are iv_invest_user, warning_title_ll,
   * iv_invest_message, manage_left, manage_mind, manage_right and record.
   */
  public static void inject(ButterKnife.Finder finder, final com.raltetor.hospital.warning.fragment.RetroWarnFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted
    // description names the field, and the method if there is one, for that failure message.
    view = finder.findRequiredView(source, R.id.base_ll, "field 'mBaseLl'");
    // The cast fails with a ClassCastException if the layout declares a different widget type for
    // this id than the field expects.
    target.mBaseLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warning_title_tv, "field 'mWarningTitleTv'");
    target.mWarningTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.warning_arrow_iv, "field 'mWarningArrowIv'");
    target.mWarningArrowIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.warning_line_view, "field 'mWarningLineView'");
    // No cast is needed because the field's type is plain View.
    target.mWarningLineView = view;
    view = finder.findRequiredView(source, R.id.iv_invest_user, "field 'mIvInvestUser' and method 'onViewClicked'");
    target.mIvInvestUser = (ImageView) view;
    // The anonymous listener captures target, which is why the parameter is final. Every bound
    // click goes to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        // Passes the clicked view through unchanged so the target can switch on view.getId().
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warning_title_ll, "field 'mWarningTitleLl' and method 'onViewClicked'");
    target.mWarningTitleLl = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_invest_message, "field 'mIvInvestMessage' and method 'onViewClicked'");
    target.mIvInvestMessage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_title_rl, "field 'mTopTitleRl'");
    target.mTopTitleRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.group_left_num_tv, "field 'mGroupLeftNum'");
    target.mGroupLeftNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.group_left_text_tv, "field 'mLeftText'");
    target.mLeftText = (TextView) view;
    view = finder.findRequiredView(source, R.id.left_view, "field 'mLeftView'");
    target.mLeftView = view;
    view = finder.findRequiredView(source, R.id.manage_left, "field 'mManageLeft' and method 'onViewClicked'");
    target.mManageLeft = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.group_left, "field 'mGroupLeft'");
    target.mGroupLeft = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.group_mind_num_tv, "field 'mGroupMindNum'");
    target.mGroupMindNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.group_mind_text_tv, "field 'mGroupMindTextTv'");
    target.mGroupMindTextTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.manage_mind, "field 'mManageMind' and method 'onViewClicked'");
    target.mManageMind = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.group_mind, "field 'mGroupMind'");
    target.mGroupMind = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.group_right_num_tv, "field 'mGroupRightNum'");
    target.mGroupRightNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.group_right_text_tv, "field 'mRightText'");
    target.mRightText = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_view, "field 'mRightView'");
    target.mRightView = view;
    view = finder.findRequiredView(source, R.id.manage_right, "field 'mManageRight' and method 'onViewClicked'");
    target.mManageRight = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.group_right, "field 'mGroupRight'");
    target.mGroupRight = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.all_num_tv, "field 'mAllNum'");
    target.mAllNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warning_item_ll, "field 'mLlItem'");
    target.mLlItem = (LinearLayout) view;
  }

  /**
   * Nulls exactly the 27 fields that inject assigns, so the fragment keeps no references to a
   * destroyed view tree. The click listeners stay attached to the views themselves.
   */
  public static void reset(com.raltetor.hospital.warning.fragment.RetroWarnFragment target) {
    target.mBaseLl = null;
    target.mWarningTitleTv = null;
    target.mWarningArrowIv = null;
    target.mWarningLineView = null;
    target.mIvInvestUser = null;
    target.mWarningTitleLl = null;
    target.mIvInvestMessage = null;
    target.mTopTitleRl = null;
    target.mGroupLeftNum = null;
    target.mLeftText = null;
    target.mLeftView = null;
    target.mManageLeft = null;
    target.mGroupLeft = null;
    target.mGroupMindNum = null;
    target.mGroupMindTextTv = null;
    target.mManageMind = null;
    target.mGroupMind = null;
    target.mGroupRightNum = null;
    target.mRightText = null;
    target.mRightView = null;
    target.mManageRight = null;
    target.mGroupRight = null;
    target.mAllNum = null;
    target.mIv = null;
    target.mRecord = null;
    target.mLl = null;
    target.mLlItem = null;
  }
}
